/*
 * Builds file paths under an app folder on external storage, and creates or removes what is found
 * there. Every path starts from getBaseDir, the external storage root joined with the folder name
 * from AppVersionHelper. The folder-returning getters call createDir, so asking for a path also
 * makes its directory. For example, getSubPath with basicdata and basicdata.db yields
 * root/appDir/basicdata/basicdata.db.
 */
package com.welterex.work.utils;

import android.os.Environment;

import com.welterex.mylibraries.datepicker.AppVersionHelper;
import com.welterex.work.App;

import java.io.File;

public final class StorageUtils {

    private static String getExternalRoot() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    private static String getBaseDir() {
        return StorageUtils.getExternalRoot() + "/" + AppVersionHelper.getAppDirName(App.getContext());
    }

    /**
     * Takes a folder relative to the base dir, unlike fileExists, which takes a full path.
     */
    private static boolean dirExists(String path) {
        String dir = getBaseDir() + "/" + path;
        return new File(dir).exists();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * True when the folder already existed or mkdirs made it; false only when creation failed.
     */
    public static boolean ensureDir(String folder) {
        if (!dirExists(folder)) {
            String dir = StorageUtils.getBaseDir() + "/" + folder;
            return new File(dir).mkdirs();
        }

        return true;
    }

    private static String createDir(String folder) {
        String dir = StorageUtils.getBaseDir() + "/" + folder;
        // mkdirs returns false both on failure and when the folder already exists, so the path is
        // returned in both cases.
        if (!new File(dir).mkdirs()) {
            return dir;
        }
        return dir;
    }

    public static String getSubPath(String folder, String subPath) {
        return StorageUtils.createDir(folder) + "/" + subPath;
    }


    //***** 路径 *****//

    // 压缩图片目录
    public static String getCompressImageDir() {
        return StorageUtils.createDir("compress/images");
    }

    // 下载图片地址
    public static String getDownloadImagePath(String imageName) {
        String folder = StorageUtils.createDir("download/images");
        return folder + "/" + imageName;
    }

    // 下载录音地址
    public static String getDownloadAudioPath(String audioName) {
        String folder = StorageUtils.createDir("download/audio");
        return folder + "/" + audioName;
    }

    // 更新文件地址
    public static String getUpdatePath(String updateName) {
        String folder = StorageUtils.createDir("update");
        return folder + "/" + updateName;
    }

    // 删除文件
    public static boolean deleteFile(String path) {
        // A missing file counts as deleted, so true means the file is gone.
        if (fileExists(path)) {
            return new File(path).delete();
        }

        return true;
    }
}
