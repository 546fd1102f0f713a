/*
 * Exercises the forty-day forecast screen and the rain list it opens. Data comes from the shared
 * test server through serve, and the position comes from a shadowed geocoder through locate. open
 * builds HomeFortyActivity and waits until its weather data arrives. The checks then read the
 * title, month label, the two 28-cell calendar pages, the temperature chart, tab and arrow
 * switching, and marker text. Without a location fix, or with a server error, the screen keeps no
 * data.
 */
package com.dorromex.weather

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baige.sxweather.R
import com.github.mikephil.charting.data.Entry
import com.google.gson.JsonParser
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import testing.Api
import testing.CityGeocoder
import testing.locate

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CityGeocoder::class])
class FortyScreensTest {
    /** A city with [count] days from [start]: highs 20, 21, ... and lows 8 below, codes 0, 1, 2, 3, 0, ... */
    private fun city(name: String, lat: Double, lng: Double, start: String, count: Int) = """{"name":"$name","lat":$lat,"lng":$lng,
        "start":"$start","days":[${(0 until count).joinToString(",") { "[${20 + it},${12 + it},${it % 4}]" }}],
        "rain":[{"time":"06/04","week":"周三","num":"2.1mm","code":3,"state":"小雨"},{"time":"06/20","week":"","num":"25mm","code":3,"state":"大雨"}]}"""

    /**
     * Wraps the city objects in the weather_cities list the shared test server answers with;
     * serve() with no cities sets up the server error case.
     */
    private fun serve(vararg cities: String) =
        Api.serve(JsonParser.parseString("""{"weather_cities":[${cities.joinToString(",")}]}""").asJsonObject)

    private fun open(): HomeFortyActivity {
        val activity = Robolectric.buildActivity(HomeFortyActivity::class.java).setup().get()
        // open returns only after weatherBean is set, so every later check sees loaded data.
        Api.await { activity.weatherBean != null }
        return activity
    }

    private fun cells(fragment: androidx.fragment.app.Fragment): List<String> {
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_level_forty)
        val adapter = recycler.adapter as FortyLevelAdapter
        return (0 until adapter.itemCount).map {
            // A fresh holder is created and bound for every position, so all cells are read, not
            // just those laid out.
            adapter.createViewHolder(recycler, 0).also { holder -> adapter.bindViewHolder(holder, it) }.timeView.text.toString()
        }
    }

    /**
     * Depth-first list of a view and all its descendants, root first.
     */
    private fun views(group: View): List<View> =
        listOf(group) + if (group is ViewGroup) (0 until group.childCount).flatMap { views(group.getChildAt(it)) } else emptyList()

    @Test
    fun locatedScreenShowsTheNearestCitysFortyDaysFromItsWeekday() {
        Api.server
        serve(city("北京", 39.9, 116.4, "2025-06-04", 40), city("上海", 31.2, 121.5, "2025-08-01", 40))
        // The fix at 39.8, 116.3 lies next to 北京 and far from 上海, so 北京's forty days are shown.
        locate(39.8, 116.3, "北京")
        val activity = open()

        assertEquals("北京", activity.titleView.text.toString())
        assertEquals(View.VISIBLE, activity.locationIcon.visibility)
        assertEquals("2025-6月", activity.dateView.text.toString())
        // 2025-06-04 is a Wednesday: three blank cells, then days 4 to 28 of June
        val first = cells(activity.firstFragment)
        // 25 days on this page plus 15 on the second page make up the 40 served days.
        assertEquals(listOf("", "", "", "4", "5"), first.take(5))
        assertEquals(28, first.size)
        assertEquals("28", first.last())
        // page two: cells 28 to 55, June 29 to the 40th day (July 13), then blanks
        val second = (activity.secondFragment as LevelFortyFragment).recyclerView.adapter as FortyLevelAdapter
        assertEquals(28, second.itemCount)
        assertEquals("2025-06-29", second.weatherList[0].almanac_info.date_year)
        assertEquals("2025-07-13", second.weatherList[14].almanac_info.date_year)
        // Blank cells past the last day carry a zero timestamp.
        assertEquals(0L, second.weatherList[15].timestamp)
        val cell = activity.firstFragment.requireView().findViewById<RecyclerView>(R.id.recycler_level_forty)
            .findViewHolderForAdapterPosition(3)!!.itemView
        // Position 3 is the first day: high 20, low 12 and code 0, drawn as the sunny icon.
        assertEquals("20°", cell.findViewById<TextView>(R.id.tv_hig).text.toString())
        assertEquals("12°", cell.findViewById<TextView>(R.id.tv_low).text.toString())
        assertEquals(R.drawable.weather_sunny, shadowOf(cell.findViewById<ImageView>(R.id.iv_code).drawable).createdFromResId)

        // The chart holds the 40 highs, 20 to 59, and the left axis runs two degrees past them, 18
        // to 61. Each entry's data is its date label.
        val set = activity.lineChart.data.getDataSetByIndex(0)
        assertEquals(40, set.entryCount)
        assertEquals("06/04", set.getEntryForIndex(0).data)
        assertEquals(61f, activity.lineChart.axisLeft.axisMaximum, 0f)
        assertEquals(18f, activity.lineChart.axisLeft.axisMinimum, 0f)
    }

    @Test
    fun arrowsAndTabTitlesSwitchPagesAndTheMonthFollows() {
        Api.server
        serve(city("北京", 39.9, 116.4, "2025-06-30", 40))
        locate(39.9, 116.4, null)
        val activity = open()
        // a fix the geocoder cannot name: no location icon, the title as the layout gives it
        assertEquals(View.GONE, activity.locationIcon.visibility)
        assertEquals("40日天气", activity.titleView.text.toString())

        // A start of 2025-06-30 puts page one in June and page two in July, so the month label
        // shows which page is current. The selected side's tab takes forty_tab_bj_2.
        activity.rightArrow.performClick()
        assertEquals(1, activity.viewPager.currentItem)
        assertEquals("2025-7月", activity.dateView.text.toString())
        assertEquals(R.drawable.forty_tab_bj_2, shadowOf(activity.rightTab.background).createdFromResId)
        activity.leftArrow.performClick()
        assertEquals(0, activity.viewPager.currentItem)
        assertEquals("2025-6月", activity.dateView.text.toString())
        assertEquals(R.drawable.forty_tab_bj_2, shadowOf(activity.leftTab.background).createdFromResId)

        // The indicator's titles are found by walking its view tree. They read 1 and 2, and the
        // selected one is blue.
        val titles = views(activity.magicIndicator).filterIsInstance<SimplePagerTitleView>()
        assertEquals(listOf("1", "2"), titles.map { it.text.toString() })
        titles[1].performClick()
        assertEquals(1, activity.viewPager.currentItem)
        assertEquals("2025-7月", activity.dateView.text.toString())
        assertEquals(android.graphics.Color.BLUE, titles[1].currentTextColor)
        titles[0].performClick()
        assertEquals("2025-6月", activity.dateView.text.toString())
    }

    @Test
    fun rainTextOpensTheRainListOfTheSameData() {
        Api.server
        serve(city("北京", 39.9, 116.4, "2025-06-04", 40))
        locate(39.9, 116.4, "北京")
        val activity = open()

        // Clicking the rain text starts HomeRainActivity; building it from that intent shows the
        // same two rain entries.
        activity.rainView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(HomeRainActivity::class.java.name, intent.component!!.className)
        val rain = Robolectric.buildActivity(HomeRainActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals("北京", rain.locationTitle.text.toString())
        val rows = rain.rainRecycler
        assertEquals(2, rows.adapter!!.itemCount)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("06/04", row.findViewById<TextView>(R.id.tv_time).text.toString())
        assertEquals("周三", row.findViewById<TextView>(R.id.tv_week).text.toString())
        assertEquals("2.1mm", row.findViewById<TextView>(R.id.tv_num).text.toString())
        assertEquals("小雨", row.findViewById<TextView>(R.id.tv_state).text.toString())
        // Rain code 3 maps to the rain icon, and the second entry's empty week hides its view.
        assertEquals(R.drawable.weather_rain, shadowOf(row.findViewById<ImageView>(R.id.iv_code).drawable).createdFromResId)
        val noWeek = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.GONE, noWeek.findViewById<TextView>(R.id.tv_week).visibility)

        // with no location the header keeps its defaults and the list still shows
        val manager = rain.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, null)
        val unlocated = Robolectric.buildActivity(HomeRainActivity::class.java, intent).setup().get()
        assertEquals("降雨趋势", unlocated.locationTitle.text.toString())
        assertEquals(2, unlocated.rainRecycler.adapter!!.itemCount)
    }

    @Test
    fun withoutLocationOrWithAServerErrorTheScreenStaysEmpty() {
        Api.server
        serve(city("北京", 39.9, 116.4, "2025-06-04", 40))
        val unlocated = Robolectric.buildActivity(HomeFortyActivity::class.java).setup().get()
        // The sleep and idle leave time for any load to finish, so the null checks show that none
        // arrived.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(unlocated.weatherBean)
        assertNull(unlocated.viewPager.adapter)
        assertEquals("", unlocated.dateView.text.toString())

        serve()
        locate(39.9, 116.4, "北京")
        val failed = Robolectric.buildActivity(HomeFortyActivity::class.java).setup().get()
        // With an empty city list the screen logs under the ps/ tag. The test waits for that
        // entry, then finds no pager adapter, chart data or weather list.
        Api.await { ShadowLog.getLogsForTag("ps/").isNotEmpty() }
        assertNull(failed.viewPager.adapter)
        assertNull(failed.lineChart.data)
        assertTrue(failed.weatherList.isEmpty())
    }

    @Test
    fun markersShowTheLabelTheTruncatedTemperatureAndTheirWords() {
        val activity = Robolectric.buildActivity(HomeFortyActivity::class.java).setup().get()
        val high = MyMarkerView(activity, R.layout.chart_view)
        // The marker shows the entry's label and its value truncated toward zero: 23.7 gives 23
        // and -1.5 gives -1. setTextName supplies the unit word for the hourly marker.
        high.refreshContent(Entry(0f, 23.7f, "06/04"), null)
        assertEquals("06/04  最高温度23°", high.contentView.text.toString())
        val hourly = MyMarkerView24(activity, R.layout.chart_view_24)
        hourly.setTextName("时")
        hourly.refreshContent(Entry(1f, -1.5f, "08"), null)
        assertEquals("08时  温度-1°", hourly.contentView.text.toString())
    }
}
