package com.welterex.work.mvp.house;

/**
 * An activity that posts a form and gets back a result code (an id); the loading dialog and the
 * toasts are BaseActivity's.
 */
public interface ResultView {
    void showResultCode(String resultCode);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showShortToast(String message);

    void showMessageDialog(String message);
}
