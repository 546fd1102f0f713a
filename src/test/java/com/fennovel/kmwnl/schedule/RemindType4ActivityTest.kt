/*
 * Robolectric tests of RemindType4Activity, a reminder detail screen opened with a "RemindId"
 * extra and filled from the stub API. serve() seeds three reminders timed from the test's start:
 * 36 hours ahead, 12 hours ahead and 36 hours back. open() waits for the day count when the id is
 * one character, as every seeded id is, and otherwise only idles the looper, since an unknown id
 * fills nothing to wait for. ids() reads the server's live list, so deletes are checked where they
 * land.
 */
package com.fennovel.kmwnl.schedule

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baige.sxweather.MainActivity
import com.baige.sxweather.R
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Api
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RemindType4ActivityTest {
    private val hour = 3_600_000L
    /**
     * Taken when each test's instance is made, so the seeded times and the expected time text come
     * from the same instant.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun serve() {
        // The tests expect whole days rounded toward zero: 36 hours ahead shows 1, 12 hours ahead
        // shows 0, and 36 hours back shows -1.
        Api.serve(JsonParser.parseString("""{"reminders":[{"id":"1","remark":"去医院","beginTime":${now + 36 * hour}},
            {"id":"2","remark":"开会","beginTime":${now + 12 * hour}},{"id":"3","remark":"还书","beginTime":${now - 36 * hour}}]}""").asJsonObject)
    }

    private fun open(id: String): RemindType4Activity {
        val activity = Robolectric.buildActivity(RemindType4Activity::class.java, Intent().putExtra("RemindId", id)).setup().get()
        if (id.length == 1) Api.await { activity.text(R.id.tv_number).isNotEmpty() } else settle()
        return activity
    }

    private fun settle() {
        // About half a second of idling with no condition, for requests whose expected effect is
        // that nothing changes.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun ids() = Api.server.data().getAsJsonArray("reminders").map { it.asJsonObject["id"].asString }

    @Test
    fun opensWithRemarkTimeAndDayCount() {
        val activity = open("1")
        assertEquals("去医院", activity.text(R.id.tv_remark))
        assertEquals(SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(now + 36 * hour), activity.text(R.id.Pu))
        assertEquals("1", activity.text(R.id.tv_number))
    }

    @Test
    fun dayCountIsWholeDaysSameDayAndPast() {
        assertEquals("0", open("2").text(R.id.tv_number))
        assertEquals("-1", open("3").text(R.id.tv_number))
    }

    @Test
    fun deleteAsksThenRemovesClosesAndRefreshesTheCalendarTab() {
        // The main screen is launched first so its calendar tab is alive to drop the deleted
        // reminder.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_calendar)
        val reminders = {
            val holder = list.adapter!!.createViewHolder(list, 1008)
            list.adapter!!.bindViewHolder(holder, 1)
            (holder.itemView as TextView).text.toString()
        }
        // Waits until the tab has bound the reminders row with the first reminder in it.
        Api.await { list.adapter!!.itemCount > 1 && reminders().contains("去医院") }

        val activity = open("1")
        activity.findViewById<View>(R.id.img_detele).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // tv_clever dismisses the dialog without deleting or finishing; tv_seve below confirms the
        // delete.
        dialog.findViewById<View>(R.id.tv_clever).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.img_detele).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_seve).performClick()
        Api.await { activity.isFinishing }
        assertEquals(listOf("2", "3"), ids())
        Api.await { !reminders().contains("去医院") }
        assertTrue(reminders().contains("开会"))
    }

    @Test
    fun unknownIdShowsNothingAndItsDeleteFails() {
        val activity = open("99")
        assertEquals("", activity.text(R.id.tv_remark))
        activity.findViewById<View>(R.id.img_detele).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_seve).performClick()
        // Nothing finishes for an unknown id, so the test idles a fixed time and then checks that
        // the server still holds all three.
        settle()
        assertFalse(activity.isFinishing)
        assertEquals(listOf("1", "2", "3"), ids())
    }

    @Test
    fun editOpensTheEditScreenAndCloseAnimatesOut() {
        val activity = open("1")
        activity.findViewById<View>(R.id.img_bg).performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(RemindType4BJActivity::class.java.name, edit.component!!.className)
        assertEquals("1", edit.getStringExtra("RemindId"))
        assertTrue(activity.isFinishing)

        val other = open("2")
        // V4 finishes the screen with bottom_silent as the enter animation and from_top_to_bottom
        // as the exit.
        other.findViewById<View>(R.id.V4).performClick()
        assertTrue(other.isFinishing)
        assertEquals(R.anim.bottom_silent, shadowOf(other).pendingTransitionEnterAnimationResourceId)
        assertEquals(R.anim.from_top_to_bottom, shadowOf(other).pendingTransitionExitAnimationResourceId)
    }
}
