// Stand-in for MPAndroidChart's BarChart (not served); see Chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

/**
 * Draws no bars: onDraw comes from this stub's Chart and draws a line, unlike MPAndroidChart's
 * BarChart.
 */
public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
