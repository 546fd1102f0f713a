// Stand-in for MPAndroidChart's CandleEntry (not served): only its low is read.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    public CandleEntry(float x, float low, Object data) {
        super(x, low, data);
    }

    public float getLow() {
        return getY();
    }
}
