/*
 * Upload screen callbacks: form saved, file uploaded with its new id, file at a position deleted.
 */
package com.welterex.work.bargain2;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

import java.io.File;

public interface BargainUploadView extends LoadingView, ToastView {
    void onSaved();
    void onFileUploaded(String id, File file);
    void onFileDeleted(int position);
}
