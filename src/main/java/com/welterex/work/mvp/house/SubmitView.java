package com.welterex.work.mvp.house;

/**
 * An activity that posts a form and closes once it is stored; the loading dialog and the toasts
 * are BaseActivity's.
 */
public interface SubmitView {
    void onSubmitDone();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showShortToast(String message);

    void showMessageDialog(String message);
}
