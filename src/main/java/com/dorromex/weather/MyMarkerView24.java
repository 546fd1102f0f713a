/*
 * MPAndroidChart marker that labels the highlighted entry with a plain "温度" (temperature) reading.
 * refreshContent updates the TextView before each draw: candle entries show their low value, and
 * others show the data object, the textName suffix and the truncated Y value. getOffset centres
 * the marker horizontally above the point.
 */
package com.dorromex.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.baige.sxweather.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

@SuppressLint("ViewConstructor")
public class MyMarkerView24 extends MarkerView {

    public final TextView contentView;
    public String textName="";
    public MyMarkerView24(Context context, int layoutResource) {
        super(context, layoutResource);

        // 找到MarkerView的布局中的TextView，用于显示值
        contentView = findViewById(R.id.tvContent);
    }

    // 每次MarkerView重绘时回调，用于更新TextView中显示的内容
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            // Formats the low with zero decimals and thousands separators.
            contentView.setText(Utils.formatNumber(ce.getLow(), 0, true));
        } else {

            // A null data object prints as "null". The int cast truncates toward zero: with data
            // "10:00" and y -3.6 the label reads "10:00  温度-3°".
            contentView.setText(e.getData()+textName+"  温度"+(int)e.getY()+"°");
        }

        // The super call measures and lays out the marker with the new text, so it must follow
        // setText.
        super.refreshContent(e, highlight);
    }

    /**
     * 偏移 根绝自己原意调整
     */
    @Override
    public MPPointF getOffset() {
        // Half the width left and the full height up puts the bottom centre on the point; a 160×60
        // marker gets (-80, -60).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public void setTextName(String content) {
        this.textName = content;
    }
}
