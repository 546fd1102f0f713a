package app.core.module.api

import base.http.api.HttpApi

/**
 * A reminder's detail and its delete, by the "id" parameter.
 */
class RemindApi : HttpApi() {
    fun getRemindDetail(params: Map<String, Any?>, callback: ResponseCallback) = request(null, "remind/detail", params, callback = callback)

    fun deleteRemind(params: Map<String, Any?>, callback: ResponseCallback) = request(null, "remind/delete", params, callback = callback)

    companion object {
        @JvmStatic
        val instance by lazy { RemindApi() }
    }
}
