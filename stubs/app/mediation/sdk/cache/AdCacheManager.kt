// Stand-in for the ad mediation SDK's ad cache (ad services are not rebuilt here): no ad is ever
// filled, so no ad is ever cached.
package app.mediation.sdk.cache

class AdCacheManager private constructor() {
    fun getAd(adId: String): Any? = null

    companion object {
        private val instance = AdCacheManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
