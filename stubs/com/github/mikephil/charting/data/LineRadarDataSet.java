// Stand-in for MPAndroidChart's LineRadarDataSet (not served).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public class LineRadarDataSet extends DataSet<Entry> {
    private boolean drawFilled;
    private Drawable fillDrawable;

    public LineRadarDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * Never read here, whereas MPAndroidChart draws the fill when set.
     */
    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }
}
