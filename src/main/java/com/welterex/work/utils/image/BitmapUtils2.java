package com.welterex.work.utils.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Turns drawables (map marker avatars) into bitmaps.
 */
public class BitmapUtils2 {

    /**
     * The drawable drawn at its intrinsic size (1x1 when it has none); a BitmapDrawable gives its
     * own bitmap. A null drawable gives a 1x1 transparent bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable == null ? 1 : Math.max(1, drawable.getIntrinsicWidth());
        int height = drawable == null ? 1 : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return bitmap;
    }
}
