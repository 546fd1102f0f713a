// Stand-in for the out-of-app ad SDK's host handler: the SDK asks it for an ad.
package com.yy.appoutad.listener

import android.content.Context

interface OutAdInterface {
    fun onTriggerAdRequset(action: String, context: Context?, listener: AdRequestListener)
}
