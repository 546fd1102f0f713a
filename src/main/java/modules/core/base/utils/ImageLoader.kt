/*
 * Loads a URL into an ImageView with Glide, using the view's context. The three-argument form
 * shows the placeholder both while loading and on failure, and loadUrl is another name for the
 * two-argument form.
 */
package modules.core.base.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads images into views with Glide.
 */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, url: String?) {
        Glide.with(view.context).load(url).into(view)
    }

    @JvmStatic
    fun load(view: ImageView, url: String?, placeholder: Int) {
        Glide.with(view.context).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    @JvmStatic
    fun loadUrl(view: ImageView, url: String?) = load(view, url)
}
