/*
 * Checks that PageRouter starts the activity a route path maps to, passing extras given either as
 * a Bundle or set on a postcard, and that an unmapped path starts nothing.
 */
package app.ads

import android.os.Bundle
import com.fennovel.kmwnl.schedule.RemindType4Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PageRouterTest {
    @Test
    fun pathsOpenTheirRoutedScreenWithExtras() {
        val app = RuntimeEnvironment.getApplication()
        // Each call removes and returns the oldest intent the application shadow has recorded, so
        // every navigation needs exactly one started() call to keep the checks aligned.
        val started = { shadowOf(app).nextStartedActivity }

        PageRouter.navigate(RouteUrls.REMIND_TYPE4, app)
        assertEquals(RemindType4Activity::class.java.name, started().component!!.className)

        PageRouter.navigateWithBundle(RouteUrls.REMIND_TYPE4, app, Bundle().apply { putString("RemindId", "5") })
        assertEquals("5", started().getStringExtra("RemindId"))

        PageRouter.navigateWithPostcard(RouteUrls.REMIND_TYPE4, app) { it.withSerializable("RemindId", "7") }
        val intent = started()
        assertEquals(RemindType4Activity::class.java.name, intent.component!!.className)
        assertEquals("7", intent.getSerializableExtra("RemindId"))

        // REMIND_TYPE1 is expected to start no activity, which leaves nothing queued.
        PageRouter.navigate(RouteUrls.REMIND_TYPE1, app)
        assertNull(started())
    }
}
