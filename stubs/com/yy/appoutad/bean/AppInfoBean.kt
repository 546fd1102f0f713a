// Stand-in for the out-of-app ad SDK's app info: what the host tells the SDK about itself.
package com.yy.appoutad.bean

class AppInfoBean(
    val appName: String?,
    val versionCode: Int,
    val versionName: String?,
    val packageName: String?,
    val umId: String?,
    val userId: String?,
    val token: String?,
    val channel: String?,
    val time: String?
)
