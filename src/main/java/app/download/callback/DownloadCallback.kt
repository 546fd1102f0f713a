/*
 * Callback contract for a download, keyed by a nullable url, reporting progress against length and
 * the resulting File and name.
 */
package app.download.callback

import java.io.File

interface DownloadCallback {
    /**
     * 下载成功之后的文件
     */
    fun onSuccess(url: String?, file: File, name: String)

    /**
     * 下载进度
     */
    fun onProgress(url: String?, progress: Long, length: Long)

    /**
     *  下载异常
     */
    fun onFailure(url: String?, file: File, name: String)

    /**
     * 开始下载
     */
    fun onStart(url: String?)
}
