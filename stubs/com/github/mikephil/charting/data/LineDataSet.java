// Stand-in for MPAndroidChart's LineDataSet (not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends LineRadarDataSet {
    public enum Mode { CUBIC_BEZIER }

    private int circleColor;
    private int circleHoleColor;
    /**
     * Starts null here; MPAndroidChart starts in LINEAR mode.
     */
    private Mode mode;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
