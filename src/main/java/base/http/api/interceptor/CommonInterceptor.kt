package base.http.api.interceptor

import app.user.UserSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's token and id to every request.
 */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        UserSession.getToken()?.let { builder.header("token", it) }
        UserSession.getUserId()?.let { builder.header("user_id", it) }
        return chain.proceed(builder.build())
    }
}
