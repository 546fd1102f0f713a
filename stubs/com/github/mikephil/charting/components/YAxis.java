// Stand-in for MPAndroidChart's YAxis (not served): keeps the spaces it is given.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop;
    private float spaceBottom;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }
}
