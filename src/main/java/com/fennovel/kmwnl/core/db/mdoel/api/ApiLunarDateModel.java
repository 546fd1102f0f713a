/*
 * Immutable strings, fixed by the constructor in the order lunar date, week, lunar year, zodiac.
 * All four share one type, so swapped arguments still compile. CalendarTabAdapter joins them into
 * one line, e.g. "四月初三 周三 甲辰年[龙]".
 */
package com.fennovel.kmwnl.core.db.mdoel.api;

/**
 * A day's lunar date ("四月初三"), week ("周三"), lunar year ("甲辰") and zodiac ("龙").
 */
public class ApiLunarDateModel {
    private final String lunarDate;
    private final String week;
    private final String lunarYear;
    private final String zodiac;

    public ApiLunarDateModel(String lunarDate, String week, String lunarYear, String zodiac) {
        this.lunarDate = lunarDate;
        this.week = week;
        this.lunarYear = lunarYear;
        this.zodiac = zodiac;
    }

    public String getLunarDate() {
        return lunarDate;
    }

    public String getWeek() {
        return week;
    }

    public String getLunarYear() {
        return lunarYear;
    }

    public String getZodiac() {
        return zodiac;
    }
}
