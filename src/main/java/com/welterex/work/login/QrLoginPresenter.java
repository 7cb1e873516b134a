/*
 * Submits a scanned QR code for login and forwards the outcome to the view. The presenter is its
 * own callback. Success shows a success toast from a string resource and then passes the result to
 * showLoginResult. Failure goes to showQrLoginError, no network to an error toast, and
 * unauthorized to showError. No loading indicator is shown or hidden.
 */
package com.welterex.work.login;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.data.model.LoginQrCodeLoginModel;
import com.welterex.work.api.login.LoginApi;
import com.welterex.work.api.login.LoginApiImpl;
import com.welterex.work.base.ObjectCallback;

/**
 * @description:处理二维码信息类
 */
public class QrLoginPresenter implements ObjectCallback<LoginQrCodeLoginModel>, QrLoginAction {
    private QrLoginView view;
    private LoginApi api;

    public QrLoginPresenter(QrLoginView view) {
        this.view = view;
        this.api = new LoginApiImpl();
    }

    @Override
    public void submitQrCode(String qrCode) {
        // The code string is sent as is, and the reply arrives in the methods below.
        api.loginByQrCode(qrCode, this);
    }

    @Override
    public void onSuccess(LoginQrCodeLoginModel result) {
        // The toast comes before the result is handed to the view.
        view.showSuccessToast(R.string.scan_login_success);
        view.showLoginResult(result);
    }

    @Override
    public void onFailure(String message) {
        view.showQrLoginError(message);
    }

    @Override
    public void onNoNetwork() {
        // The no-network resource is resolved through the app context before being shown as an
        // error toast.
        view.showErrorToast(App.getContext().getString(R.string.no_network));
    }

    @Override
    public void onUnauthorized(String token) {
        view.showError(token);
    }
}
