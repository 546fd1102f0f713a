// Stand-in for the out-of-app ad SDK's listener of an ad request the host serves.
package com.yy.appoutad.listener

import android.view.View

interface AdRequestListener {
    fun onRequestAdSuccess(adView: View, success: AdRequestSuccess)

    fun onRequestAdError(data: String?)

    fun onAdShowListener()

    fun onAdClickListener()
}
