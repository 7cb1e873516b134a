/*
 * Display contract for a multi-file upload: loading, toasts and one success signal.
 */
package com.welterex.work.homepage;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface MultiFileUploadView extends LoadingView,ToastView {
    void showUploadSuccess();
}
