package app.weather.module.city.location

import android.content.Context
import android.location.Geocoder
import app.weather.module.city.location.bean.LocationInfo
import base.BaseApplication
import java.io.IOException

/**
 * The device's current location: the newest last known fix of its location providers, with the
 * city the Geocoder names for it.
 */
class LocationManager private constructor() {

    /** Null when the device has no fix, or the app may not read it. */
    fun getCurrentLocation(): LocationInfo? {
        val context = BaseApplication.getContext()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        val location = try {
            manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        } ?: return null
        val cityName = try {
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.locality
        } catch (e: IOException) {
            null
        }
        return LocationInfo(location.latitude, location.longitude, cityName)
    }

    companion object {
        private val shared = LocationManager()

        @JvmStatic
        fun getInstance(): LocationManager = shared
    }
}
