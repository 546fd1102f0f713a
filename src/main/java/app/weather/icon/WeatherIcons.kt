package app.weather.icon

import com.baige.sxweather.R

/**
 * The icon of each weather code: 0 sunny, 1 cloudy, 2 overcast, 3 rain, 4 snow.
 */
object WeatherIcons {
    private val icons = intArrayOf(R.drawable.weather_sunny, R.drawable.weather_cloudy, R.drawable.weather_overcast,
            R.drawable.weather_rain, R.drawable.weather_snow)

    /** An unknown code shows as overcast. */
    @JvmStatic
    fun getIconRes(code: Int): Int = icons.getOrElse(code) { R.drawable.weather_overcast }
}
