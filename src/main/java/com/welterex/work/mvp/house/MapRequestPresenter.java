/*
 * Pushes a house to the micro shop, or saves its shop entry, through HouseShopApi. requestMap
 * opens the loading dialog and passes the caller's params with this object as callback. Every
 * answer toasts the server message; a positive code also passes the answer's data, turned into
 * text, to showResultCode.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.api.house.HouseShopApi;
import com.welterex.work.api.house.HouseShopApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

/**
 * Pushes a house to the micro shop or saves its shop entry (api/House/House/PushHouseShop/); on a
 * positive code the view gets the shop entry's id.
 */
public class MapRequestPresenter implements ObjectCallback<BaseModel>, MapRequester {

    private final ResultView view;
    private final HouseShopApi api;

    public MapRequestPresenter(ResultView view) {
        this.view = view;
        this.api = new HouseShopApiImpl();
    }

    @Override
    public void requestMap(Map<String, Object> params) {
        view.showLoadingDialog();
        api.pushHouseShop(params, this);
    }

    @Override
    public void onSuccess(BaseModel result) {
        view.hideLoadingDialog();
        if (result.getCode() > 0) {
            view.showShortToast(result.getMsg());
            // String.valueOf turns any data type into text and null data into the text "null",
            // e.g. a numeric id 42 arrives as "42".
            view.showResultCode(String.valueOf(result.getData()));
        } else {
            view.showShortToast(result.getMsg());
        }
    }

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
        // Unauthorized shows a message dialog rather than a toast.
        view.showMessageDialog(error);
    }
}
