/*
 * Draws a text view as a speech bubble. onMeasure adds room for a downward arrow under the text,
 * and onDraw paints a filled rounded box with a grey border, then the arrow, then the text on top.
 * measuredHeight, saved in onMeasure, marks where the box ends and the arrow begins, so drawing
 * depends on measure having run. All sizes here are raw pixels.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;

public final class MapOverlayMaker extends AppCompatTextView {

    private final int arrowHeight = 20;
    private final int arrowOffset = 30;
    private final int cornerRadius = 4;
    private final int borderWidth = 2;
    private final int fillColor = Color.parseColor("#f6f6f6");
    private final int borderColor = Color.parseColor("#999999");
    private int measuredHeight;
    private Paint paint = new Paint();

    public MapOverlayMaker(Context context) {
        super(context);
    }

    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredHeight = getMeasuredHeight();

        // For text measured at 60 px high, the view becomes 80 px, with the lower 20 px left for
        // the arrow.
        setMeasuredDimension(getMeasuredWidth(),
                measuredHeight + arrowHeight);
    }

    protected void onDraw(
            Canvas canvas) {

        // Inset by the border width so the stroke is not clipped; the bottom stops at the text
        // height.
        RectF rectF = new RectF(borderWidth, borderWidth,
                getMeasuredWidth() - borderWidth, measuredHeight);
        Path fillPath = new Path();
        fillPath.addRoundRect(rectF, cornerRadius,
                cornerRadius, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(fillPath, paint);
        fillPath.close();

        Path borderPath = new Path();
        borderPath.addRoundRect(rectF, cornerRadius,
                cornerRadius, Path.Direction.CW);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        canvas.drawPath(borderPath, paint);
        borderPath.close();


        Path filArrow = new Path();
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);

        // The triangle spans x 30 to 50, with its tip at x 40 and y measuredHeight + 19. Starting
        // 1 px above the box bottom lets the fill cover the border there, which joins the arrow to
        // the box.
        filArrow.moveTo(arrowOffset, measuredHeight - 1);
        filArrow.lineTo(arrowOffset + 10, measuredHeight + arrowHeight - 1);
        filArrow.lineTo(arrowOffset + 20, measuredHeight - 1);
        filArrow.close();
        canvas.drawPath(filArrow, paint);

        Path borderArrow = new Path();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        // Only the two slanted sides are stroked, leaving the join with the box open; the stroke
        // width set for the box border still applies.
        borderArrow.moveTo(arrowOffset, measuredHeight - 1);
        borderArrow.lineTo(arrowOffset + 10, measuredHeight + arrowHeight - 1);
        borderArrow.lineTo(arrowOffset + 20, measuredHeight - 1);
        canvas.drawPath(borderArrow, paint);

        // Called last so the text is drawn over the bubble.
        super.onDraw(canvas);
    }
}
