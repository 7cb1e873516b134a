/*
 * Implements HideTelService over the ApiClient singleton, with one request per method, each under
 * the InternetTelBing path. The list, bind, delete and update calls use a typed RequestCallback
 * and forward the parsed model; the check uses ApiClient.StringCallback and forwards a String
 * instead. Every method builds a fresh HashMap holding only the id and tel values it is given, so
 * callers cannot add fields. In all five, onError reaches the caller as onFailure and the other
 * outcomes keep their names.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HideTelListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HideTelServiceImpl implements HideTelService {
    @Override
    public void getHideTelList(final ObjectCallback<List<HideTelListModel>> callback) {
        // The list request sends an empty map and hands the reply back as a List of
        // HideTelListModel.
        Map<String, Object> requestParams = new HashMap<>();
        ApiClient.getInstance().request("api/Employee/InternetTelBing/List/", requestParams, new ApiClient.RequestCallback<List<HideTelListModel>>() {
            @Override
            public void onSuccess(List<HideTelListModel> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }
        });
    }

    @Override
    public void bindHideTel(String tel, final ObjectCallback<BaseModel<String>> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        // tel is the only value sent; a null tel is still put, since HashMap accepts null values.
        requestParams.put("tel", tel);
        ApiClient.getInstance().request("api/Employee/InternetTelBing/Bind/", requestParams, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }
        });
    }

    @Override
    public void deleteHideTel(String id, final ObjectCallback<BaseModel<String>> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        // id is the only parameter sent for the delete.
        requestParams.put("id", id);
        ApiClient.getInstance().request("api/Employee/InternetTelBing/Delete/", requestParams, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }
        });
    }

    @Override
    public void checkBindHideTel(final ObjectCallback<String> callback) {
        // No parameters are sent for the check.
        Map<String, Object> requestParams = new HashMap<>();
        // This uses StringCallback rather than RequestCallback, so the result arrives as the
        // raw text of data.
        ApiClient.getInstance().request("api/Employee/InternetTelBing/Exits/", requestParams, new ApiClient.StringCallback() {
            @Override
            public void onSuccess(String o) {
                // Success is routed through onResult instead of calling the callback directly;
                // both paths end in callback.onSuccess with the same string.
                onResult(o);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            // onResult is not part of StringCallback (it has no @Override); it exists only on this
            // anonymous class and is reached only from onSuccess above.
            public void onResult(String s) {
                callback.onSuccess(s);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }
        });
    }

    @Override
    public void updateHideTel(String id, String tel, final ObjectCallback<BaseModel<String>> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        // id and tel are sent together, so an update carries both values in one request.
        requestParams.put("id", id);
        requestParams.put("tel", tel);
        ApiClient.getInstance().request("api/Employee/InternetTelBing/Update/", requestParams, new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> response) {
                // The BaseModel is passed on unchanged, and the caller must read the update's
                // outcome from it.
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }
        });
    }
}
