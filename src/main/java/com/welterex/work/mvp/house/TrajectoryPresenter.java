package com.welterex.work.mvp.house;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.api.house.SeeHouseTrajectoryApi;
import com.welterex.work.api.house.SeeHouseTrajectoryApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.SeeHouseDicTrajectoryListModel;
import com.welterex.work.data.model.SeeHouseTrajectoryListModel;

import java.util.List;
import java.util.Map;

/**
 * Loads viewing trajectories: the estates (api/kehu/SeeHouse/SeeHouseOrg/), then one estate's
 * viewings (api/kehu/SeeHouse/SeeHouseDic/).
 */
public class TrajectoryPresenter implements TrajectoryLoader {

    private final TrajectoryView view;
    private final SeeHouseTrajectoryApi api;

    public TrajectoryPresenter(TrajectoryView view) {
        this.view = view;
        this.api = new SeeHouseTrajectoryApiImpl();
    }

    @Override
    public void loadTrajectories(Map<String, Object> params) {
        view.showLoadingDialog();
        api.getSeeHouseTrajectoryList(params, new Callback<List<SeeHouseDicTrajectoryListModel>>() {
            @Override
            public void onSuccess(List<SeeHouseDicTrajectoryListModel> models) {
                view.hideLoadingDialog();
                view.showDicTrajectories(models);
            }
        });
    }

    @Override
    public void loadTrajectoriesFor(String houseDicId) {
        view.showLoadingDialog();
        api.getSeeHouseDicTrajectory(houseDicId, new Callback<List<SeeHouseTrajectoryListModel>>() {
            @Override
            public void onSuccess(List<SeeHouseTrajectoryListModel> models) {
                view.hideLoadingDialog();
                view.showTrajectories(models);
            }
        });
    }

    /** The failure branches the two requests share. */
    private abstract class Callback<T> implements ObjectCallback<T> {
        @Override
        public void onFailure(String error) {
            view.hideLoadingDialog();
            view.showShortToast(error);
        }

        @Override
        public void onNoNetwork() {
            view.hideLoadingDialog();
            view.showShortToast(App.getContext().getString(R.string.no_network));
        }

        @Override
        public void onUnauthorized(String error) {
            view.showMessageDialog(error);
        }
    }
}
