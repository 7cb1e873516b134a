/*
 * Declares the login request with an account, a password and two integer type codes.
 */
package com.welterex.work.login;

/**
 * @description:提交登录参数类型
 */
public interface LoginCallback {
    void login(String account, String password, int accountType, int clientType);
}
