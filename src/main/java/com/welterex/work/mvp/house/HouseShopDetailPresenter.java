/*
 * Fetches one micro-shop entry and fills the push form with it. loadDetail opens the loading
 * dialog and passes this object as a ParamsResultCallback; every outcome except unauthorized
 * closes it again. Only a non-null detail with a non-null inner model reaches onDetailLoaded;
 * otherwise the dialog just closes with nothing shown.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.api.house.HouseShopApi;
import com.welterex.work.api.house.HouseShopApiImpl;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.data.model.HouseShopDetailModel;

/**
 * Loads a micro-shop entry (api/WeChat/HouseShop/GetHouseShopInFo) into the push form.
 */
public class HouseShopDetailPresenter implements ParamsResultCallback, HouseShopDetailContract {

    private final HouseShopDetailView view;
    private final HouseShopApi api;

    public HouseShopDetailPresenter(HouseShopDetailView view) {
        this.view = view;
        this.api = new HouseShopApiImpl();
    }

    @Override
    public void loadDetail(String houseShopId) {
        view.showLoadingDialog();
        // Request code 0; the callbacks never look at 'what', as only this one request kind
        // exists.
        api.getHouseShopInfo(houseShopId, 0, this);
    }

    @Override
    public <T> void onSuccess(T result, int what) {
        view.hideLoadingDialog();
        // The cast relies on the api delivering a HouseShopDetailModel for this request.
        HouseShopDetailModel detail = (HouseShopDetailModel) result;
        if (detail != null && detail.getModel() != null) {
            view.onDetailLoaded(detail.getModel());
        }
    }

    @Override
    public void onFailure(String error, int what) {
        view.hideLoadingDialog();
        view.showShortToast(error);
    }

    @Override
    public void onNoNetwork(int what) {
        view.hideLoadingDialog();
        view.showShortToast(App.getContext().getString(R.string.no_network));
    }

    @Override
    public void onUnauthorized(String error) {
        view.showMessageDialog(error);
    }
}
