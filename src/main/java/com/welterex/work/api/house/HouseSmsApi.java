/*
 * Groups three ApiClient requests about messages for a house: sendSms, saveFlowMessage and
 * getFlowMessageTemplate. Each builds its own parameter map from plain arguments, so callers never
 * supply field names. Each relays the outcome to the caller's ObjectCallback, with onError
 * reported as onFailure. The class implements no interface and is used by creating it directly.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseDetailSendSMSModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields and takes no LifecycleTransformer, so its requests use the ApiClient post
 * overload without one.
 */
public class HouseSmsApi {

    public void sendSms(String phone, String msg, String houseId, ObjectCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        // The same three arguments go out under different keys than in saveFlowMessage: phone,
        // data and id here, versus send_phone, send_msg and id there.
        params.put("phone", phone);
        params.put("data", msg);
        params.put("id", houseId);

        // StringCallback delivers the reply as a raw string, which is passed on unparsed.
        ApiClient.getInstance().post("api/Systems/Sms/PostSms/", params, new ApiClient.StringCallback() {
            @Override
            public void onSuccess(String o) {
                // Routed through deliverSuccess, which only forwards the string to
                // callback.onSuccess.
                deliverSuccess(o);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            // This is a plain helper, not an override, and onSuccess is its only caller.
            public void deliverSuccess(String s) {
                callback.onSuccess(s);
            }

            @Override
            public void onUnauthorized(String what) {
                callback.onUnauthorized(what);
            }
        });
    }

    public void saveFlowMessage(String phone, String msg, String houseId, ObjectCallback<BaseModel<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        // These keys differ from sendSms even though the arguments are the same, so each method
        // must keep its own names.
        params.put("send_phone", phone);
        params.put("send_msg", msg);
        params.put("id", houseId);

        // Posts under the data/ path prefix rather than api/, as getFlowMessageTemplate also does.
        ApiClient.getInstance().post("data/TBargainModule/save_flow_msg/", params, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                callback.onSuccess(baseModel);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String what) {
                callback.onUnauthorized(what);
            }
        });
    }

    public void getFlowMessageTemplate(String houseId, ObjectCallback<HouseDetailSendSMSModel> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only the house id is sent.
        params.put("id", houseId);

        // The reply is parsed into a HouseDetailSendSMSModel, not wrapped in BaseModel like
        // saveFlowMessage's reply.
        ApiClient.getInstance().post("data/TBargainModule/get_flow_msg_temp/", params, new ApiClient.ObjectCallback<HouseDetailSendSMSModel>() {
            @Override
            public void onSuccess(HouseDetailSendSMSModel baseModel) {
                callback.onSuccess(baseModel);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String what) {
                callback.onUnauthorized(what);
            }
        });
    }
}
