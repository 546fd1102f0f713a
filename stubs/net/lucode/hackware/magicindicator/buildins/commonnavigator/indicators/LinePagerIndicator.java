// Stand-in for MagicIndicator's LinePagerIndicator (not served): a plain line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float roundRadius;
    private Interpolator startInterpolator;
    private int position;
    private int count;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator;
    }

    @Override
    public void onPageSelected(int position, int count) {
        this.position = position;
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) return;
        float width = getWidth() / (float) count;
        // Draws a fixed 6-pixel line over an equal slice per page and ignores mode and
        // interpolator, unlike MagicIndicator, which follows title positions and scrolling.
        canvas.drawRoundRect(position * width, getHeight() - 6, (position + 1) * width, getHeight(), roundRadius, roundRadius, paint);
    }
}
