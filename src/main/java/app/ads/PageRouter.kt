/*
 * Routes to app screens through ARouter, with one method for each way of passing data: a plain
 * path, a Bundle, or a callback that edits the Postcard before navigation. Only `navigate` catches
 * failures, logging the path through LogTool. The private helpers percent-encode the value after
 * `url=` in paths that contain `/base/h5`.
 */
package app.ads

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.log.LogTool
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 路由跳转
 */
object PageRouter {
    /**
     * 通用跳转方法,不需要参数
     *
     * @param path
     * @param context
     */
    fun navigate(path: String, context: Context? = null) {
        // Parsing and navigation failures are caught here, so a bad path logs and returns instead
        // of crashing the caller.
        try {
            val uri = Uri.parse(path)
            ARouter.getInstance().build(uri).navigation(context)
        } catch (ex: Exception) {
            LogTool.debug("aroute", "路由跳转异常: $path")
            ex.printStackTrace()
        }
    }

    /**
     * 通过bgundle  传递
     *
     * @param path
     * @param context
     * @param bundle
     */
    fun navigateWithBundle(path: String, context: Context? = null, bundle: Bundle? = null) {
        // This builds from the raw string and has no try/catch, so any routing exception reaches
        // the caller.
        ARouter.getInstance().build(path).with(bundle).navigation(context)
    }

    /**
     * 跳转前可通过回调修改 Postcard
     *
     * @param path
     * @param context
     * @param setValue
     */
    fun navigateWithPostcard(path: String, context: Context? = null, setValue: ((postcard: Postcard) -> Postcard)? = null) {
        val postcard = ARouter.getInstance().build(Uri.parse(path))
        // The lambda's return value is ignored, so the callback must change the Postcard passed to
        // it.
        setValue?.invoke(postcard)
        postcard.navigation(context)
    }

    private fun rewriteH5Url(path: String?): String? {
        var path: String? = path
        if (null == path || !path.contains("/base/h5")) {
            return path
        }
        var urlString = "url="
        // The +4 below skips the four characters of `url=`.
        val startIndex: Int = path.indexOf(urlString)
        urlString = "&"
        // The end is the first `&` in the whole path, or the path's end if there is none.
        var endIndex: Int = path.indexOf(urlString)
        if (endIndex == -1) endIndex = path.length
        if (startIndex != -1) {
            try {
                val urlFull: String = path.substring(startIndex + 4, endIndex)
                val urlFullEncode: String = encodeUrl(urlFull)
                // This replaces every occurrence of the extracted text, not only the one after
                // `url=`.
                path = path.replace(urlFull, urlFullEncode, false)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return path
    }

    @Throws(UnsupportedEncodingException::class)
    private fun encodeUrl(str: String?): String {
        // URLEncoder uses form encoding, so a space becomes `+`. A null or empty input returns an
        // empty string.
        return if (!str.isNullOrEmpty()) {
            URLEncoder.encode(str, "UTF-8")
        } else str ?: ""
    }
}
