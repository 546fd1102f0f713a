// Stand-in for Umeng's UMUtils (the served com.umeng.umsdk:common has no stack map frames, so the
// JVM refuses to load it here): the Umeng id comes from Umeng's server, which is not rebuilt, so
// there is none, as before the real SDK's first contact.
package com.umeng.commonsdk.utils

import android.content.Context

object UMUtils {
    fun getUMId(context: Context?): String? = null
}
