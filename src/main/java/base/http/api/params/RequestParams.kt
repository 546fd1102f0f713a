/*
 * Builds URL-encoded form bodies from one key-value pair or from every entry of a map, in the
 * map's iteration order; one shared instance serves all callers.
 */
package base.http.api.params

import okhttp3.FormBody
import okhttp3.RequestBody

/**
 * Form bodies for ApiClient's key-value posts.
 */
class RequestParams {
    fun keyValueBody(key: String, value: String): RequestBody = FormBody.Builder().add(key, value).build()

    fun mapBody(map: Map<String, String>): RequestBody {
        val builder = FormBody.Builder()
        map.forEach { (key, value) -> builder.add(key, value) }
        return builder.build()
    }

    companion object {
        @JvmStatic
        val instance = RequestParams()
    }
}
