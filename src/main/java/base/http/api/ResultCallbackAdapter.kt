package base.http.api

import retrofit2.Callback

/**
 * Hands a Retrofit answer to a ResultCallback: the body to onSuccess, a failure as -10000.
 */
class ResultCallbackAdapter(callback: ApiClient.ResultCallback) : Callback<String> by ApiClient.PlainCallback(callback)
