/*
 * An immutable solar day with months counted from 1. today() and toDate() convert to and from
 * java.util.Calendar's zero-based months, and equals with hashCode lets equal days act as the same
 * map key.
 */
package modules.calendar.core.date;

import java.util.Calendar;
import java.util.Date;

/**
 * A day of the solar calendar; month runs 1 to 12.
 */
public class CalendarDate {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDate today() {
        Calendar calendar = Calendar.getInstance();
        // Adding 1 turns Calendar's month range of 0 to 11 into 1 to 12.
        return new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Midnight of this day, local time. */
    public Date toDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the Date is midnight instead of the current time of
        // day.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDate && ((CalendarDate) o).year == year
                && ((CalendarDate) o).month == month && ((CalendarDate) o).day == day;
    }

    @Override
    public int hashCode() {
        // For 2024-05-01 the result is (2024*13+5)*32+1 = 842145. Because months stay below 13 and
        // days below 32, different valid dates never share a hash.
        return (year * 13 + month) * 32 + day;
    }
}
