/*
 * Builds one day's almanac from a Date using the lunar calendar library. The lunar date text,
 * weekday, ganzhi year and zodiac animal go into the lunar model, and the day's suitable and
 * unsuitable activities go into the taboo model.
 */
package modules.calendar.core.date.store;

import android.text.TextUtils;

import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiLunarDateModel;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Date;

/**
 * The almanac data of any day, computed with cn.6tail's lunar calendar.
 */
public class CalendarDataStore {
    private static final CalendarDataStore INSTANCE = new CalendarDataStore();

    public static CalendarDataStore getInstance() {
        return INSTANCE;
    }

    public ApiAllCalendarModel getCalendarData(Date date) {
        Lunar lunar = Lunar.fromDate(date);
        // The date text is the lunar month name, then 月, then the lunar day name, and the weekday
        // is 周 followed by the solar weekday name.
        ApiLunarDateModel lunarModel = new ApiLunarDateModel(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(),
                "周" + Solar.fromDate(date).getWeekInChinese(), lunar.getYearInGanZhi(), lunar.getYearShengXiao());
        // Each activity list is joined with single spaces, so an empty list gives an empty string.
        DBTabooModel taboo = new DBTabooModel(TextUtils.join(" ", lunar.getDayYi()), TextUtils.join(" ", lunar.getDayJi()));
        return new ApiAllCalendarModel(lunarModel, taboo);
    }
}
