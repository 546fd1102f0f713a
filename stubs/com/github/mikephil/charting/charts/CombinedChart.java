// Stand-in for MPAndroidChart's CombinedChart (not served); see Chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;

/**
 * MPAndroidChart's CombinedChart extends BarLineChartBase over CombinedData; this stub accepts any
 * ChartData.
 */
public class CombinedChart extends Chart<ChartData<?>> {
    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
