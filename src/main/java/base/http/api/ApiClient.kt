/*
 * Builds one shared Retrofit client on top of OkHttp and offers asynchronous request helpers that
 * report results through a two-method ResultCallback. The lazily created singleton's init builds
 * the OkHttp client, registers the converters and the RxJava 3 adapter, and creates the ApiService
 * proxy once for all helpers. Each helper builds its request from its arguments, enqueues it with
 * a Callback adapter and returns the Call. The adapter chosen decides how transport failures, HTTP
 * status and exceptions thrown from onSuccess are mapped onto onSuccess or onError.
 */
package base.http.api

import base.BaseApplication
import base.http.api.converter.StringConverterFactory
import base.http.api.interceptor.CommonInterceptor
import base.http.api.interceptor.ResponseInterceptor
import base.http.api.params.RequestParams
import base.http.api.json.JsonParser2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiClient private constructor() {

    /**
     * Applied separately to connect, read and write, so each phase may take up to 60 seconds on
     * its own.
     */
    private val timeoutSeconds: Long = 60 // 超时请求，单位秒

    var retrofit: Retrofit
    val apiService: ApiService


    init {

        // Retrofit consults converter factories in the order they are added, so
        // StringConverterFactory gets the first claim on each type and Gson only handles what it
        // declines.
        retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(createClient())
                .addConverterFactory(StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(JsonParser2.gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
        apiService = retrofit.create(ApiService::class.java)
    }

    /**
     * Implementations receive either the raw body string or an error code with a message; which
     * one is called depends on the adapter wrapping the callback.
     */
    abstract class ResultCallback {
        abstract fun onSuccess(jsonObject: String?)
        abstract fun onError(errorCode: Int, errorMsg: String?)
    }


    fun createClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        val builder: OkHttpClient.Builder = OkHttpClient.Builder().readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order added, so in debug builds the logger
        // is outermost. It logs the request before CommonInterceptor and ResponseInterceptor act
        // on it, and logs the response after they have.
        if (BaseApplication.getApplication().isDebug()) {
            builder.addInterceptor(loggingInterceptor)
        }

        //启用https的时候，添加
        try {
            // If building the SSL factory throws, the error is only printed and the client keeps
            // OkHttp's default SSL settings.
            val params = HttpsUtil.getSslSocketFactory()
            builder.sslSocketFactory(params.sslSocketFactory, params.trustManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        builder.addInterceptor(CommonInterceptor())
        //消息拦截处理
        builder.addInterceptor(ResponseInterceptor())
        return builder.build()
    }


    //region 实现

    class ProtoCallback(private val callback: ResultCallback) : Callback<String> {

        override fun onFailure(call: Call<String>, t: Throwable) {
            // -10000 marks a transport failure or a local exception rather than an HTTP status.
            callback.onError(-10000, t.message ?: t.localizedMessage)
        }

        override fun onResponse(call: Call<String>, response: Response<String>) {
            println("call = [$call], response = [$response]")
            try {
                // There is no status check here. Retrofit gives a null body for non-2xx responses,
                // so a 500, for example, reaches onSuccess(null). An exception thrown inside
                // onSuccess is caught and reported through onError, so both methods can fire for
                // one response.
                callback.onSuccess(response.body())
            } catch (e: Exception) {
                callback.onError(-10000, e.message ?: e.localizedMessage)
            }
        }
    }

    class StatusCheckCallback(private val callback: ResultCallback) : Callback<String> {
        override fun onFailure(call: Call<String>, t: Throwable) {
            callback.onError(-10000, t.message ?: t.localizedMessage)
        }

        override fun onResponse(call: Call<String>, response: Response<String>) {
            println("call = [$call], response = [$response]")
            try {
                if (response.isSuccessful) {
                    callback.onSuccess(response.body())
                } else {
                    // For example, a 404 response becomes onError(404, reason phrase), while 2xx
                    // bodies go to onSuccess.
                    callback.onError(response.code(), response.message() ?: "网络请求失败")
                }
            } catch (e: Exception) {
                callback.onError(-10000, e.message ?: e.localizedMessage)
            }
        }
    }

    class PlainCallback(private val callback: ResultCallback) : Callback<String> {
        override fun onFailure(call: Call<String>, t: Throwable) {
            callback.onError(-10000, t.message ?: t.localizedMessage)
        }

        /**
         * Behaves like ProtoCallback but without printing the call and response.
         */
        override fun onResponse(call: Call<String>, response: Response<String>) {
            try {
                callback.onSuccess(response.body())
            } catch (e: Exception) {
                callback.onError(-10000, e.message ?: e.localizedMessage)
            }
        }
    }

    /**
     * 以key-value形式请求
     */
    fun postWithParams(url: String, params: HashMap<String, Any?> = HashMap(), headers: HashMap<String, String?> = HashMap(), callback: ResultCallback): Call<String> {
        val call = apiService.postWithParams(url, params, headers)
        // The returned Call is already enqueued. The caller may cancel it, but calling enqueue or
        // execute on it again makes Retrofit throw.
        call.enqueue(ResultCallbackAdapter(callback))
        return call
    }


    /**
     * 以key value形式发送数据
     */
    fun getWithMap(url: String, map: HashMap<String, String?>, callback: ResultCallback): Call<String> {
        val call = apiService.getWithMap(url, map)
        call.enqueue(PlainCallback(callback))
        return call
    }

    /**
     * 以key value形式发送数据
     */
    fun getWithParams(url: String, params: HashMap<String, Any?>, headers: HashMap<String, String?> = HashMap(), callback: ResultCallback): Call<String> {
        val call: Call<String> = apiService.getWithParams(url, headers, params)
        call.enqueue(ResultCallbackAdapter(callback))
        return call
    }

    /**
     * 直接KV传递
     */
    fun postKeyValue(url: String, key: String, value: String, headers: HashMap<String, String?> = HashMap(), callback: ResultCallback): Call<String> {
        val requestBody = RequestParams.instance.keyValueBody(key, value)
        val call: Call<String> = apiService.postKeyValue(url, headers, requestBody)
        call.enqueue(ResultCallbackAdapter(callback))
        return call
    }

    /**
     * 直接KVMAP传递
     */
    fun postMap(url: String, map: Map<String, String>, headers: HashMap<String, String?> = HashMap(), callback: ResultCallback): Call<String> {
        val requestBody = RequestParams.instance.mapBody(map)
        val call: Call<String> = apiService.postMap(url, headers, requestBody)
        call.enqueue(ResultCallbackAdapter(callback))
        return call
    }

    /**
     * 检查响应状态
     */
    fun postMapChecked(url: String, map: Map<String, String>, headers: HashMap<String, String?> = HashMap(), callback: ResultCallback): Call<String> {
        val requestBody = RequestParams.instance.mapBody(map)
        val call: Call<String> = apiService.postMap(url, headers, requestBody)
        // Sends the same request as postMap; only the adapter differs, so non-2xx statuses arrive
        // at onError with the HTTP code.
        call.enqueue(StatusCheckCallback(callback))
        return call
    }

    /**
     * 发送 JSON
     */
    fun postJson(url: String, json: String, headers: HashMap<String, String> = HashMap(), callback: ResultCallback): Call<String> {
        // OkHttp encodes the string using the charset named in the media type, here UTF-8.
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val call: Call<String> = apiService.postBody(url, headers, requestBody)
        call.enqueue(ResultCallbackAdapter(callback))
        return call
    }

    /**
     * 发送 proto
     */
    fun postProtobuf(url: String, proto: String, headers: HashMap<String, String> = HashMap(), callback: ResultCallback): Call<String> {
        // The proto argument is a String, so it is sent as UTF-8 text under the protobuf media
        // type, and the reply is also read as a String.
        val requestBody = proto.toRequestBody("application/x-protobuf; charset=utf-8".toMediaTypeOrNull())
        val call: Call<String> = apiService.postBody(url, headers, requestBody)
        call.enqueue(ProtoCallback(callback))
        return call
    }

    //endregion

    //region 单例
    companion object {
        /**
         * base url: the "api.base.url" setting, else the app's host
         */
        private val BASE_URL = System.getProperty("api.base.url", "https://api.service.example")

        /**
         * The instance is created lazily under a lock, so the constructor and its network setup
         * run once, on first access from any thread.
         */
        @JvmStatic
        val INSTANCE: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiClient() }

        /**
         * Returns the same instance as INSTANCE; this accessor is for Java-style callers.
         */
        @JvmStatic
        fun getInstance(): ApiClient = INSTANCE
    }
    //endregion
}
