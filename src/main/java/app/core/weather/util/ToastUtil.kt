/*
 * Shows toasts: a short or a long one on a context the caller passes, and a long one on the
 * application context, which needs no caller context.
 */
package app.core.weather.util

import android.content.Context
import android.widget.Toast
import base.BaseApplication

object ToastUtil {
    fun showToast(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showWarning(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Shown through the application, so it outlives a screen that finishes.
     */
    fun showError(message: String) {
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_LONG).show()
    }
}
