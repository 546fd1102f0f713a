// Stand-in for MPAndroidChart's YAxis (not served): keeps the spaces it is given.
package com.github.mikephil.charting.components;

public class YAxis extends e.k.a.a.e.a {
    private float spaceTop;
    private float spaceBottom;

    /** setSpaceTop */
    public void T0(float percent) {
        spaceTop = percent;
    }

    /** setSpaceBottom */
    public void S0(float percent) {
        spaceBottom = percent;
    }
}
