// Stand-in for the out-of-app ad SDK's configuration and its builder.
package com.yy.appoutad.bean

class OutAdConfig(val appInfoBean: AppInfoBean?) {
    object Buildle {
        private var appInfoBean: AppInfoBean? = null

        fun setAppInfoBean(appInfoBean: AppInfoBean): Buildle {
            this.appInfoBean = appInfoBean
            return this
        }

        fun build() = OutAdConfig(appInfoBean)
    }
}
