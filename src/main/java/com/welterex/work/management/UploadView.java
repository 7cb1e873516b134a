/*
 * Display contract for an upload: loading, toasts and a completion callback.
 */
package com.welterex.work.management;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface UploadView extends LoadingView, ToastView {

    void showUploaded();

}
