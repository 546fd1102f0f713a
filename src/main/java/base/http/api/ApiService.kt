/*
 * Every call except the share request takes its full path from the @Url argument, so one interface
 * serves any endpoint. These calls hand back the raw body as a String Call for the caller to
 * parse. Only the share request has a fixed path, and it yields an RxJava Observable of the typed
 * envelope.
 */
package base.http.api

import app.common.http.bean.BaseResponse
import app.common.model.ShareInfo
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The generic requests ApiClient makes; every answer is read as a String.
 */
interface ApiService {
    @FormUrlEncoded
    @POST
    fun postWithParams(@Url url: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headers: Map<String, String?>): Call<String>

    @GET
    fun getWithMap(@Url url: String, @QueryMap map: Map<String, String?>): Call<String>

    @GET
    fun getWithParams(@Url url: String, @HeaderMap headers: Map<String, String?>, @QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Call<String>

    /**
     * postKeyValue, postMap and postBody are declared identically; the RequestBody alone decides
     * what is sent.
     */
    @POST
    fun postKeyValue(@Url url: String, @HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<String>

    @POST
    fun postMap(@Url url: String, @HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<String>

    @POST
    fun postBody(@Url url: String, @HeaderMap headers: Map<String, String?>, @Body body: RequestBody): Call<String>

    /** What the share card shows: its image, its code image and its text. */
    @GET("share/info")
    fun getShareInfo(): Observable<BaseResponse<ShareInfo>>
}
