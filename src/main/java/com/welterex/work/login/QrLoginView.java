package com.welterex.work.login;

import com.welterex.work.data.model.LoginQrCodeLoginModel;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

/**
 * @description:二维码扫描成功后进行登录
 */
public interface QrLoginView extends LoadingView,ToastView {
    /**
     * 显示扫码登录结果
     */
    void showLoginResult(LoginQrCodeLoginModel loginResult);

    /**
     * 显示登录失败提示信息
     */
    void showQrLoginError(String message);

    /**
     * 位置信息更新失败
     */
    void onUpdateFailed();

    /**
     * 成功更新位置信息
     */
    void onUpdateComplete();
}
