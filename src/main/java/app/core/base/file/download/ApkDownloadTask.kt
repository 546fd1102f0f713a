/*
 * Each download is an OkHttp call whose body is streamed in 8192-byte chunks into the target file,
 * with a progress event after every chunk. Each call is kept in a list so release() can cancel
 * them all. init() must come first: while the client is null, download() returns before onStart
 * and nothing happens. All events pass through report(), which posts them to the main thread.
 */
package app.core.base.file.download

import android.os.Environment
import app.download.callback.DownloadCallback
import base.BaseApplication
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a file into the app's storage under the given name; the callback runs on the main
 * thread. Nothing is reported for a download that release() cancelled.
 */
class ApkDownloadTask {
    private var client: OkHttpClient? = null
    private val calls = ArrayList<Call>()

    fun init() {
        client = OkHttpClient()
    }

    fun download(url: String, name: String, callback: DownloadCallback) {
        val context = BaseApplication.getContext()
        // With no external storage the file goes to the internal filesDir instead; an existing
        // file of that name is overwritten.
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir, name)
        val call = (client ?: return).newCall(Request.Builder().url(url).build())
        calls.add(call)
        callback.onStart(url)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                report(call) { callback.onFailure(url, file, name) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                        val body = it.body!!
                        // This is -1 when the server gives no length, and onProgress receives it
                        // unchanged as the total.
                        val length = body.contentLength()
                        var offset = 0L
                        val buffer = ByteArray(8192)
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    offset += read
                                    // Copied into a val because the lambda runs later on the main
                                    // thread and would otherwise see the loop's newer offset.
                                    val progress = offset
                                    report(call) { callback.onProgress(url, progress, length) }
                                }
                            }
                        }
                    }
                } catch (e: IOException) {
                    onFailure(call, e)
                    return
                }
                report(call) { callback.onSuccess(url, file, name) }
            }
        })
    }

    private fun report(call: Call, event: () -> Unit) {
        BaseApplication.mainExecutor().execute {
            // Checked when the task runs, not when it is posted, so events already queued when
            // release() cancels the call are dropped as well.
            if (!call.isCanceled()) event()
        }
    }

    fun release() {
        calls.forEach { it.cancel() }
        calls.clear()
        client = null
    }
}
