/*
 * Sends house image requests through the shared ApiClient. Each method builds its own arguments
 * and forwards ApiClient's four outcomes to the caller's callback without changing the payload.
 * The two upload methods build identical houseid and type parameters, pass the file list as a
 * separate argument and differ only in the endpoint path. Deleting sends just an id, while saving
 * hands the MobileUpSavaImg object itself to ApiClient instead of a map.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.MobileUpSavaImg;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseImageApiImpl implements HouseImageApi{
    @Override
    public void uploadImages(String houseId, String type, List<File> files,
                             ObjectCallback<BaseModel<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The keys are passed to ApiClient exactly as spelled here, including the lower-case
        // houseid, so renaming one changes the request.
        params.put("houseid", houseId);
        params.put("type", type);
        // This overload takes the file list next to the parameter map. The list is handed over as
        // given, with no check here for null or empty.
        ApiClient.getInstance().request("api/House/House/MobileUploadImg/", params, files,new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                callback.onSuccess(stringBaseModel);
            }

            @Override
            public void onError(String msg) {
                // ApiClient's onError is renamed onFailure for the caller, and the message passes
                // through untouched.
                callback.onFailure(msg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String code) {
                // Only the code string passes through for unauthorized results; how to react is
                // left to the caller.
                callback.onUnauthorized(code);
            }
        });
    }

    @Override
    public void uploadAllImages(String houseId, String type, List<File> files, ObjectCallback<BaseModel<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("houseid", houseId);
        params.put("type", type);
        ApiClient.getInstance().request("api/House/House/MobileUploadAllImg/", params, files,new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                callback.onSuccess(stringBaseModel);
            }

            @Override
            public void onError(String msg) {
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

    @Override
    public void deleteHouseImage(String id, ObjectCallback<BaseModel<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The image id is the only parameter; no house id is sent with it.
        params.put("id", id);
        ApiClient.getInstance().request("api/House/House/DelHouseImg/", params, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                callback.onSuccess(stringBaseModel);
            }

            @Override
            public void onError(String msg) {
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

    @Override
    public void saveHouseImage(MobileUpSavaImg img, ObjectCallback<BaseModel<String>> callback) {
        // The model object goes to ApiClient directly rather than through a parameter map, so
        // handling its fields is left to ApiClient.
        ApiClient.getInstance().request("api/House/House/SaveHouseImg/", img, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                callback.onSuccess(stringBaseModel);
            }

            @Override
            public void onError(String msg) {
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
