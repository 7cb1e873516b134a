/*
 * Fetches a record list through ApiClient's post method. Each request is bound to the RxLifecycle
 * transformer given at construction, and the four outcomes are relayed to the caller's callback
 * unchanged.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseSoundRecordingModel;
import com.welterex.work.manager.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public class HouseSoundRecordApiImpl implements HouseSoundRecordApi{
    /**
     * Captured once in the constructor and reused for every call, so all requests from one
     * instance are bound to the same lifecycle.
     */
    private LifecycleTransformer<String> lifecycleProvider;

    public HouseSoundRecordApiImpl(LifecycleTransformer<String> lifecycleProvider){
        this.lifecycleProvider = lifecycleProvider;
    }


    @Override
    public void getRecordList(Map<String, Object> map, ObjectCallback<HouseSoundRecordingModel> callback) {
        // post takes the transformer as its first argument, unlike the request method used
        // elsewhere. The map is sent exactly as the caller built it.
        ApiClient.getInstance().post(lifecycleProvider, "api/House/HouseTel/GetRecordList", map, new ApiClient.ObjectCallback<HouseSoundRecordingModel>() {
            @Override
            public void onSuccess(HouseSoundRecordingModel houseSoundRecordingModel) {
                callback.onSuccess(houseSoundRecordingModel);
            }

            @Override
            public void onError(String msg) {
                // ApiClient's onError becomes onFailure for the caller, with the message
                // unchanged.
                callback.onFailure(msg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String code) {
                callback.onUnauthorized(code);
            }
        });
    }
}
