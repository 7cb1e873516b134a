/*
 * Compresses a list of image files with Luban into StorageUtils.getCompressImageDir(). Each
 * outcome goes to a CompressCallback together with the source path it came from, and onFinish
 * follows once every path has had a result.
 */
package com.welterex.work.utils.image;

import android.content.Context;
import android.support.annotation.NonNull;

import com.welterex.work.utils.StorageUtils;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompressor {

    public static void compress(@NonNull final Context context, @NonNull final List<String> paths, @NonNull final CompressCallback callback) {
        Luban.with(context)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(StorageUtils.getCompressImageDir())
                .setCompressListener(new OnCompressListener() {

                    // index pairs results with paths by counting, so it assumes exactly one
                    // callback per path, in the order of paths. With two paths the results map to
                    // paths.get(0) and then paths.get(1), and index reaching 2 triggers onFinish.
                    // An empty list never reaches onFinish.
                    private int index = 0;

                    @Override
                    public void onStart() {
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        callback.onSuccess(file, paths.get(index));
                        advance();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(paths.get(index));
                        advance();
                    }

                    private void advance() {
                        index++;
                        if (index == paths.size()) {
                            callback.onFinish();
                        }
                    }
                })
                .launch();

    }
}
