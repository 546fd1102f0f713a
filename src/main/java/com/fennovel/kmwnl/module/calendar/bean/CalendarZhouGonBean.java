package com.fennovel.kmwnl.module.calendar.bean;

/**
 * A dream entry (周公解梦): the dream and what it means.
 */
public class CalendarZhouGonBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
