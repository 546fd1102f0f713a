// Stand-in for MPAndroidChart's LineDataSet (not served; shrunk names as the callers use them).
package e.k.a.a.f;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class o extends p {
    /** Mode */
    public enum a { CUBIC_BEZIER }

    private int circleColor;
    private int circleHoleColor;
    private a mode;

    public o(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** setCircleColor */
    public void m2(int color) {
        circleColor = color;
    }

    /** setCircleHoleColor */
    public void q2(int color) {
        circleHoleColor = color;
    }

    /** setMode */
    public void y2(a mode) {
        this.mode = mode;
    }
}
