// Stand-in for MPAndroidChart's Legend (not served).
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { CIRCLE }

    private LegendForm form;

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
