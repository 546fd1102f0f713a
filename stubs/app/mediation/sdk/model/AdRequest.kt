// Stand-in for the ad mediation SDK's ad request (ad services are not rebuilt here): what an ad
// load asks for and whom it reports to.
package app.mediation.sdk.model

import app.core.weather.ad.RewardAdListener

class AdRequest private constructor(
    val userKey: String?,
    val adId: String?,
    val detailType: AdDetailType?,
    val listener: RewardAdListener?
) {
    class Builder {
        private var userKey: String? = null
        private var adId: String? = null
        private var detailType: AdDetailType? = null
        private var listener: RewardAdListener? = null

        fun setUserKey(userKey: String) = apply { this.userKey = userKey }

        fun setAdId(adId: String) = apply { this.adId = adId }

        fun setDetailType(detailType: AdDetailType) = apply { this.detailType = detailType }

        fun setListener(listener: RewardAdListener) = apply { this.listener = listener }

        fun build() = AdRequest(userKey, adId, detailType, listener)
    }
}
