package app.weather.net

import app.common.http.bean.BaseResponse
import base.http.api.ApiClient
import com.dorromex.weather.module.fifteen.bean.FortyWeatherBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The weather requests, on ApiClient's Retrofit and base URL.
 */
class WeatherApi private constructor() {

    interface Service {
        /** The forty-day forecast and rain list of the place in [params] (lat, lng). */
        @GET("weather/forty")
        fun getFortyWeather(@QueryMap params: Map<String, String>): Observable<BaseResponse<FortyWeatherBean>>
    }

    private val service: Service = ApiClient.getInstance().retrofit.create(Service::class.java)

    fun getService(): Service = service

    companion object {
        private val shared by lazy { WeatherApi() }

        @JvmStatic
        fun getInstance(): WeatherApi = shared
    }
}
