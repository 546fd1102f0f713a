// Stand-in for the out-of-app ad SDK's entry (ads are not rebuilt here): it keeps what the app gives
// it, the handler that it would call for an ad request included.
package com.yy.appoutad

import android.app.Application
import com.yy.appoutad.bean.OutAdConfig
import com.yy.appoutad.listener.OutAdInterface

object AppOutADInit {
    var packageName: String? = null
        private set
    var config: OutAdConfig? = null
        private set
    var handler: OutAdInterface? = null
        private set

    fun preInit(application: Application, packageName: String) {
        this.packageName = packageName
    }

    fun onInit(application: Application, config: OutAdConfig, handler: OutAdInterface) {
        this.config = config
        this.handler = handler
    }
}
