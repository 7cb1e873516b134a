/*
 * Detail screen states: full-page loading, the detail itself, its error, and a no-network page.
 */
package com.welterex.work.base;

public interface DetailView<T> extends LoadingView {
    void showDetail(T data);
    void showDetailError(String error);
    @Override
    void showError(String error);
    void showPageLoading();
    void hidePageLoading();
    void showNoNetworkPage();
}
