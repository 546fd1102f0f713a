/*
 * Wraps ApiClient's GET, form-POST, key/value and map requests behind one callback type,
 * ResponseCallback. Each request method gives ApiClient an anonymous ResultCallback that turns an
 * empty body into an EMPTY_BODY error and otherwise passes the text to parseResponse.
 * parseResponse decodes a BaseResponse with JsonParser2's Gson, treats code 0 as success, and
 * posts onSuccess or onError through BaseApplication.mainExecutor(). The data helpers wrap one
 * string under the "data" key and post it to a path from ApiPaths.paths. A lazily created INSTANCE
 * is shared through the companion object.
 */
package base.http.api

import android.content.Context
import android.text.TextUtils
import base.BaseApplication
import base.http.api.json.JsonParser2
import app.user.UserSession
import com.dorromex.baselib.http2.model.BaseResponse

open class HttpApi {

    /**
     * Supplies the default headers argument, and Kotlin evaluates that default on each call, so
     * each request gets a fresh map. With a null context it returns a new empty map and ignores
     * data; otherwise it returns data itself, not a copy.
     */
    private fun commonData(context: Context?, data: HashMap<String, String?> = HashMap(), needToken: Boolean = true): HashMap<String, String?> {
        // 基础头部
        if (context == null) {
            return HashMap()
        }
        return data
    }

    /**
     * Fetch and query issue a parameterless GET to their ApiPaths path, passing the callback
     * straight to get.
     */
    fun fetch(callback: ResponseCallback) {
        get(ApiPaths.paths.fetchPath(), callback)
    }

    fun query(callback: ResponseCallback) {
        get(ApiPaths.paths.queryPath(), callback)
    }

    /**
     * 自由请求
     *
     * @param context  上下文
     * @param api      请求地址
     * @param params   请求参数
     * @param headers  请求头部
     * @param callback 数据回调
     */
    fun request(context: Context?, api: String, params: Map<String, Any?> = HashMap(), headers: HashMap<String, String?> = commonData(context), callback: ResponseCallback? = null): retrofit2.Call<String>? {
        // params is copied into a new HashMap because postWithParams takes a HashMap while this
        // method accepts any Map; the retrofit Call from ApiClient is returned so the caller can
        // keep or cancel it.
        val result: retrofit2.Call<String>? =
            ApiClient.getInstance().postWithParams(api, HashMap(params), headers, object : ApiClient.ResultCallback() {
                override fun onError(code: Int, msg: String?) {
                    callback?.notifyError(code, msg)
                }

                override fun onSuccess(json: String?) {
                    // TextUtils.isEmpty is true for null as well, so json!! in the else branch
                    // cannot throw. notifyError moves the error onto the main executor.
                    if (TextUtils.isEmpty(json)) {
                        callback?.notifyError(HttpErrorCode.EMPTY_BODY, "解析服务器数据异常")
                    } else {
                        callback?.parseResponse(json!!)
                    }
                }
            })
        return result
    }

    /**
     * Get请求
     *
     * @param api      接口地址，
     * @param callback 回调
     */
    fun get(api: String, callback: ResponseCallback? = null) {
        // Sends an empty parameter map and commonData(null), which is an empty header map, so this
        // GET adds no headers of its own.
        ApiClient.getInstance().getWithParams(api, HashMap(), commonData(null), object : ApiClient.ResultCallback() {
            override fun onError(code: Int, msg: String?) {
                callback?.notifyError(code, msg)
            }

            override fun onSuccess(json: String?) {
                if (TextUtils.isEmpty(json)) {
                    callback?.notifyError(HttpErrorCode.EMPTY_BODY, "解析服务器数据异常")
                } else {
                    callback?.parseResponse(json!!)
                }
            }
        })
    }

    /**
     * 通用上传方式，所有参数以键值对提交服务器
     *
     * @param context  上下文
     * @param api      请求地址
     * @param params   参数列表，以键值对提交
     * @param callback 回调
     */
    fun post(context: Context?, api: String, params: HashMap<String, Any?> = HashMap(), headers: HashMap<String, String?> = commonData(context), callback: ResponseCallback? = null) {
        // Unlike request, params is handed to ApiClient as the caller's own map instance, not a
        // copy.
        ApiClient.getInstance().postWithParams(api, params, headers, object : ApiClient.ResultCallback() {
            override fun onError(code: Int, msg: String?) {
                callback?.notifyError(code, msg)
            }

            override fun onSuccess(json: String?) {
                if (TextUtils.isEmpty(json)) {
                    callback?.notifyError(HttpErrorCode.EMPTY_BODY, "解析服务器数据异常")
                } else {
                    callback?.parseResponse(json!!)
                }
            }
        })
    }

    /**
     * 通用上传方式，所有数据作为文件提交服务器
     *
     * @param context  上下文
     * @param api      请求地址
     * @param key      关键字
     * @param value    数据
     * @param callback 回调
     */
    fun postFile(context: Context?, api: String, key: String, value: String, headers: HashMap<String, String?> = commonData(context), callback: ResponseCallback? = null) {
        // Sends one key and value through postKeyValue; empty-body and parse handling is the same
        // as in post.
        ApiClient.getInstance().postKeyValue(api, key, value, headers, object : ApiClient.ResultCallback() {
            override fun onError(code: Int, msg: String?) {
                callback?.notifyError(code, msg)
            }

            override fun onSuccess(json: String?) {
                if (TextUtils.isEmpty(json)) {
                    callback?.notifyError(HttpErrorCode.EMPTY_BODY, "解析服务器数据异常")
                } else {
                    callback?.parseResponse(json!!)
                }
            }
        })
    }

    /**
     * Map数据提交接口
     *
     * @param context  上下文
     * @param api      请求地址
     * @param map      请求参数
     * @param callback 回调
     */
    fun postMap(context: Context?, api: String, map: Map<String, String>, headers: HashMap<String, String?> = commonData(context), callback: ResponseCallback? = null) {
        ApiClient.getInstance().postMap(api, map, headers, object : ApiClient.ResultCallback() {
            override fun onError(code: Int, msg: String?) {
                callback?.notifyError(code, msg)
            }

            override fun onSuccess(json: String?) {
                if (TextUtils.isEmpty(json)) {
                    callback?.notifyError(HttpErrorCode.EMPTY_BODY, "解析服务器数据异常")
                } else {
                    callback?.parseResponse(json!!)
                }
            }
        })
    }

    /**
     * Wraps the string under "data". Context is null, so headers default to commonData(null), an
     * empty map. The three helpers below differ only in their ApiPaths path.
     */
    fun postData(data: String, callback: ResponseCallback) {
        val map = HashMap<String, Any?>()
        map["data"] = data
        post(null, ApiPaths.paths.postDataPath(), map, callback = callback)
    }

    fun sendData(data: String, callback: ResponseCallback) {
        val map = HashMap<String, Any?>()
        map["data"] = data
        post(null, ApiPaths.paths.sendDataPath(), map, callback = callback)
    }

    fun submitData(data: String, callback: ResponseCallback) {
        val map = HashMap<String, Any?>()
        map["data"] = data
        post(null, ApiPaths.paths.submitDataPath(), map, callback = callback)
    }

    fun reportData(data: String, callback: ResponseCallback) {
        val map = HashMap<String, Any?>()
        map["data"] = data
        post(null, ApiPaths.paths.reportDataPath(), map, callback = callback)
    }

    /**
     * Subclasses implement onError and onSuccess. notifyError and parseResponse post to
     * BaseApplication.mainExecutor(), so both abstract methods run on that executor and not on the
     * thread that delivered the response.
     */
    abstract class ResponseCallback {

        /**
         * 通知错误
         *
         * @param code    状态码
         * @param message 消息文本
         */
        fun notifyError(code: Int, message: String?) {
            BaseApplication.mainExecutor().execute(Runnable { onError(code, message) })
        }

        /**
         * 解析响应
         *
         * @param json JSON文本
         */
        fun parseResponse(json: String?) {
            // result stays null when json is empty or Gson throws; the exception is printed and
            // swallowed, so a malformed body ends in onError instead of propagating into
            // ApiClient.
            var result: BaseResponse? = null
            try {
                if (!TextUtils.isEmpty(json)) {
                    result = JsonParser2.gson().fromJson(json, BaseResponse::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Only code 0 counts as success. For example, {"code":10100,"msg":null} clears
            // UserSession and then calls onError(10100, "请求数据异常"), while {"code":5,"msg":"x"}
            // calls onError(5, "x").
            if (result != null && result.code == 0) BaseApplication.mainExecutor().execute(Runnable { onSuccess(result) }) else BaseApplication.mainExecutor().execute(Runnable {
                // 错误码 10100 时清除用户会话
                if (result != null && result.code == 10100) UserSession.clear()
                // With no parsed body there is no server code, so NO_SERVER_CODE stands in and the
                // message falls back to the default text.
                val code = if (result != null) result.code else HttpErrorCode.NO_SERVER_CODE
                // The default text also replaces a null msg from a parsed response.
                val msg = if (result != null) result.msg ?: "请求数据异常" else "请求数据异常"
                onError(code, msg)
            })
        }

        abstract fun onError(code: Int, msg: String?)
        /**
         * parseResponse only calls this with a non-null result, even though the parameter type
         * allows null.
         */
        abstract fun onSuccess(response: BaseResponse?)
    }

    companion object {
        @JvmStatic
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpApi()
        }
    }
}
