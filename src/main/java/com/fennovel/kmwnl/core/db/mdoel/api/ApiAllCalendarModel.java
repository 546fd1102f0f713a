/*
 * Immutable pairing of a day's lunar date and its 宜/忌 texts, both fixed at construction.
 * CalendarTabAdapter dereferences both without checks when it renders a row.
 */
package com.fennovel.kmwnl.core.db.mdoel.api;

import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;

/**
 * The almanac data of one day.
 */
public class ApiAllCalendarModel {
    private final ApiLunarDateModel lunar;
    private final DBTabooModel taboo;

    public ApiAllCalendarModel(ApiLunarDateModel lunar, DBTabooModel taboo) {
        this.lunar = lunar;
        this.taboo = taboo;
    }

    public ApiLunarDateModel getLunar() {
        return lunar;
    }

    public DBTabooModel getTaboo() {
        return taboo;
    }
}
