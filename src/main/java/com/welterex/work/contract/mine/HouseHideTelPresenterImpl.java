/*
 * Shows house tel entries next to the hide tel list, using two requests in a row. loadHideTelList
 * shows loading and asks HouseInfoApi for the house tel list with this presenter as callback. A
 * positive code with a non-empty data list then starts the hide tel request. The view gets both
 * lists only when that second list is also non-empty. Loading stays up across both requests and is
 * hidden on every end branch.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.data.model.HideTelListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.api.house.HouseInfoApi;
import com.welterex.work.api.house.HouseInfoApiImpl;
import com.welterex.work.employee2.HideTelService;
import com.welterex.work.employee2.HideTelServiceImpl;

import java.util.List;
import java.util.Map;

/**
 * Impl of {@link HouseHideTelPresenter}
 *
 * @see HouseHideTelView
 */

public class HouseHideTelPresenterImpl implements ParamsResultCallback,
        HouseHideTelPresenter {

    private HouseHideTelView view;
    private HouseInfoApi model;
    private HideTelService hideTelApi;

    public HouseHideTelPresenterImpl(HouseHideTelView view) {
        this.view = view;
        model = new HouseInfoApiImpl(null);
        hideTelApi = new HideTelServiceImpl();
    }

    @Override
    public void loadHideTelList(Map<String, Object> map) {
        view.showLoading();
        // The loading started here is not hidden until the second request ends or an earlier check
        // fails.
        model.getHouseTelList(map, 0, this);
    }

    @Override
    public void onUnauthorized(String msg) {
        view.hideLoading();
        view.showError(msg);
    }

    /**
     * requestCode is not checked, so any success reply is treated as the house tel list.
     */
    @Override
    public <T> void onSuccess(T result, int requestCode) {
        // final so the inner callback can still read the house data when the second reply arrives.
        final BaseModel baseModel = (BaseModel) result;

        if (baseModel.getCode() > 0) {
            // For example, data with 0 entries stops here with the no-landlord toast, and no
            // second request is made.
            if (baseModel.getData() != null
                    && ((List) baseModel.getData()).size() > 0) {
                // This runs only after a non-empty house list. The hide tel list itself takes no
                // parameters.
                hideTelApi.getHideTelList(new ObjectCallback<List<HideTelListModel>>() {

                    @Override
                    public void onSuccess(List<HideTelListModel> result) {
                        view.hideLoading();
                        // A null or empty second list gives the no-bind toast instead of calling
                        // showHideTelList.
                        if (result != null && result.size() > 0) {
                            // Raw casts: data is treated as a List of HouseTelModel.
                            view.showHideTelList((List) baseModel.getData(), result);
                        } else {
                            view.showErrorToast(R.string.hide_tel_list_no_bind_error_message);
                        }
                    }

                    @Override
                    public void onUnauthorized(String msg) {
                        view.hideLoading();
                        view.showError(msg);
                    }


                    @Override
                    public void onNoNetwork() {
                        view.hideLoading();
                        view.showErrorToast(R.string.no_network);
                    }


                    @Override
                    public void onFailure(String msg) {
                        view.hideLoading();
                        view.showErrorToast(msg);
                    }
                });

            } else {
                view.hideLoading();
                view.showErrorToast(R.string.hide_tel_list_no_get_landlord_error_message);
            }
        } else {
            view.hideLoading();
            // A code of zero or less shows the server message and skips the second request.
            view.showErrorToast(baseModel.getMsg());
        }
    }

    @Override
    public void onFailure(String msg, int requestCode) {
        view.hideLoading();
        view.showErrorToast(msg);
    }

    @Override
    public void onNoNetwork(int requestCode) {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }
}
