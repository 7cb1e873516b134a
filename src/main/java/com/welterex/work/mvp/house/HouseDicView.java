/*
 * Receives an estate search's results; showLoading and hideLoading bracket each search, and
 * showMessage carries any failure text.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.data.model.HouseDicModel;

import java.util.List;

/**
 * Shows the estates matching a keyword.
 */
public interface HouseDicView {
    void showHouseDics(List<HouseDicModel> dics);

    void showLoading();

    void hideLoading();

    void showMessage(String message);
}
