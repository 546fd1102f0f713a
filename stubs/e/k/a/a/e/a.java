// Stand-in for MPAndroidChart's AxisBase (not served; the callers use its shrunk names): keeps what it
// is given.
package e.k.a.a.e;

import e.k.a.a.h.l_2;

public class a {
    private boolean enabled = true;
    private float axisMaximum;
    private float axisMinimum;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private float granularity;
    private int labelCount = 6;
    private float[] gridDash;
    private l_2 valueFormatter;

    /** setEnabled */
    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    /** setAxisMaximum */
    public void c0(float max) {
        axisMaximum = max;
    }

    /** setAxisMinimum */
    public void e0(float min) {
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** setDrawAxisLine */
    public void g0(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** setDrawGridLines */
    public void h0(boolean enabled) {
        drawGridLines = enabled;
    }

    /** setGranularity */
    public void l0(float granularity) {
        this.granularity = granularity;
    }

    /** setLabelCount */
    public void q0(int count) {
        labelCount = count;
    }

    /** enableGridDashedLine */
    public void r(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    /** setValueFormatter */
    public void u0(l_2 formatter) {
        valueFormatter = formatter;
    }
}
