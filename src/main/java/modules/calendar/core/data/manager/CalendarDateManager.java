/*
 * Keeps one process-wide selected day for the calendar tab and formats it for display. The day
 * starts as today, setSelectedDate replaces it, and resetToday returns it to the current day.
 */
package modules.calendar.core.data.manager;

import java.util.Locale;

import modules.calendar.core.date.CalendarDate;

/**
 * The date the calendar tab shows; today until another is picked.
 */
public class CalendarDateManager {
    private static final CalendarDateManager INSTANCE = new CalendarDateManager();
    /**
     * Captured once when the class loads, so if the app stays open past midnight this keeps the
     * old day until resetToday runs.
     */
    private CalendarDate selectedDate = CalendarDate.today();

    public static CalendarDateManager getInstance() {
        return INSTANCE;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDate date) {
        selectedDate = date;
    }

    public void resetToday() {
        selectedDate = CalendarDate.today();
    }

    public boolean isToday() {
        // Compares against a freshly computed today, so the answer can flip at midnight without
        // any setter call.
        return selectedDate.equals(CalendarDate.today());
    }

    /** The title: "2024年05月01日". */
    public String getTitleDate() {
        return String.format(Locale.CHINA, "%d年%02d月%02d日", selectedDate.getYear(), selectedDate.getMonth(), selectedDate.getDay());
    }

    /** The short date: "5月1日". */
    public String getDateText() {
        return selectedDate.getMonth() + "月" + selectedDate.getDay() + "日";
    }
}
