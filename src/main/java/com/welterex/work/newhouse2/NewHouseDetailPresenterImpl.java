/*
 * Loads a new house detail through NewHouseApi and shows it on a NewHouseDetailView. loadDetail
 * shows loading and passes the lifecycle transformer along with this object as the callback. Each
 * of the four callbacks hides loading before it shows the detail, the error, the no-network page
 * or the unauthorized error.
 */
package com.welterex.work.newhouse2;

import com.welterex.work.newhouse.NewHouseApi;
import com.welterex.work.newhouse.NewHouseApiImpl;
import com.welterex.work.data.model.NewHouseDetailModel;
import com.welterex.work.base.ObjectCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class NewHouseDetailPresenterImpl implements ObjectCallback<NewHouseDetailModel>, NewHouseDetailPresenter {

    private NewHouseDetailView view;
    private NewHouseApi model;

    public NewHouseDetailPresenterImpl(NewHouseDetailView view) {
        this.view = view;
        this.model = new NewHouseApiImpl();
    }


    @Override
    public void loadDetail(LifecycleTransformer<String> lifecycle, String id) {

        view.showLoading();

        // The transformer and id go to the API call together with this callback.
        model.getNewHouseDetail(lifecycle, id, this);

    }

    @Override
    public void onSuccess(NewHouseDetailModel model) {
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
