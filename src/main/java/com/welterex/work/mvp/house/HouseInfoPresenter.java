/*
 * Treats each incoming message as the lookup argument for house room details. It shows loading,
 * asks the house API for the details, and on reply hides loading before showing the house info or
 * an error. Each message gets its own anonymous callback, so concurrent messages each report
 * separately to the same view.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.R;
import com.welterex.work.data.model.HouseInfoFromRoomModel;
import com.welterex.work.api.house.HouseApiImpl;
import com.welterex.work.base.ObjectCallback;

/**
 * @description:房源详情数据加载类
 */
public class HouseInfoPresenter implements MessageListener {

    private HouseInfoView view;
    /**
     * Held as the concrete HouseApiImpl type rather than an interface.
     */
    private HouseApiImpl interactor;

    public HouseInfoPresenter(HouseInfoView view) {
        this.view = view;
        this.interactor = new HouseApiImpl();
    }

    @Override
    public void onMessage(String message) {
        view.showLoading();
        // The message string is passed unchanged as the room lookup argument.
        interactor.getHouseRoomInfo(message, new ObjectCallback<HouseInfoFromRoomModel>() {
            @Override
            public void onSuccess(HouseInfoFromRoomModel result) {
                view.hideLoading();
                view.showHouseInfo(result);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.showErrorToast(message);
            }

            @Override
            public void onNoNetwork() {
                view.hideLoading();
                view.showErrorToast(R.string.no_network);
            }

            // This parameter named message shadows the outer one, so showError receives the
            // callback's value, not the original message.
            @Override
            public void onUnauthorized(String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
