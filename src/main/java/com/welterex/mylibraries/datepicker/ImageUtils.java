package com.welterex.mylibraries.datepicker;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers.
 */
public class ImageUtils {

    /** WeChat refuses share thumbnails over 32 KB. */
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    /**
     * Encodes the bitmap as JPEG, lowering the quality and then the size until it fits in 32 KB.
     * With recycle set the given bitmap is recycled afterwards.
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
        Bitmap current = bitmap;
        byte[] bytes;
        int quality = 90;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            if (bytes.length <= MAX_THUMB_BYTES || current.getWidth() <= 8 || current.getHeight() <= 8) {
                break;
            }
            if (quality > 30) {
                quality -= 20;
            } else {
                Bitmap smaller = Bitmap.createScaledBitmap(current, current.getWidth() / 2, current.getHeight() / 2, true);
                if (current != bitmap) {
                    current.recycle();
                }
                current = smaller;
            }
        }
        if (current != bitmap) {
            current.recycle();
        }
        if (recycle) {
            bitmap.recycle();
        }
        return bytes;
    }
}
