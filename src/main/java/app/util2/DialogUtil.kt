/*
 * Two nullable-receiver extensions that dismiss a showing dialog unless its base context is an
 * Activity that isActivityAlive reports as no longer alive. Any exception during the check or the
 * dismiss is caught and printed rather than thrown.
 */
package app.util2

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatDialog

/**
 * Dismiss dialog safely.
 * 若被包装的 Activity 已不存在则不 dismiss。
 */
fun Dialog?.dismissSafely() {
    try {
        val dialog = this ?: return

        if (dialog.isShowing) {
            // Assumes the dialog context is a ContextWrapper; any other context throws
            // ClassCastException, which the catch turns into a printed trace with no dismiss.
            when (val context = (dialog.context as ContextWrapper).baseContext) {
              is  Activity -> {
                    if (context.isActivityAlive()) {
                        dialog.dismiss()
                    }
                }
                else -> dialog.dismiss()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Dismiss dialog safely.
 *
 * Nullpo-free, see [dismissSafely].
 */
fun AppCompatDialog?.dismissSafely() {
    try {
        val dialog = this ?: return

        if (dialog.isShowing) {
            when (val context = (dialog.context as ContextWrapper).baseContext) {
              is  Activity -> {
                    if (context.isActivityAlive()) {
                        dialog.dismiss()
                    }
                }
                else -> dialog.dismiss()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
