package com.welterex.work.mvp.house;

import com.welterex.work.data.model.SeeHouseDicTrajectoryListModel;
import com.welterex.work.data.model.SeeHouseTrajectoryListModel;

import java.util.List;

/**
 * The viewing trajectory map: estate points, then the viewings at a chosen estate; the loading
 * dialog and the toasts are BaseActivity's.
 */
public interface TrajectoryView {
    void showDicTrajectories(List<SeeHouseDicTrajectoryListModel> models);

    void showTrajectories(List<SeeHouseTrajectoryListModel> models);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showShortToast(String message);

    void showMessageDialog(String message);
}
