// Stand-in for the ad statistics reporter (ad services are not rebuilt here): every report is only
// logged through LogTool.
package app.core.weather.analytics.event

import app.log.LogTool
import app.mediation.sdk.model.AdDetailType
import app.mediation.sdk.model.AdType

object AdStatReporter {
    fun report(adType: AdType?, detailType: AdDetailType, sendType: AdSendType) {
        LogTool.debug("AdStatReporter", "$adType $detailType $sendType")
    }
}
