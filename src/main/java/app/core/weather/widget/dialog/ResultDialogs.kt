package app.core.weather.widget.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * A dialog that tells the result of an action, with one button that closes it.
 */
object ResultDialogs {
    class Builder {
        private var title: String? = null
        private var content: String? = null
        private var button: String? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setContent(content: String) = apply { this.content = content }

        fun setButton(button: String) = apply { this.button = button }

        fun create(context: Context): AlertDialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(button, null)
            .create()
    }
}
