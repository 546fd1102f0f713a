/*
 * The presenter reports a video URL, possibly empty, or an error code with its message.
 */
package app.core.weather.module.blessing.detail

interface BlessingDetailView {
    fun onVideoUrlReady(videoUrl: String)

    fun onDownloadFailed(code: Int, msg: String?)
}
