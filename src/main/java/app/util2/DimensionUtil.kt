package app.util2

import android.content.Context
import base.BaseApplication

/**
 * Converts this dp value to px with 0.5 rounding.
 */
fun Float.dpToPx(
    context: Context = BaseApplication.getApplication()
): Float {
    // Adding 0.5 lets a later toInt() round to the nearest pixel: at density 1.5, 3 dp gives 5.0f,
    // then 5 px.
    val density = context.resources.displayMetrics.density
    return density * this + 0.5f
}

/**
 * Converts this dp value to px with 0.5 rounding.
 */
fun Int.dpToPx(
    context: Context = BaseApplication.getApplication()
): Float {
    return toFloat().dpToPx(context)
}

/**
 * This dp value in px, see [dpToPx].
 */
val Float.dp: Float
    get() = dpToPx()

/**
 * This dp value in px, see [dpToPx].
 */
val Int.dp: Int
    get() = dpToPx().toInt()

/**
 * This px value in dp, see [pxToDp].
 */
val Float.px: Float
    get() = pxToDp()

/**
 * This px value in dp, see [pxToDp].
 */
val Int.px: Int
    get() = pxToDp().toInt()

/**
 * This sp value in px, see [spToPx].
 */
val Float.sp: Float
    get() = spToPx()

/**
 * This sp value in px, see [spToPx].
 */
val Int.sp: Int
    get() = spToPx().toInt()

/**
 * Converts this px value to dp with 0.5 rounding.
 */
fun Float.pxToDp(
    context: Context = BaseApplication.getApplication()
): Float {
    val density = context.resources.displayMetrics.density
    return this / density + 0.5f
}

/**
 * Converts this px value to dp with 0.5 rounding.
 */
fun Int.pxToDp(
    context: Context = BaseApplication.getApplication()
): Float {
    val density = context.resources.displayMetrics.density
    return this / density + 0.5f
}

/**
 * Converts this sp value to px with 0.5 rounding.
 */
fun Float.spToPx(
    context: Context = BaseApplication.getApplication()
): Float {
    // scaledDensity also reflects the user's font size setting, so sp results change with it.
    val scaledDensity = context.resources.displayMetrics.scaledDensity
    return scaledDensity * this + 0.5f
}

/**
 * Converts this sp value to px with 0.5 rounding.
 */
fun Int.spToPx(
    context: Context = BaseApplication.getApplication()
): Float {
    return toFloat().spToPx(context)
}

/**
 * Set alpha amount to this color.
 *
 * @param alpha  Alpha value (from 0 to 255)
 * @return Color with alpha
 */
fun Int.withAlpha(
    alpha: Int
): Int {
    // Throws IllegalArgumentException for alpha outside 0..255.
    require(alpha in 0..255)
    // Keeps the RGB bits and replaces the top byte: alpha 0x80 on 0xFF336699 gives 0x80336699.
    return this and 0x00FFFFFF or (alpha shl 24)
}

/**
 * This color made opaque.
 *
 * @see withAlpha
 */
val Int.opaque: Int
    get() = this or 0xFF000000.toInt()
