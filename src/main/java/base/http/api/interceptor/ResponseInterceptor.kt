/*
 * Passes each request on unchanged and returns the response untouched; a non-2xx status only adds
 * a warning with the code and the URL.
 */
package base.http.api.interceptor

import app.log.LogTool
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs every answer that is not a success.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            LogTool.warn("http", "${response.code} ${chain.request().url}")
        }
        return response
    }
}
