/*
 * Display contract for a single-file upload check. Its upload errors are kept apart from the toast
 * errors.
 */
package com.welterex.work.homepage;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

/**
 *@description:上传单文件核查
 */
public interface SingleFileUploadView extends LoadingView,ToastView {
    void showUploadSuccess();

    /**
     * Receives the server message when the reply code is zero or below.
     */
    void showUploadError(String message);


}
