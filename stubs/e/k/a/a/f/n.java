// Stand-in for MPAndroidChart's LineData (not served; shrunk name as the callers use it).
package e.k.a.a.f;

import com.github.mikephil.charting.data.ChartData;

public class n extends ChartData<o> {
    public n(o... dataSets) {
        super(dataSets);
    }
}
