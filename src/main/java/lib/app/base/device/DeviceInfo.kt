/*
 * Reads two app and device facts: the channel from the manifest meta-data, looked up through the
 * application context, and the screen width in pixels and dp conversion from the given context's
 * display metrics.
 */
package lib.app.base.device

import android.content.Context
import android.content.pm.PackageManager
import app.util2.pxToDp
import base.BaseApplication

object DeviceInfo {

    /** The app's channel, the manifest's UMENG_CHANNEL. */
    fun getChannel(): String? {
        // GET_META_DATA is what fills metaData; with no meta-data block or no UMENG_CHANNEL key
        // the result is null.
        val context = BaseApplication.getContext()
        return context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL")
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** This px value in dp, rounded. */
    fun toDp(context: Context, px: Int): Int = px.pxToDp(context).toInt()
}
