/*
 * Reads and sets a single switch through ForceShareApi for a ToggleView. enableAll sends
 * getShareSwitch with an empty map and reports the state the reply carries. enable and disable
 * both go through setStatus, which sends 1 or 0 under "value". Each request shows loading first,
 * and all four of its outcomes hide it again.
 */
package com.welterex.work.management;

import com.welterex.work.R;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.platform.ForceShareApi;
import com.welterex.work.platform.ForceShareApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.util.HashMap;
import java.util.Map;

public class TogglePresenter implements ToggleContract {

    private ToggleView view;
    private ForceShareApi repository;

    public TogglePresenter(ToggleView view) {
        this.view = view;
        this.repository = new ForceShareApiImpl();
    }

    @Override
    public void enableAll() {
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        // The empty map carries no parameters; the state is read from the reply's code.
        repository.getShareSwitch(map, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                view.hideLoading();
                // Only a code of exactly 1 counts as on: code 1 gives showStatus(true), while code
                // 0 or 2 gives showStatus(false). No success toast is shown here, unlike
                // setStatus.
                view.showStatus(baseModel.getCode() == 1);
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
                view.hideLoading();
                view.showError(msg);
            }
        });
    }

    @Override
    public void enable() {
        setStatus(1);
    }

    @Override
    public void disable() {
        setStatus(0);
    }

    /**
     * Shared by enable and disable, so both handle their replies identically.
     */
    private void setStatus(final int value) {
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        // An Integer, 1 for enable and 0 for disable, not a string.
        map.put("value", value);
        repository.setShareSwitch(map, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                view.hideLoading();
                if (baseModel.getCode() > 0) {
                    view.showSuccessToast(baseModel.getMsg());
                } else {
                    // showAll runs only for a reply whose code is 0 or below; onFailure,
                    // onNoNetwork and onUnauthorized do not call it.
                    view.showAll();
                    view.showErrorToast(baseModel.getMsg());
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
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
