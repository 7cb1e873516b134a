/*
 * Declares login by account with device, location and company details, login by scanned QR code,
 * and a separate attendance call that takes a prepared parameter map; each reports through a typed
 * callback.
 */
package com.welterex.work.api.login;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.LoginModel;
import com.welterex.work.data.model.LoginQrCodeLoginModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface LoginApi {
    void loginByAccount(String account, String pwd, int width, int height, double longitude, double latitude, String address, String ip, String machineCode, String companyCode, ObjectCallback<LoginModel> callback);

    void receiveAttend(Map<String, Object> params, ObjectCallback<BaseModel<String>> callback);

    void loginByQrCode(String qrCode, ObjectCallback<LoginQrCodeLoginModel> callback);
}
