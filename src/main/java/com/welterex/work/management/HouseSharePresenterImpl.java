/*
 * Requests share data for a house through MicroMarketingApi and passes its title and url to a
 * HouseShareView. share shows loading and registers this object as the callback; onSuccess,
 * onFailure, onNoNetwork and onUnauthorized then update the view.
 */
package com.welterex.work.management;

import com.welterex.work.R;
import com.welterex.work.platform.MicroMarketingApi;
import com.welterex.work.platform.MicroMarketingApiImpl;
import com.welterex.work.data.model.HouseShareModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.base.ObjectCallback;

public class HouseSharePresenterImpl implements ObjectCallback<BaseModel<HouseShareModel>>, HouseSharePresenter {

    private HouseShareView view;
    private MicroMarketingApi service;

    public HouseSharePresenterImpl(HouseShareView view) {
        this.view = view;
        service = new MicroMarketingApiImpl();
    }

    @Override
    public void share(String id, String plartType) {

        view.showLoading();
        // Both arguments go to the service unchanged, with this presenter as the callback.
        service.shareHouse(id, plartType, this);

    }

    @Override
    public void onSuccess(BaseModel<HouseShareModel> model) {
        view.hideLoading();
        // Only a positive code counts as success, and the data read from it supplies both the
        // title and the url given to showShare; any other code shows the message as an error
        // toast.
        if (model.getCode() > 0) {
            HouseShareModel shareModel = model.getData();
            view.showShare(shareModel.getTitle(), shareModel.getUrl());
        } else {
            view.showErrorToast(model.getMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        view.hideLoading();
        view.showErrorToast(msg);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onUnauthorized(String msg) {
        view.showError(msg);
    }
}
