package app.core.weather.widget.dialog

import android.app.ProgressDialog
import android.content.Context

/**
 * One loading dialog at a time; showMessage changes the text of the one on screen.
 */
@Suppress("DEPRECATION")
object LoadingDialogs {
    private var dialog: ProgressDialog? = null

    fun show(context: Context) {
        dismiss()
        dialog = ProgressDialog(context).apply {
            setMessage("加载中...")
            show()
        }
    }

    fun showMessage(message: String) {
        dialog?.setMessage(message)
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun release() {
        dismiss()
    }
}
