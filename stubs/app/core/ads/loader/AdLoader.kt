// Stand-in for the app's ad loader (ad services are not rebuilt here): no ad is ever filled, so
// every load reports onAdError at once and the caller's no-ad path runs.
package app.core.ads.loader

import android.app.Activity
import app.mediation.sdk.model.AdRequest

class AdLoader {
    fun load(activity: Activity, request: AdRequest) {
        request.listener?.onAdError(null, request.adId, "no ad", null, false)
    }
}
