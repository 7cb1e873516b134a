package com.welterex.work.utils.download;

import com.liulishuo.filedownloader.a_2;
import com.liulishuo.filedownloader.i;

/**
 * Gives empty bodies for these four callbacks, so subclasses override only the ones they need.
 */
public abstract class DownloadListenerAdapter extends i {
    @Override
    protected void a(a_2 baseDownloadTask, int i, int i1) {

    }

    @Override
    protected void b(a_2 baseDownloadTask, int i, int i1) {

    }

    @Override
    protected void c(a_2 baseDownloadTask, int i, int i1) {

    }

    @Override
    protected void b(a_2 baseDownloadTask) {

    }

}
