/*
 * Backs a house list screen: loadHouseList fetches a page through HouseListApi and this object
 * forwards the outcome to the view. Optional parts hang on the four-argument constructor: a
 * HouseSearchRegistry enables register, whose receiver turns broadcast search params into a fresh
 * map and hands them to the registry, and a HouseErrorCallback together with the lifecycle serves
 * cancelCollection, which reports through that callback rather than the list view.
 * setHouseTypeName only changes how load failures are worded.
 */
package com.welterex.work.mvp.house;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.api.house.HouseErrorCallback;
import com.welterex.work.api.house.HouseInfoApi;
import com.welterex.work.api.house.HouseInfoApiImpl;
import com.welterex.work.api.house.HouseListApi;
import com.welterex.work.api.house.HouseListApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads house pages (api/House/House/HouseListMobile/) for a list screen. A search screen sends its
 * params as a BundleParamsData under SEARCH_EXTRA in a local broadcast; the registered list takes
 * them in place of its own.
 */
public class HouseListPresenter implements HouseListContract, ObjectCallback<HouseListModel> {

    /**
     * Extra key under which a search broadcast carries its BundleParamsData; sender and receiver
     * must use the same string.
     */
    public static final String SEARCH_EXTRA = "fsx.intent.extra.SEARCH_HOUSE";

    private final HouseListView<HouseListModel> view;
    private final HouseSearchRegistry registry;
    private final HouseErrorCallback errorCallback;
    private final LifecycleTransformer<String> lifecycle;
    private final HouseListApi api;
    /**
     * String resource id of the list's house kind; zero, the default, leaves failure messages
     * bare.
     */
    private int typeNameRes;

    /**
     * For lists with neither search nor collection handling; register then returns at once.
     */
    public HouseListPresenter(HouseListView<HouseListModel> view) {
        this(null, null, view, null);
    }

    /**
     * Adds search broadcasts, but still supplies no error callback or lifecycle for
     * cancelCollection.
     */
    public HouseListPresenter(HouseListView<HouseListModel> view, HouseSearchRegistry registry) {
        this(null, null, view, registry);
    }

    public HouseListPresenter(LifecycleTransformer<String> lifecycle, HouseErrorCallback errorCallback,
                              HouseListView<HouseListModel> view, HouseSearchRegistry registry) {
        this.lifecycle = lifecycle;
        this.errorCallback = errorCallback;
        this.view = view;
        this.registry = registry;
        this.api = new HouseListApiImpl(lifecycle);
    }

    @Override
    public void loadHouseList(Map<String, Object> params) {
        api.getHouseList(params, this);
    }

    @Override
    public void register(String action) {
        if (registry == null) {
            return;
        }
        registry.registerSearchReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra or a null params map still yields an empty map, so the registry
                // always receives a non-null map, and it is a new map object rather than the one
                // the sender built.
                BundleParamsData data = intent.getParcelableExtra(SEARCH_EXTRA);
                Map<String, Object> params = new HashMap<>();
                if (data != null && data.getParams() != null) {
                    params.putAll(data.getParams());
                }
                registry.applySearchParams(params);
            }
        });
    }

    @Override
    public void cancelCollection(final String houseId) {
        // Needs a non-null errorCallback, which only the four-argument constructor can supply;
        // each outcome below hides the loading this line shows.
        errorCallback.showLoading();
        // A fresh HouseInfoApiImpl per call, bound to the same lifecycle as the list api.
        new HouseInfoApiImpl(lifecycle).deleteCollectHouse(houseId, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> result) {
                errorCallback.hideLoading();
                if (result.getCode() > 0) {
                    // the list drops the row with this id
                    errorCallback.onError(houseId);
                    errorCallback.showSuccessToast(result.getMsg());
                } else {
                    errorCallback.showErrorToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(String error) {
                errorCallback.hideLoading();
                errorCallback.showErrorToast(error);
            }

            @Override
            public void onNoNetwork() {
                errorCallback.hideLoading();
                // showErrorToast is given the resource id here, not a fetched string.
                errorCallback.showErrorToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String error) {
                errorCallback.hideLoading();
                // Unauthorized goes to showError rather than a toast.
                errorCallback.showError(error);
            }
        });
    }

    @Override
    public void setHouseTypeName(int nameRes) {
        this.typeNameRes = nameRes;
    }

    @Override
    public void onSuccess(HouseListModel model) {
        view.showData(model);
    }

    @Override
    public void onFailure(String error) {
        // Prefixes the kind's name with a full-width colon, e.g. a type resource reading "Rent"
        // and the error "timeout" give "Rent：timeout"; with no type set the error passes as is.
        view.showDataError(typeNameRes == 0 ? error : App.getContext().getString(typeNameRes) + "：" + error);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }
}
