// Stand-in for MPAndroidChart's DataSet (not served): the entries and how they are shown.
package com.github.mikephil.charting.data;

import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class DataSet<E extends Entry> {
    private final List<E> entries;
    private final String label;
    private int color;
    private int valueTextColor;
    private ValueFormatter valueFormatter;

    /**
     * A null list is kept, so getEntryCount throws; MPAndroidChart swaps in an empty list.
     */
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

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
