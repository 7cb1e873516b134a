/*
 * Receives compression results per image, keyed by source path; onStart and onFinish are optional
 * no-op hooks.
 */
package com.welterex.work.utils.image;

import java.io.File;

public abstract class CompressCallback {
    protected void onStart() {
    }

    protected abstract void onSuccess(File compressFile, String uncompressedPath);

    protected abstract void onError(String uncompressedPath);

    protected void onFinish() {
    }
}
