/*
 * Looks up string resources by id through the given context.
 */
package lib.app.base.res

import android.content.Context

object ResUtils {
    fun getString(resId: Int, context: Context): String = context.getString(resId)
}
