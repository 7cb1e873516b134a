/*
 * Loads the picture list of a new house through NewHouseApi and shows it on a NewHousePicView.
 * loadPicList shows loading and passes the lifecycle transformer, house id and type, with this
 * object as the callback. Each of the four callbacks hides loading before it shows the list, the
 * error, the no-network page or the unauthorized error.
 */
package com.welterex.work.newhouse2;

import com.welterex.work.newhouse.NewHouseApi;
import com.welterex.work.newhouse.NewHouseApiImpl;
import com.welterex.work.data.model.NewHousePicListModel;
import com.welterex.work.base.ObjectCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public class NewHousePicPresenterImpl implements ObjectCallback<List<NewHousePicListModel>>, NewHousePicPresenter {

    private NewHousePicView view;
    private NewHouseApi model;

    public NewHousePicPresenterImpl(NewHousePicView view) {
        this.view = view;
        this.model = new NewHouseApiImpl();
    }


    @Override
    public void loadPicList(LifecycleTransformer<String> lifecycle, String houseId, String type) {

        view.showLoading();

        // The list arrives in onSuccess and goes to showDetail as received.
        model.getNewHousePicList(lifecycle, houseId, type, this);

    }

    @Override
    public void onSuccess(List<NewHousePicListModel> model) {
        view.hideLoading();
        view.showDetail(model);
    }

    @Override
    public void onFailure(String msg) {
        view.hideLoading();
        view.showDetailError(msg);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showNoNetworkPage();
    }

    @Override
    public void onUnauthorized(String msg) {
        view.hideLoading();
        view.showError(msg);
    }
}
