// Stand-in for MPAndroidChart's BarData (not served; shrunk name as the callers use it).
package e.k.a.a.f;

import com.github.mikephil.charting.data.ChartData;

public class a extends ChartData<b> {
    public a(b... dataSets) {
        super(dataSets);
    }
}
