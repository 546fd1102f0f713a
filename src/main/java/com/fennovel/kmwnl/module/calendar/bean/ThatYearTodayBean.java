package com.fennovel.kmwnl.module.calendar.bean;

/**
 * What happened on this day in an earlier year.
 */
public class ThatYearTodayBean {
    private int year;
    private String title;

    public int getYear() {
        return year;
    }

    public String getTitle() {
        return title;
    }
}
