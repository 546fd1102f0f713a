// Stand-in for MPAndroidChart's LineRadarDataSet (not served; shrunk names as the callers use them).
package e.k.a.a.f;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class p extends DataSet<Entry> {
    private boolean drawFilled;
    private Drawable fillDrawable;

    public p(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** setDrawFilled */
    public void p0(boolean filled) {
        drawFilled = filled;
    }

    /** setFillDrawable */
    public void e2(Drawable drawable) {
        fillDrawable = drawable;
    }
}
