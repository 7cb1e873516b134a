/*
 * Derives a local file name from a download URL by taking the text after the last "/". When the
 * URL is empty or ends in "/", it falls back to a random UUID plus a type-specific extension.
 */
package com.welterex.work.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class FileNameUtil {
    public static String getImageFileName(@NonNull String url) {
        final String defaultFileNamePostfix = ".jpeg";
        String fileName = extractFileName(url);
        return TextUtils.isEmpty(fileName) ? (CommonUtils.randomUuid() + defaultFileNamePostfix) : fileName;
    }

    public static String getAudioFileName(@NonNull String url) {
        final String defaultFileNamePostfix = ".mp3";
        String fileName = extractFileName(url);
        return TextUtils.isEmpty(fileName) ? (CommonUtils.randomUuid() + defaultFileNamePostfix) : fileName;
    }

    private static String extractFileName(@NonNull String url) {
        if (!TextUtils.isEmpty(url)) {
            // With no "/" the index becomes 0 and the whole string is returned; "a/b.jpeg" gives
            // "b.jpeg", while "a/b/" gives null.
            int index = url.lastIndexOf("/") + 1;
            if (index < url.length()) {
                return url.substring(index);
            }
        }
        return null;
    }
}
