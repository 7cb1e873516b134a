/*
 * Lists, uploads and deletes contract print files through the shared ApiClient. Each method turns
 * its arguments into a parameter map and relays ApiClient's four outcomes to the caller's callback
 * unchanged. Listing and deleting go through request, while uploading goes through ApiClient's
 * upload method with a single File alongside the map. Each call stands alone; nothing is stored
 * between calls.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HousePrintContractPicFileModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HousePrintFileApiImpl implements HousePrintFileApi {
    @Override
    public void getPrintFileList(String code, ObjectCallback<HousePrintContractPicFileModel> callback) {
        Map<String, Object> map = new HashMap<>();
        // The list is fetched by the code alone, with no paging parameters.
        map.put("code", code);

        ApiClient.getInstance().request("api/Contract/Bargain/GetFileList/", map, new ApiClient.ObjectCallback<HousePrintContractPicFileModel>() {
            @Override
            public void onSuccess(HousePrintContractPicFileModel houseContractPicFileModel) {
                callback.onSuccess(houseContractPicFileModel);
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
                // Inside this anonymous class the parameter code shadows the method's code
                // argument, so code here is the unauthorized code from ApiClient.
                callback.onUnauthorized(code);
            }
        });
    }

    @Override
    public void uploadPrintFile(String id, String code, File file, ObjectCallback<BaseModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", id);
        map.put("houseCode", code);

        // Unlike the other two methods, this one goes through upload, which receives the File
        // alongside the map. The file is not checked here for null or existence.
        ApiClient.getInstance().upload("api/contract/bargain/PrintWordUpload/", map, file,new ApiClient.ObjectCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                callback.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                // A failure message from ApiClient reaches the caller as onFailure with the same
                // text.
                callback.onFailure(msg);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String code) {
                // Here too the inner code parameter shadows the outer code argument; the value
                // forwarded is the unauthorized code, not the house code.
                callback.onUnauthorized(code);
            }
        });
    }

    @Override
    public void deletePrintFile(int id, String code, ObjectCallback<BaseModel> callback) {
        Map<String, Object> map = new HashMap<>() ;
        map.put("code", code);
        // The int id is autoboxed to an Integer when put into the map, so it is stored as a
        // number, not as text.
        map.put("id", id);

        ApiClient.getInstance().request("api/Contract/Bargain/DelPrintBargainFile/", map, new ApiClient.ObjectCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                callback.onSuccess(baseModel);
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
