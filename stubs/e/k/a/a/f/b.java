// Stand-in for MPAndroidChart's BarDataSet (not served; shrunk name as the callers use it).
package e.k.a.a.f;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public class b extends DataSet<BarEntry> {
    public b(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
