package app.util2

import android.app.Activity
import android.os.Build
import androidx.fragment.app.Fragment

/**
 * Activity 是否活着。
 */
fun Activity?.isActivityAlive(): Boolean {
    val activity = this ?: return false
    return when {
        // Activity.isDestroyed exists only from API 17, so older versions check isFinishing alone.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ->
            !activity.isFinishing && !activity.isDestroyed
        else -> !activity.isFinishing
    }
}

/**
 * Fragment 是否活着。
 */
fun Fragment?.isFragmentAlive(): Boolean {
    val fragment = this ?: return false

    // A fragment with no activity counts as dead.
    val activity = fragment.activity ?: return false

    // Below API 17 only a finishing activity with a detached fragment counts as dead.
    val finished = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        activity.isFinishing || activity.isDestroyed || !fragment.isAdded
    } else {
        activity.isFinishing && !fragment.isAdded
    }

    return !finished
}
