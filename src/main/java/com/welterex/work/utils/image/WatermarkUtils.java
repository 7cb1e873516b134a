/*
 * Stamps a shadowed text watermark near the top-right corner of a bitmap and returns a new mutable
 * copy. addWatermark measures the text and computes its position, and drawText copies the bitmap
 * and draws the text. Every size and margin is given in dp and converted by dpToPx using the
 * screen density.
 */
package com.welterex.work.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class WatermarkUtils {

    public static Bitmap addWatermark(Context context,
                                      Bitmap src,
                                      String markText,
                                      int textDpSize,
                                      int textColor,
                                      int rightDpMargin,
                                      int topDpMargin) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(dpToPx(context, textDpSize));
        textPaint.setShadowLayer(
                dpToPx(context, 1),
                dpToPx(context, 1),
                dpToPx(context, 1),
                Color.BLACK
        );

        Rect textBounds = new Rect();
        textPaint.getTextBounds(markText, 0, markText.length(), textBounds);

        int width = src.getWidth();
        int textTopPadding = dpToPx(context, topDpMargin);
        int textHeight = textBounds.height();

        // Puts the text's right edge rightDpMargin away from the right border. Example: width
        // 1080, text 200 px wide, margin 10 dp at density 3 is 30 px, so markX = 1080 - 200 - 30 =
        // 850.
        int markX = width - textBounds.width() - dpToPx(context, rightDpMargin);
        // Canvas.drawText takes y as the baseline, so adding the text height keeps the glyphs
        // below the top margin rather than above the bitmap's edge.
        int markY = textHeight + textTopPadding;

        return drawText(context, src, markText, textPaint, textBounds, markX, markY);
    }

    private static Bitmap drawText(Context context, Bitmap src, String markText, Paint textPaint, Rect textBounds, int markX, int markY) {
        Bitmap.Config bitmapConfig = src.getConfig();
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // Canvas needs a mutable bitmap, and copying also leaves the caller's src unchanged.
        src = src.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(src);
        canvas.drawText(markText, markX, markY, textPaint);

        return src;
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which gives 5 rather than 4.
        return (int) (dp * scale + 0.5f);
    }
}
