/*
 * Looks up a string resource by id through the given context.
 */
package app.core.base.text

import android.content.Context

object StringUtil {
    fun getResString(resId: Int, context: Context): String = context.getString(resId)
}
