/*
 * Builds the request bodies for the login endpoints and hands them to the shared ApiClient,
 * mapping each client outcome onto the caller's ObjectCallback (onError becomes onFailure, the
 * others pass through). Account login gathers the caller's credentials, screen size, location and
 * device data along with fixed values. QR login takes the account and password from LoginStore
 * instead of parameters. The attendance call forwards the caller's map untouched. Only account
 * login cancels a pending request on its path first.
 */
package com.welterex.work.api.login;

import android.os.Build;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.LoginModel;
import com.welterex.work.data.model.LoginQrCodeLoginModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;
import com.welterex.work.manager.LoginStore;

import java.util.HashMap;
import java.util.Map;

public class LoginApiImpl implements LoginApi {

    @Override
    public void loginByAccount(String account, String pwd, int width, int height, double longitude, double latitude, String addr, String ip, String machineCode, String companyCode, final ObjectCallback<LoginModel> callback) {
        // Cancel uses the same path literal as the request below; the two must change together.
        ApiClient.getInstance().cancel("api/systems/Login/AppLoginAccountNew/");
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("pwd", pwd);
        // visit is 2 for account login; QR login below sends 1.
        params.put("visit", "2");
        params.put("ip", ip);
        params.put("screen_width", width);
        params.put("screen_height", height);
        params.put("machine_code", machineCode);
        params.put("terminal_type", "android");
        params.put("company_code", companyCode);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // OS version and brand are read from android.os.Build at call time, not passed in;
        // model_name carries the brand, not the model.
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("model_name", Build.BRAND);
        // Fixed integer sent with every account login, independent of the caller.
        params.put("app_req_version", 149);
        // A null address is sent as an empty string; the other string fields go in as given, null
        // included.
        params.put("addr", (addr == null ? "" : addr));
        ApiClient.getInstance().request("api/systems/Login/AppLoginAccountNew/", params, new ApiClient.RequestCallback<LoginModel>() {

            @Override
            public void onSuccess(LoginModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String t) {
                callback.onFailure(t);
            }

            @Override
            public void onUnauthorized(String errorMsg) {
                callback.onUnauthorized(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }

    @Override
    public void loginByQrCode(String qrCode, final ObjectCallback<LoginQrCodeLoginModel> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("qrcode", qrCode);
        params.put("visit", "1");
        // Credentials are read from LoginStore at call time rather than passed in, so this call
        // sends whatever LoginStore holds then.
        params.put("account", LoginStore.getAccount());
        params.put("pwd", LoginStore.getPassword());
        ApiClient.getInstance().request("api/systems/Login/QrcodeLoginAccountNew/", params, new ApiClient.RequestCallback<LoginQrCodeLoginModel>() {
            @Override
            public void onError(String t) {
                callback.onFailure(t);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(LoginQrCodeLoginModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onUnauthorized(String errorMsg) {
                callback.onUnauthorized(errorMsg);
            }
        });
    }

    @Override
    public void receiveAttend(Map<String, Object> params, final ObjectCallback<BaseModel<String>> callback) {
        // No cancel and no added keys: the map is sent as the caller built it.
        ApiClient.getInstance().request("api/systems/Login/ReceiveAttend/", params, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String t) {
                // The client's onError reaches the caller as onFailure.
                callback.onFailure(t);
            }

            @Override
            public void onUnauthorized(String errorMsg) {
                callback.onUnauthorized(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }
}
