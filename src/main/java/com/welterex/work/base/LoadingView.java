/*
 * A screen with a short loading indicator and a general error message.
 */
package com.welterex.work.base;

public interface LoadingView {
    void showLoading();
    void hideLoading();
    void showError(String error);
}
