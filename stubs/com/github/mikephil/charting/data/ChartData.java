// Stand-in for MPAndroidChart's ChartData (not served): the data sets of a chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class ChartData<T extends DataSet<?>> {
    private final List<T> dataSets;
    private boolean highlightEnabled = true;

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    /** setHighlightEnabled */
    public void K(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** getDataSetCount */
    public int m() {
        return dataSets.size();
    }

    /** getDataSetByIndex */
    public T k(int index) {
        return dataSets.get(index);
    }
}
