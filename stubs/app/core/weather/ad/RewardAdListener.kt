// Stand-in for the app's reward-video ad listener (ad services are not rebuilt here): the events
// a screen does not handle are only logged through LogTool.
package app.core.weather.ad

import app.core.weather.analytics.event.AdSendType
import app.log.LogTool
import app.mediation.sdk.model.AdDetailType
import app.mediation.sdk.model.AdType

abstract class RewardAdListener(val detailType: AdDetailType) {
    open fun onAdShow(adType: AdType?) {
        LogTool.debug("RewardAdListener", "onAdShow $detailType $adType")
    }

    open fun onAdClose(adType: AdType?, isRewarded: Boolean) {
        LogTool.debug("RewardAdListener", "onAdClose $detailType $adType $isRewarded")
    }

    open fun onAdError(adType: AdType?, adId: String?, errorMessage: String?, adPlatform: String?, isParallel: Boolean) {
        LogTool.debug("RewardAdListener", "onAdError $detailType $adId $errorMessage")
    }

    abstract fun buildAdKey(adType: AdType): String

    abstract fun buildSendKey(adType: AdType, detailType: AdDetailType, sendType: AdSendType): String
}
