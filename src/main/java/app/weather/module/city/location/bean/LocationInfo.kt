package app.weather.module.city.location.bean

/**
 * Where the device is: its coordinates and, when the Geocoder knows it, its city.
 */
class LocationInfo(val latitude: Double, val longitude: Double, val cityName: String?) {

    /** Located: the device's position has been named as a city. */
    fun isLocated(): Boolean = cityName != null

    /** The request parameters that ask the API about this place. */
    fun getParams(): Map<String, String> = mapOf("lat" to latitude.toString(), "lng" to longitude.toString())
}
