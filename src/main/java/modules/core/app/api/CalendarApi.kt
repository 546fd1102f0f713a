/*
 * Wraps the calendar tab's four endpoints. The tab data goes out as a POST of the params map, the
 * other three are parameterless GETs, and each one answers through its callback.
 */
package modules.core.app.api

import base.http.api.HttpApi

/**
 * The calendar tab's requests.
 */
class CalendarApi : HttpApi() {
    fun getTabData(params: Map<String, String>, callback: ResponseCallback) = postMap(null, "calendar/tab", params, callback = callback)

    fun getRemindList(callback: ResponseCallback) = get("remind/list", callback)

    fun getThatYearToday(callback: ResponseCallback) = get("calendar/that_year_today", callback)

    fun getZhouGon(callback: ResponseCallback) = get("calendar/dream", callback)

    companion object {
        // @JvmStatic lets Java call CalendarApi.getInstance(), and the lazy instance is created on
        // first use.
        @JvmStatic
        val instance by lazy { CalendarApi() }
    }
}
