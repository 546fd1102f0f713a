// Stand-in for MPAndroidChart's Chart (not served): a View that keeps what it is given and draws the
// first data set as a plain line between the left axis' minimum and maximum.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

public abstract class Chart<T extends ChartData<?>> extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description;
    private String noDataText;
    private MarkerView marker;
    private T data;
    /**
     * The scale and grid-background flags are only stored; this view handles no pinch zoom and
     * paints no grid, unlike MPAndroidChart.
     */
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean drawGridBackground;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** There is no animation here: the chart is drawn at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing is drawn, unlike MPAndroidChart, which paints the no-data text; the
        // text from setNoDataText is stored but never shown.
        if (data == null || data.getDataSetCount() == 0) return;
        DataSet<?> set = data.getDataSetByIndex(0);
        float min = axisLeft.getAxisMinimum(), range = Math.max(1f, axisLeft.getAxisMaximum() - min);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(3f);
        int n = set.getEntryCount();
        for (int i = 1; i < n; i++) {
            float x0 = getWidth() * (i - 1f) / (n - 1), x1 = getWidth() * (float) i / (n - 1);
            float y0 = getHeight() * (1 - (set.getEntryForIndex(i - 1).getY() - min) / range);
            float y1 = getHeight() * (1 - (set.getEntryForIndex(i).getY() - min) / range);
            canvas.drawLine(x0, y0, x1, y1, paint);
        }
    }
}
