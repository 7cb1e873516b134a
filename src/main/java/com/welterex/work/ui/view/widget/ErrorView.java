/*
 * Draws a fixed error badge from the top-left corner: a red circle SIZE across, a white vertical
 * bar, and a white dot below the bar. All sizes are dp values converted to pixels, and the paints
 * are created on each draw.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.welterex.work.utils.DensityUtils;

/**
 * Description: 错误标识
 * <p/>
 */

public final class ErrorView extends View {

    public static final int SIZE = DensityUtils.dpToPx(20.0f);
    private final int strokeWidth = DensityUtils.dpToPx(4.0f);
    private final int barLength = DensityUtils.dpToPx(7.0f);
    private final int topMargin = DensityUtils.dpToPx(3.0f);

    public ErrorView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(Color.RED);
        paint1.setStyle(Paint.Style.FILL);

        // Half of SIZE, so the circle's centre coordinates and its radius are all 10 dp.
        float radius = (float) (SIZE * 0.5);
        canvas.drawCircle(radius, radius, radius, paint1);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.WHITE);
        paint2.setStyle(Paint.Style.FILL);

        // The bar starts 3 dp down and ends 5 + 7 = 12 dp down.
        float endY = DensityUtils.dpToPx(5.0f) + barLength;
        // Centres the 4 dp wide bar: (20 - 4) / 2 = 8 dp from the left.
        float left = (float) ((SIZE - strokeWidth) * 0.5);
        canvas.drawRect(left, topMargin, left + strokeWidth, endY, paint2);

        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setColor(Color.WHITE);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setStrokeWidth(strokeWidth);
        // The dot is centred at x 10 dp and y 3 + 12 + 1 = 16 dp; the 4 dp stroke width sets its
        // size.
        canvas.drawPoint((float) (left + strokeWidth * 0.5), topMargin + endY + DensityUtils.dpToPx(1.0f), paint3);
    }
}
