/*
 * Places the device for location tests: locate() grants both location permissions and sets a GPS
 * last-known fix and the city name. CityGeocoder, installed by a test's @Config as the Geocoder
 * shadow, answers getFromLocation with one Address whose locality is that city, or an empty list
 * when the city is null, whatever the coordinates or maximum.
 */
package testing

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device's geocoder (a test's @Config shadow): names every place after [city]. */
@Implements(Geocoder::class)
class CityGeocoder {
    companion object {
        /**
         * Shared static state, so the city set by one test stays until locate() is called again.
         */
        var city: String? = null
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> =
        listOfNotNull(city?.let { Address(Locale.CHINA).apply { locality = it } })
}

/** Puts the device at a place the geocoder names [city]. */
fun locate(lat: Double, lng: Double, city: String?) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = 1 })
    CityGeocoder.city = city
}
