package app.core.weather.module.blessing.detail

import base.http.api.HttpApi
import base.mvp.presenter.BasePresenter
import com.dorromex.baselib.http2.model.BaseResponse

/**
 * Asks the server for a blessing's video URL; an answer that comes after the view left is dropped.
 */
class BlessingDetailPresenter : BasePresenter<BlessingDetailView>() {

    fun requestBlessingVideo(id: Int) {
        HttpApi.INSTANCE.request(null, "blessing/video", mapOf("id" to id), callback = object : HttpApi.ResponseCallback() {
            override fun onError(code: Int, msg: String?) {
                view?.onDownloadFailed(code, msg)
            }

            override fun onSuccess(response: BaseResponse?) {
                view?.onVideoUrlReady(response?.toJsonValue("url") ?: "")
            }
        })
    }
}
