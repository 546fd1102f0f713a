// Stand-in for the ad SDK's ad listener: each callback does nothing unless overridden.
package lib.adsdk.api.core

import android.view.View

abstract class AdListener {
    open fun onAdShow(type: AdInfo) {}

    open fun onAdClosed(type: AdInfo, isStatistics: Boolean) {}

    open fun onTemplateAdRender(adView: View, type: AdInfo, fullScreen: String?) {}

    open fun onError(type: AdInfo?, code: String?, msg: String?, data: String?, isExecuteNextAd: Boolean) {}

    open fun onAdClicked(type: AdInfo) {}
}
