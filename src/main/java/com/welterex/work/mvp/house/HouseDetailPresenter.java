/*
 * Detail, collect, landlord-number and relay-number requests go through HouseInfoApi with this
 * object as callback and a request code, and onSuccess, onFailure and onNoNetwork switch on that
 * code to pick the view call. Only the other-houses list uses its own callback. Only the detail
 * request shows loading and reports failures in place of the page; failures of the rest are
 * toasted.
 */
package com.welterex.work.mvp.house;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.api.house.HouseInfoApi;
import com.welterex.work.api.house.HouseInfoApiImpl;
import com.welterex.work.api.house.HouseListApi;
import com.welterex.work.api.house.HouseListApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.data.model.HouseDetailModel;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.data.model.HouseTelModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.List;
import java.util.Map;

/**
 * Loads a house's detail (api/House/House/GetHouseModel/) and the other houses of its estate,
 * collects it, and fetches the landlord's numbers (api/House/HouseTel/GetList/) or a relay number
 * (api/House/HouseTel/CallTel/) to call.
 */
public class HouseDetailPresenter implements HouseDetailRequester, ParamsResultCallback {

    /**
     * Request codes passed to HouseInfoApi and returned as what; COLLECT has no case of its own
     * and is handled by default.
     */
    private static final int DETAIL = 1;
    private static final int COLLECT = 2;
    private static final int TELS = 3;
    private static final int HIDE_TEL = 4;

    private final HouseDetailView view;
    private final HouseInfoApi api;
    private final HouseListApi listApi;
    /** The ishow flag of the last landlord-number request. */
    private boolean showTel;

    /**
     * Both apis are built with the same lifecycle transformer, tying their requests to the
     * caller's lifecycle.
     */
    public HouseDetailPresenter(LifecycleTransformer<String> lifecycle, HouseDetailView view) {
        this.view = view;
        this.api = new HouseInfoApiImpl(lifecycle);
        this.listApi = new HouseListApiImpl(lifecycle);
    }

    @Override
    public void requestHouseDetail(String houseId) {
        // Only the detail request shows the loading state; its reply later picks empty or content.
        view.showLoading();
        api.getHouseModel(houseId, DETAIL, this);
    }

    @Override
    public void collectHouse(String houseId) {
        api.addCollectHouse(houseId, COLLECT, this);
    }

    @Override
    public void requestLandlordTel(Map<String, Object> params) {
        // Only a Boolean TRUE under ishow counts; a missing key or the text "true" gives false.
        // The flag sits in a field because the reply arrives in the shared onSuccess, so a newer
        // request overwrites it before an older reply is read.
        showTel = Boolean.TRUE.equals(params.get("ishow"));
        api.getHouseTelList(params, TELS, this);
    }

    @Override
    public void requestOtherHouses(Map<String, Object> params) {
        // The other-houses list has its own callback, so its failures go to showError instead of
        // through the request-code dispatch.
        listApi.getHouseList(params, new ObjectCallback<HouseListModel>() {
            @Override
            public void onSuccess(HouseListModel model) {
                view.showHouseList(model);
            }

            @Override
            public void onFailure(String error) {
                view.showError(error);
            }

            @Override
            public void onNoNetwork() {
                view.showError(App.getContext().getString(R.string.no_network));
            }

            @Override
            public void onUnauthorized(String error) {
                view.showError(error);
            }
        });
    }

    @Override
    public void requestHideTelNumber(Map<String, Object> params) {
        api.callHouseTel(params, HIDE_TEL, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void onSuccess(T result, int what) {
        switch (what) {
            case DETAIL:
                // A null detail shows the empty state rather than failing.
                if (result == null) {
                    view.showEmpty();
                } else {
                    view.showContent();
                    view.showHouseDetail((HouseDetailModel) result);
                }
                break;
            case TELS:
                BaseModel<List<HouseTelModel>> tels = (BaseModel<List<HouseTelModel>>) result;
                // Numbers are shown only for code > 0 and a non-empty list; otherwise msg is
                // toasted.
                if (tels.getCode() > 0 && tels.getData() != null && !tels.getData().isEmpty()) {
                    String[] numbers = new String[tels.getData().size()];
                    // Copies tel2 of each entry in order, e.g. two entries give a two-element
                    // array.
                    for (int i = 0; i < numbers.length; i++) {
                        numbers[i] = tels.getData().get(i).getTel2();
                    }
                    view.showTelephones(numbers, showTel);
                } else {
                    view.showErrorToast(tels.getMsg());
                }
                break;
            case HIDE_TEL:
                BaseModel<String> number = (BaseModel<String>) result;
                if (number.getCode() > 0) {
                    view.showMobileNumber(number.getData());
                } else {
                    view.showErrorToast(number.getMsg());
                }
                break;
            default:
                // Reached by COLLECT and any other code; the cast assumes a BaseModel, and msg is
                // shown as success or error by code.
                BaseModel<?> model = (BaseModel<?>) result;
                if (model.getCode() > 0) {
                    view.showSuccessToast(model.getMsg());
                } else {
                    view.showErrorToast(model.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFailure(String error, int what) {
        // A failed detail load replaces the page with the load error; other requests only toast.
        if (what == DETAIL) {
            view.showLoadError(error);
        } else {
            view.showErrorToast(error);
        }
    }

    @Override
    public void onNoNetwork(int what) {
        if (what == DETAIL) {
            view.showLoadError(App.getContext().getString(R.string.no_network));
        } else {
            // Passes the resource id itself; the detail branch above resolves the string first.
            view.showErrorToast(R.string.no_network);
        }
    }

    /**
     * No request code here, so an unauthorized reply to any request goes to showError.
     */
    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }
}
