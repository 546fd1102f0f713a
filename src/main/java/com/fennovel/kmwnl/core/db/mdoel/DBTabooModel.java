/*
 * Immutable: both texts are fixed by the constructor, which accepts nulls unchecked;
 * CalendarTabAdapter prints them as given.
 */
package com.fennovel.kmwnl.core.db.mdoel;

/**
 * A day's 宜 (appropriate) and 忌 (taboo).
 */
public class DBTabooModel {
    private final String appropriate;
    private final String taboo;

    public DBTabooModel(String appropriate, String taboo) {
        this.appropriate = appropriate;
        this.taboo = taboo;
    }

    public String getAppropriate() {
        return appropriate;
    }

    public String getTaboo() {
        return taboo;
    }
}
