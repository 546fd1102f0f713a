// Stand-in for the ad configuration (ad services are not rebuilt here): the ad user key is the
// device id itself.
package app.core.base.config

import android.content.Context
import android.provider.Settings

object AdConfig {
    fun deviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun resolveKey(context: Context, deviceId: String): String = deviceId
}
