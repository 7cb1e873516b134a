package com.welterex.work.utils.image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Scaling and encoding of photos before they are uploaded.
 */
public class BitmapUtils {

    /**
     * A new bitmap whose longer side is at most maxSide pixels, keeping the aspect ratio. It is
     * never the source itself, so the caller may recycle the source afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap source, double maxSide) {
        int width = source.getWidth();
        int height = source.getHeight();
        double ratio = Math.min(1.0, maxSide / Math.max(width, height));
        Bitmap scaled = Bitmap.createScaledBitmap(source,
                Math.max(1, (int) Math.round(width * ratio)),
                Math.max(1, (int) Math.round(height * ratio)), true);
        if (scaled == source) {
            scaled = source.copy(source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888, false);
        }
        return scaled;
    }

    /** The bitmap as JPEG bytes. */
    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
