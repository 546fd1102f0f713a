// Stand-in for the out-of-app ad SDK's handle on an ad the host has shown.
package com.yy.appoutad.listener

import android.view.View

interface AdRequestSuccess {
    fun getClickViews(): ArrayList<View>

    fun clearAd()
}
