// Stand-in for the app's ad statistics keys (ad services are not rebuilt here).
package app.core.weather.ad

import app.core.weather.analytics.event.AdSendType
import app.mediation.sdk.model.AdDetailType
import app.mediation.sdk.model.AdType

enum class AdSendEnum(private val key: String) {
    BLESSING_VIDEO_AD("blessing_video_ad");

    fun formatKey(adType: AdType) = key + "_" + adType

    fun formatSendKey(detailType: AdDetailType, sendType: AdSendType) = key + "_" + detailType + "_" + sendType
}
