/*
 * Routes messages to android.util.Log only when the application reports debug mode, serializing
 * each payload to JSON and prefixing every tag with the same app label. The debug flag is read
 * once in init, when the object is first accessed, so a later change in the application is not
 * seen.
 */
package app.log

import android.util.Log
import base.BaseApplication
import base.http.api.json.JsonParser2

object LogTool {

    private val TAG: String = "LogTool"
    private val isDebug: Boolean
    private fun describe(any: Any?): String {
        // Null payloads and null JSON results both become an empty string, so Log never gets a
        // null message.
        return if (any == null) "" else JsonParser2.toJson(any) ?: ""
    }

    private fun buildTag(tag: String?): String {
        // Null or empty tags fall back to TAG.
        return if (tag == null || tag.length == 0) {
            "demo-app：$TAG"
        } else {
            "demo-app：$tag"
        }
    }

    fun debug(tag: String? = null, any: Any?) {
        if (isDebug) {
            Log.d(buildTag(tag), describe(any))
        }
    }

    fun debug(any: Any?) {
        if (isDebug) {
            Log.d(buildTag(null), describe(any))
        }
    }

    fun error(tag: String? = null, any: Any?) {
        if (isDebug) {
            Log.e(buildTag(tag), describe(any))
        }
    }

    fun error(any: Any?) {
        if (isDebug) {
            Log.e(buildTag(null), describe(any))
        }
    }

    fun info(tag: String? = null, any: Any?) {
        if (isDebug) {
            Log.i(buildTag(tag), describe(any))
        }
    }

    fun info(any: Any?) {
        if (isDebug) {
            Log.i(buildTag(null), describe(any))
        }
    }

    fun warn(tag: String? = null, any: Any?) {
        if (isDebug) {
            Log.w(buildTag(tag), describe(any))
        }
    }

    fun warn(any: Any?) {
        if (isDebug) {
            Log.w(buildTag(null), describe(any))
        }
    }

    init {
        val application = BaseApplication.getApplication()
        isDebug = application.isDebug()
    }
}
