/*
 * Picks camera sizes from a supported-size list. The preview search returns the narrowest size
 * wider than a minimum with a ratio near 1.3. The other search returns an exact match for
 * requested dimensions, or else the size with the closest aspect ratio. One shared instance holds
 * the width comparator that sorts the list before the preview search.
 */
package com.welterex.work.utils;

import android.hardware.Camera;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraSizeHelper {
    private final SizeComparator sizeComparator = new SizeComparator();
    private static CameraSizeHelper instance;

    private CameraSizeHelper() {}

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static CameraSizeHelper getInstance() {
        if (instance == null) {
            instance = new CameraSizeHelper();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * Sorts the caller's list in place by ascending width, then stops at the first size wider than
     * minWidth that passes the ratio check. For minWidth 600, 640x480 (1.33) is chosen while
     * 800x450 (1.78) is skipped. With no match the last, widest size is returned, and an empty
     * list gives null.
     */
    public Camera.Size findPreviewSize(List<Camera.Size> previewSizesList, int minWidth) {
        Camera.Size previewSize = null;
        Collections.sort(previewSizesList, sizeComparator);
        for (int i = 0; i < previewSizesList.size(); i++) {
            previewSize = previewSizesList.get(i);
            if (previewSize.width > minWidth) {
                if (isAspectRatioMatch(previewSize, (float)1.3)) {
                    break;
                }
            }
        }
        return previewSize;
    }

    /**
     * With a desired ratio of 1.3, any width/height from 1.1 to 1.5 passes.
     */
    public boolean isAspectRatioMatch(Camera.Size size, float desiredRatio) {
        float ratio = (float) size.width / size.height;
        return Math.abs(ratio - desiredRatio) <= 0.2;
    }

    // Returns the exact size if supported, otherwise the one with the closest aspect ratio.
    public static Camera.Size findClosestSize(boolean isPortrait, int width, int height, List<Camera.Size> rawSupportedSizes) {
        // Portrait callers have their dimensions swapped before comparing, so portrait 720x1280 is
        // searched as 1280x720.
        if (isPortrait) {
            int t = height;
            height = width;
            width = t;
        }

        for (Camera.Size size : rawSupportedSizes) {
            if (size.width == width && size.height == height) {
                return size;
            }
        }

        // No exact match: pick the size whose aspect ratio is closest to the target.
        float targetRatio = (float) width / height;
        float minDiff = Float.MAX_VALUE;
        Camera.Size optimalSize = null;
        for (Camera.Size size : rawSupportedSizes) {
            float diff = Math.abs(targetRatio - (float) size.width / size.height);
            // Only a strictly smaller difference replaces the current pick, so ties keep the
            // earlier size; an empty list returns null.
            if (diff < minDiff) {
                optimalSize = size;
                minDiff = diff;
            }
        }
        return optimalSize;
    }

    /**
     * Orders sizes by width only, ascending; two sizes of equal width compare as equal whatever
     * their heights.
     */
    public class SizeComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            Camera.Size size1 = (Camera.Size) lhs;
            Camera.Size size2 = (Camera.Size) rhs;
            return compareWidth(size1, size2);
        }

        public int compareWidth(Camera.Size size1, Camera.Size size2) {
            if (size1.width == size2.width) {
                return 0;
            } else if (size1.width > size2.width) {
                return 1;
            } else {
                return -1;
            }
        }
    }
}
