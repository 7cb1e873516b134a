package com.welterex.work.utils;

import android.text.TextUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File checks and content types for uploads and local recordings.
 */
public class FileUtils {

    private static final List<String> AUDIO_EXTENSIONS = Arrays.asList("mp3", "amr", "wav", "m4a", "aac", "ogg", "3gp");

    /**
     * The content type for a file name, from its extension; unknown names are sent as raw bytes.
     */
    public static String getMimeType(String fileName) {
        String type = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
        if (type == null && AUDIO_EXTENSIONS.contains(getExtension(fileName))) {
            type = "audio/" + getExtension(fileName);
        }
        return type == null ? "application/octet-stream" : type;
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * True for an existing file whose extension is a recording format.
     */
    public static boolean isAudioFile(String path) {
        return fileExists(path) && AUDIO_EXTENSIONS.contains(getExtension(path));
    }

    private static String getExtension(String name) {
        if (name == null || name.lastIndexOf('.') < 0) {
            return "";
        }
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
    }
}
