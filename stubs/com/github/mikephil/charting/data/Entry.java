// Stand-in for MPAndroidChart's Entry (not served): x, y and the data attached to the point.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public float getY() {
        return y;
    }
}
