package com.welterex.work.mvp.house;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.api.house.HouseSmsApi;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseDetailSendSMSModel;
import com.welterex.work.data.model.base.BaseModel;

/**
 * Loads a flow step's SMS template, saves the edited message with the step (a code above zero lets
 * it be sent) and sends it, all through HouseSmsApi.
 */
public class SmsPresenter implements SmsRequester {

    private final SmsView view;
    private final HouseSmsApi api = new HouseSmsApi();

    public SmsPresenter(SmsView view) {
        this.view = view;
    }

    @Override
    public void requestSmsInfo(String id) {
        api.getFlowMessageTemplate(id, new Callback<HouseDetailSendSMSModel>() {
            @Override
            public void onSuccess(HouseDetailSendSMSModel model) {
                view.showSmsInfo(model);
            }
        });
    }

    @Override
    public void verifySms(String phone, String msg, String id) {
        api.saveFlowMessage(phone, msg, id, new Callback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> result) {
                if (result.getCode() > 0) {
                    view.onSmsVerified();
                } else {
                    view.showError(result.getMsg());
                }
            }
        });
    }

    @Override
    public void sendSms(String phone, String msg, String id) {
        api.sendSms(phone, msg, id, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                view.onSmsSent();
            }
        });
    }

    /** Every failure goes to the view's one error path. */
    private abstract class Callback<T> implements ObjectCallback<T> {
        @Override
        public void onFailure(String error) {
            view.showError(error);
        }

        @Override
        public void onNoNetwork() {
            view.showError(App.getContext().getString(R.string.no_network));
        }

        @Override
        public void onUnauthorized(String message) {
            view.showError(message);
        }
    }
}
