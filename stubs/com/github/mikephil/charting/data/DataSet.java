// Stand-in for MPAndroidChart's DataSet (not served): the entries and how they are shown.
package com.github.mikephil.charting.data;

import java.util.List;

import e.k.a.a.h.l_2;

public class DataSet<E extends Entry> {
    private final List<E> entries;
    private final String label;
    private int color;
    private int valueTextColor;
    private l_2 valueFormatter;

    public DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public E getEntryForIndex(int index) {
        return entries.get(index);
    }

    public int getColor() {
        return color;
    }

    /** setColor */
    public void x1(int color) {
        this.color = color;
    }

    /** setValueTextColor */
    public void O(int color) {
        valueTextColor = color;
    }

    /** setValueFormatter */
    public void r0(l_2 formatter) {
        valueFormatter = formatter;
    }
}
