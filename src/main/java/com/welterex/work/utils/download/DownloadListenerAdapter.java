/*
 * Gives FileDownloadListener empty pending, progress, paused and warn callbacks, so a subclass
 * such as the anonymous one in DownloadTask writes only completed and error.
 */
package com.welterex.work.utils.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class DownloadListenerAdapter extends FileDownloadListener {
    @Override
    protected void pending(BaseDownloadTask baseDownloadTask, int i, int i1) {

    }

    @Override
    protected void progress(BaseDownloadTask baseDownloadTask, int i, int i1) {

    }

    @Override
    protected void paused(BaseDownloadTask baseDownloadTask, int i, int i1) {

    }

    @Override
    protected void warn(BaseDownloadTask baseDownloadTask) {

    }

}
