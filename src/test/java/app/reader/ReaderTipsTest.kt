/*
 * Drives TipsView on a real activity through its NovelReaderView pager. Scrolling past either end
 * shows a tip whose text depends on the direction, and the tip hides after 1500 ms of main-looper
 * time. Theme changes recolor the tip background once the looper runs, and onDestroy drops work
 * that is still pending. A separate test checks that PageChangeListener hands pages to the shared
 * PageChangeHandler singleton only when the handler accepts them.
 */
package app.reader

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.reader.listener.PageChangeListener
import app.reader.tips.TipsView
import com.bytedance.novel.pangolin.R
import com.bytedance.novel.proguard.PageChangeHandler
import com.bytedance.novel.proguard.PageData
import com.bytedance.novel.proguard.ReaderClientWrapper
import com.bytedance.novel.reader.view.NovelReaderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reader.lib.ReaderClient
import reader.lib.ReaderConst
import java.time.Duration

/** The reader's part, as the README example does it. */
@RunWith(RobolectricTestRunner::class)
class ReaderTipsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val root = activity.layoutInflater.inflate(R.layout.reader_tips, null) as ViewGroup
    private val client = ReaderClient()
    private val readerView = NovelReaderView(activity)
    private val tips = TipsView(activity, client, root, readerView)
    private val background = root.findViewById<View>(R.id.v3)
    private val first = root.findViewById<TextView>(R.id.w3)
    private val other = root.findViewById<TextView>(R.id.t3)

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due; hiding tips and
     * applying themes happen only here.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Fill color of the background view's GradientDrawable, which the theme sets.
     */
    private fun color() = (background.background as GradientDrawable).color!!.defaultColor

    @Test
    fun scrollsPastTheEndsShowTipsThatHideLater() {
        // Direction -1 shows the S0 text in the first view only; direction 1 further down shows
        // Q0.
        readerView.pager.scrollPastEnd(-1)
        assertEquals(View.VISIBLE, background.visibility)
        assertEquals(View.VISIBLE, first.visibility)
        assertEquals(activity.getString(R.string.S0), first.text)
        assertEquals(View.GONE, other.visibility)
        // At 1499 ms the tip is still up; one more millisecond reaches 1500 and the hide runs.
        idle(1499)
        assertEquals(View.VISIBLE, first.visibility)
        idle(1)
        assertEquals(View.GONE, background.visibility)
        assertEquals(View.GONE, first.visibility)

        readerView.pager.scrollPastEnd(1)
        assertEquals(activity.getString(R.string.Q0), first.text)
        idle(1000)
        // 1000 ms into the Q0 tip, showTip(2, ...) changes no text or visibility and does not
        // restart the timer, so the hide still lands 500 ms later.
        tips.showTip(2, "out of range")
        assertEquals(View.VISIBLE, first.visibility)
        assertEquals(View.GONE, other.visibility)
        assertEquals(activity.getString(R.string.Q0), first.text)
        idle(500)
        assertEquals(View.GONE, background.visibility)
    }

    @Test
    fun themeSetsTheBackgroundAndDestroyDropsPendingWork() {
        tips.onThemeChange(5)
        // idle(0) runs the posted theme work without moving the clock. Theme 5 gives 0x434447 at
        // alpha 229; theme 2 gives the color getThemeColor(1, 0.8f) builds.
        idle(0)
        assertEquals(Color.argb(229, 0x43, 0x44, 0x47), color())
        tips.onThemeChange(2)
        idle(0)
        assertEquals(tips.getThemeColor(1, 0.8f), color())

        readerView.pager.scrollPastEnd(-1)
        tips.onThemeChange(5)
        // Both the theme 5 change and the tip's hide are pending here. After onDestroy neither
        // runs, so theme 2's color and the visible background remain.
        tips.onDestroy()
        idle(2000)
        assertEquals(tips.getThemeColor(1, 0.8f), color())
        assertEquals(View.VISIBLE, background.visibility)
    }

    @Test
    fun pageChangeHandlesOnlyPagesTheHandlerWants() {
        val handler = PageChangeHandler.INSTANCE
        // The handler is a singleton shared across tests, so its flag is reset before use.
        handler.setHandled(false)
        val wrapper = ReaderClientWrapper(client)
        val listener = PageChangeListener(wrapper)
        listener.onPageChange(null, ReaderConst.FrameChangeType.NEXT)
        // Neither a null page nor PageData(1, false) reaches the handler. PageData(2, true) does,
        // and the wrapper is recorded as the client.
        listener.onPageChange(PageData(1, false), ReaderConst.FrameChangeType.NEXT)
        assertFalse(handler.isHandled)
        assertNull(handler.handledClient)

        listener.onPageChange(PageData(2, true), ReaderConst.FrameChangeType.NEXT)
        assertTrue(handler.isHandled)
        assertSame(wrapper, handler.handledClient)
    }
}
