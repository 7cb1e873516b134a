package com.welterex.work.mvp.house;

import com.welterex.work.base.LoadingView;

/**
 * Shows a house's pictures; showError carries any failure's text.
 */
public interface HousePicView<T> extends LoadingView {
    void showContent();

    void showPics(T pics);
}
