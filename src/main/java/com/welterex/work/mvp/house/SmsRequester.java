package com.welterex.work.mvp.house;

/**
 * What the progress SMS screen asks for, by bargain flow step id.
 */
public interface SmsRequester {
    void requestSmsInfo(String id);

    void verifySms(String phone, String msg, String id);

    void sendSms(String phone, String msg, String id);
}
