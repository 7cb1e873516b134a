/*
 * Sends attendance data through the login API's receiveAttend and reports the reply to a QR login
 * view. loadByToken sends only the token and shows no loading. updateLocation adds longitude,
 * latitude and an address and shows loading first. Both use this presenter as the callback, so
 * their replies share the same handlers. The success and failure handlers call hideLoading even
 * for a loadByToken request, and they report onUpdateComplete or onUpdateFailed to the view.
 */
package com.welterex.work.login;

import com.welterex.work.R;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.api.login.LoginApi;
import com.welterex.work.api.login.LoginApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @description:更新当前位置信息实现类
 */
public class LocationUpdatePresenter implements ObjectCallback<BaseModel<String>>, LocationUpdater {
    private LoginApi api;

    /**
     * A QR login view supplies the loading, toast and update-result methods this presenter needs.
     */
    private QrLoginView view;

    public LocationUpdatePresenter(QrLoginView view) {
        this.view = view;
        this.api = new LoginApiImpl();
    }

    @Override
    public void loadByToken(String token) {
        // Builds a new map per call, so earlier parameters are never carried into a later request.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // No showLoading here, although the shared reply handlers still call hideLoading.
        api.receiveAttend(params, this);
    }

    @Override
    public void updateLocation(String token, double longitude, double latitude, String locationName) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The double coordinates are autoboxed into the Object map.
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // The location name is sent under the key addr.
        params.put("addr", locationName);
        api.receiveAttend(params, this);
    }

    @Override
    public void onSuccess(BaseModel<String> result) {
        view.hideLoading();
        view.showSuccessToast(result.getMsg());
        // The success toast comes before onUpdateComplete, and both run for loadByToken replies
        // too.
        view.onUpdateComplete();
    }

    @Override
    public void onFailure(String message) {
        view.hideLoading();
        view.showErrorToast(message);
        // Reports onUpdateFailed after the toast, so the view learns of the failure as well as
        // showing it.
        view.onUpdateFailed();
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        // Only the toast is shown here; onUpdateFailed is not called for no network.
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onUnauthorized(String token) {
        // Passes the token to showError without calling hideLoading.
        view.showError(token);
    }
}
