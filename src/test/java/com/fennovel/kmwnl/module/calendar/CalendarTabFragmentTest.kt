/*
 * Robolectric tests of the calendar tab in MainActivity, run against the stub API server from Api,
 * which serve() reseeds before each test with a 16-day forecast for one city and three reminders.
 * launch() builds the activity and waits until row 1 of the calendar list mentions the third
 * reminder, so assertions begin only after the reminders request has been answered. row() binds
 * one adapter position into a fresh view holder and reads its text, so checks go through the
 * adapter rather than the laid-out list. close() tears the activity down after each test, and one
 * test also calls it midway to relaunch with an ad config.
 */
package com.fennovel.kmwnl.module.calendar

import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.BaseApplication
import base.http.api.json.JsonParser2
import com.baige.sxweather.MainActivity
import com.baige.sxweather.R
import com.dorromex.weather.push.NotificationReceiver
import com.google.gson.JsonParser
import com.icecream.adshell.http.AdBean
import com.nlf.calendar.Solar
import modules.ad.shell.config.AdConfigManager
import modules.calendar.core.data.manager.CalendarDateManager
import modules.core.app.calendar.event.AdEvents
import modules.core.base.utils.EventDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testing.Api
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CalendarTabFragmentTest {
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun serve() {
        // Sixteen day entries, [21,1,1] through [36,16,1]; the first one is expected in row 6 as
        // "1~21°".
        val days = (1..16).joinToString(",") { "[${20 + it},$it,1]" }
        // All three reminders share one begin time; the tests expect row 0 to name only the first
        // two and row 1 to name the third.
        Api.serve(JsonParser.parseString("""{"weather_cities":[{"name":"北京","lat":39.9,"lng":116.4,"start":"2030-01-01","days":[$days]}],
            "reminders":[{"id":"1","remark":"看牙","beginTime":1900000000000},{"id":"2","remark":"交房租","beginTime":1900000000000},
            {"id":"3","remark":"生日","beginTime":1900000000000}]}""").asJsonObject)
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        // AdConfigManager is a singleton, so the float-ad source set by one test would otherwise
        // carry into the next launch.
        AdConfigManager.getInstance().setAdSource("10022operationTB", null)
    }

    private fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        Api.await { row(activity, 1).contains("生日") }
        return activity
    }

    private fun <T : View> MainActivity.view(id: Int): T = findViewById(id)

    /** The text the adapter binds at this position. */
    private fun row(activity: MainActivity, position: Int): String {
        val list = activity.view<RecyclerView>(R.id.recycler_calendar)
        val adapter = list.adapter!!
        // A position past the end gives an empty string, so a wait condition can poll before the
        // data arrives instead of throwing.
        if (position >= adapter.itemCount) return ""
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        // Assumes each bound item view is a TextView; any other view type fails the cast.
        return (holder.itemView as TextView).text.toString()
    }

    @Test
    fun launchShowsTodayRemindersWeatherAndTheNotification() {
        val activity = launch()
        val now = Calendar.getInstance()
        // Calendar months are zero-based, hence the +1 before today's solar date is turned into
        // its lunar date.
        val lunar = Solar.fromYmd(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)).lunar
        assertEquals(SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Date()), activity.view<TextView>(R.id.tv_title_date).text)
        val first = row(activity, 0)
        assertTrue(first, first.contains("${lunar.monthInChinese}月${lunar.dayInChinese}") && first.contains("${lunar.yearInGanZhi}年[${lunar.yearShengXiao}]"))
        assertTrue(first.contains("看牙") && first.contains("交房租") && !first.contains("生日"))
        assertTrue(row(activity, 2).startsWith("宜 " + lunar.dayYi[0]))
        val weather = row(activity, 6).lines()
        assertEquals(listOf("15日天气", "2030-01-01 周二 1~21°"), weather.take(2))
        assertEquals(16, weather.size)

        val notification = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(0)
        assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        // The notification's content intent is handed to the receiver directly, and the receiver
        // is expected to start MainActivity.
        NotificationReceiver().onReceive(activity, shadowOf(notification.contentIntent).savedIntent)
        assertEquals(MainActivity::class.java.name, shadowOf(BaseApplication.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun pickedDateAndTodayButtonDriveTheTitle() {
        val activity = launch()
        val today = activity.view<View>(R.id.img_today)
        activity.view<View>(R.id.linear_title_date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so (2024, 1, 10) is 10 February 2024, which the title
        // shows as 2024年02月10日 and row 0 as the first day of the lunar year.
        picker.updateDate(2024, 1, 10)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waiting for the today button to appear lets the picked date be applied before the title
        // is read.
        Api.await { today.visibility == View.VISIBLE }
        assertEquals("2024年02月10日", activity.view<TextView>(R.id.tv_title_date).text)
        assertTrue(row(activity, 0).contains("正月初一 周六 甲辰年[龙]"))

        today.performClick()
        Api.await { today.visibility == View.GONE }
        assertTrue(CalendarDateManager.getInstance().isToday())
        assertEquals(SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Date()), activity.view<TextView>(R.id.tv_title_date).text)
    }

    @Test
    fun refreshEventRefetchesRemindersAndAddAsksTheRouter() {
        val activity = launch()
        // Edits the server's live data in place, so the next reminders request no longer returns
        // reminder 3.
        Api.server.data().getAsJsonArray("reminders").remove(2)
        EventDispatcher.getInstance().post(AdEvents.RefreshEvent(1))
        Api.await { !row(activity, 1).contains("生日") }
        assertTrue(row(activity, 1).contains("交房租"))

        activity.view<View>(R.id.ImgAdd).performClick()
        // No screen carries this route here, so nothing starts and the router only logs a lost
        // path under the ARouter tag.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ShadowLog.getLogsForTag("ARouter").any { it.msg.contains("/weather/weather_add_time") })
    }

    @Test
    fun floatAdShowsFromTheConfigAndClosesForGood() {
        val float = { a: MainActivity -> a.view<View>(R.id.rel_right_float).visibility }
        // Without a float-ad source the float stays hidden; close() then tears this activity down
        // before the configured launch.
        assertEquals(View.GONE, float(launch()))
        close()

        AdConfigManager.getInstance().setAdSource("10022operationTB",
            JsonParser2.fromJson("""{"operationData":[{"url":"/weather/x","interactId":"9"}]}""", AdBean.AdSource::class.java))
        val activity = launch()
        assertEquals(View.VISIBLE, float(activity))
        activity.view<View>(R.id.img_float_close).performClick()
        assertEquals(View.GONE, float(activity))
        // Pausing and resuming checks that a closed float stays hidden when the screen comes back.
        controller!!.pause().resume()
        assertEquals(View.GONE, float(activity))
        assertFalse(activity.isFinishing)
    }
}
