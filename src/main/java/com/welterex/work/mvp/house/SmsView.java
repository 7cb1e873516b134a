package com.welterex.work.mvp.house;

import com.welterex.work.data.model.HouseDetailSendSMSModel;

/**
 * The progress SMS screen: the template to edit, then the two steps of sending (the message is
 * saved with the flow step, then sent). Any failure arrives as showError.
 */
public interface SmsView {
    void showSmsInfo(HouseDetailSendSMSModel model);

    void onSmsVerified();

    void onSmsSent();

    void showError(String message);
}
