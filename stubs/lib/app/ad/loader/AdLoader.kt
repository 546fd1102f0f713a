// Stand-in for the ad loader (ads are not rebuilt here): no ad is ever filled, so every load reports
// "no ad" through onError, with the requested position as its data.
package lib.app.ad.loader

import android.content.Context
import android.os.Bundle
import lib.adsdk.api.core.AdInfo
import lib.adsdk.api.core.AdParams

class AdLoader {
    private var params: AdParams? = null

    fun load(context: Context, extras: Bundle?, params: AdParams) {
        this.params = params
        params.listener?.onError(AdInfo(params.posId, params.format), NO_AD, "no ad", params.posId, false)
    }

    fun destroy() {
        params = null
    }

    companion object {
        const val NO_AD = "-1"
    }
}
