package com.welterex.work.mvp.house;

import java.io.File;

/**
 * The follow-up form: a recording file is uploaded, then the form is posted; the loading dialog and
 * the toasts are BaseActivity's.
 */
public interface PhotoUploadView {
    /** The follow-up is stored; the form closes. */
    void clearPhoto();

    /** The file is stored under this id. */
    void showPhoto(String id, File file);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showShortToast(String message);

    void showMessageDialog(String message);
}
