package com.welterex.work.mvp.house;

/**
 * A viewing (see-house) form: photos are uploaded one by one, then the form is posted; the loading
 * dialog and the toasts are BaseActivity's.
 */
public interface FormView {
    /** The record is stored; the form closes. */
    void clearForm();

    /** One photo is stored under this id and served at this path. */
    void showUploadResult(String id, String path);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showShortToast(String message);

    void showMessageDialog(String message);
}
