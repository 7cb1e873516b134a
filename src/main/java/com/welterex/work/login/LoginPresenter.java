/*
 * Logs a user in by account and password and stores the session data the server returns. login
 * checks the network, hides the keyboard, shows loading, and validates the account and then the
 * password before calling the API. startLogin calls the API directly without those steps. Both
 * send the current location from the LocationManager singleton, the IP address, the device IMEI
 * and a fixed literal, with this presenter as callback. On success the token is decoded as a JWT,
 * and credentials, server values and two claims are saved before the view is told login succeeded.
 */
package com.welterex.work.login;

import android.text.TextUtils;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.data.model.LoginModel;
import com.welterex.work.api.login.LoginApi;
import com.welterex.work.api.login.LoginApiImpl;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.manager.LoginStore;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.DeviceInfo;
import com.welterex.work.utils.NetUtil;
import com.welterex.work.utils.jwt.JWT;
import com.welterex.work.utils.location.LocationManager;

/**
 * @description:用户登录类
 */
public class LoginPresenter implements ObjectCallback<LoginModel>, LoginCallback {
    private LoginApi api;
    private LoginView view;

    /**
     * Kept from the latest login or startLogin call so onSuccess can save the credentials that
     * were sent. Overlapping calls leave only the last value here.
     */
    private String account;
    private String password;
    public LoginPresenter(LoginView view) {
        this.view = view;
        this.api = new LoginApiImpl();
    }

    /**
     * 根据账号和密码进行登录
     */
    public void startLogin(String account, String password, int accountType, int clientType) {
        // Records the credentials, but skips the network check, the empty-field checks and the
        // loading indicator that login performs.
        this.account = account;
        this.password = password;
        api.loginByAccount(account, password, accountType, clientType, LocationManager.getInstance().getLongitude(), LocationManager.getInstance().getLatitude(), LocationManager.getInstance().getAddress(), NetUtil.getIpAddress(App.getContext()), DeviceInfo.getImei(App.getContext()),
                "acmehome",this);
    }

    /**
     * 进行登录校验及登录
     */
    @Override
    public void login(String account, String password, int accountType, int clientType) {
        // Checked before anything else, so an offline attempt leaves the credentials unstored and
        // loading never shown.
        if (!view.isNetworkAvailable()) {
            view.showNoNetworkToast();
            return;
        }
        view.hideKeyboard();
        // Stored before validation, so the fields are updated even when a check below rejects the
        // input.
        this.account = account;
        this.password = password;
        // Shown before validation; each empty-field branch hides it again.
        view.showLoading();
        // The account is checked first, so if both fields are empty only the account prompt is
        // shown.
        if (CommonUtils.isEmpty(account)) {
            showAccountEmpty();
        } else if (CommonUtils.isEmpty(password)) {
            showPasswordEmpty();
        } else {
            api.loginByAccount(this.account, this.password, accountType, clientType, LocationManager.getInstance().getLongitude(), LocationManager.getInstance().getLatitude(), LocationManager.getInstance().getAddress(), NetUtil.getIpAddress(App.getContext()), DeviceInfo.getImei(App.getContext()),
                    "acmehome",this);
        }
    }

    /**
     * 若缺少账号提示用户输入账号
     */
    public void showAccountEmpty() {
        view.hideLoading();
        view.showAccountEmpty();
    }

    /**
     * 若缺少密码提示用户输入密码
     */
    public void showPasswordEmpty() {
        view.hideLoading();
        view.showPasswordEmpty();
    }

    @Override
    public void onSuccess(LoginModel result) {
        // The returned token is parsed as a JWT so its claims can be read below.
        JWT jwt = new JWT(result.getToken());
        LoginStore.setAccount(account);
        LoginStore.setPassword(password);
        // Server values, including the messaging settings, company and organisation, are written
        // to LoginStore.
        LoginStore.setSocketUrl(result.getSocketUrl());
        LoginStore.setImAccountType(result.getAccType());
        LoginStore.setImAppId(result.getAppID());
        LoginStore.setImUserSig(result.getUserSig());
        LoginStore.setCompanyName(result.getCompanyName());
        LoginStore.setOrgId(result.getOrgId());
        EmployeeInfo.setEmployeeId(result.getEmId());
        EmployeeInfo.setEmployeeName(result.getName());
        // The stored secret and token come from the key and token claims inside the JWT, not from
        // the raw token string.
        LoginStore.setSecret(jwt.getClaim("key").asString());
        LoginStore.setToken(jwt.getClaim("token").asString());
        // The only view call on this path; hideLoading is not called here.
        view.onLoginSuccess();
    }

    @Override
    public void onFailure(String message) {
        view.hideLoading();
        // A message that contains the text of the setting_machine_code string goes to
        // showMachineCodeError. Null, empty or any other message goes to showLoginError.
        if (!TextUtils.isEmpty(message) && message.contains(App.getContext().getString(R.string.setting_machine_code))) {
            view.showMachineCodeError(message);
        } else {
            view.showLoginError(message);
        }
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        // The no-network string is resolved to text and shown through the login error path, not a
        // toast.
        view.showLoginError(App.getContext().getResources().getString(R.string.no_network));
    }

    @Override
    public void onUnauthorized(String token) {
        // Passes the token to showError without hiding loading.
        view.showError(token);
    }
}
