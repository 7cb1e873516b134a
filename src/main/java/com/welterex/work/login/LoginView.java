package com.welterex.work.login;

import com.welterex.work.base.LoadingView;

/**
 * @description: 登录输入类
 */
public interface LoginView extends LoadingView {
    /**
     * 提示用户输入账号
     */
    void showAccountEmpty();

    /**
     * 出现登陆错误
     */
    void showLoginError(String message);

    /**
     * 提示用户输入密码
     */
    void showPasswordEmpty();

    /**
     * 机器码异常
     */
    void showMachineCodeError(String message);

    /**
     * 登录成功，
     */
    void onLoginSuccess();

    /**
     * 隐藏键盘
     */
    void hideKeyboard();
    /**
     * 判定当前网络是否可用
     *
     * @return true：有网 false: 无网
     */
    boolean isNetworkAvailable();

    /**
     * 网络不可用，提示用户打开网络
     */
    void showNoNetworkToast();
}
