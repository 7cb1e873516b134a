/*
 * Starts a FileDownloader task that saves a URL to a path and reports how it ends to a
 * DownloadCallback. Completion reports the requested path, and an error reports the throwable's
 * message, which may be null.
 */
package com.welterex.work.utils.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

public final class DownloadTask {

    public interface DownloadCallback {
        void onSuccess(String localPath);

        void onFailure(String message);
    }

    private DownloadCallback listener;

    public void setListener(DownloadCallback listener) {
        this.listener = listener;
    }

    /**
     * setListener must be called first, because both callbacks call listener directly with no null
     * check.
     */
    public void download(final String url, final String path) {
        FileDownloader.getImpl().create(url).setPath(path).setListener(new DownloadListenerAdapter() {
            @Override
            protected void completed(BaseDownloadTask baseDownloadTask) {
                listener.onSuccess(path);
            }

            @Override
            protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                listener.onFailure(throwable.getMessage());
            }
        }).start();
    }
}
