/*
 * View contract that combines loading, toast and detail display of T with three callbacks: a
 * picture file is ready, a cancel happened, and a picture upload finished.
 */
package com.welterex.work.remote;

import com.welterex.work.base.DetailView;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.HousePrintContractPicFileModel;

public interface HousePrintContractView<T> extends LoadingView, ToastView, DetailView<T> {

    void onPicFileReady(HousePrintContractPicFileModel printContractPicFileModel);
    void onCancel();

    void onPicUploaded();

}
