/*
 * Sends the deal and subscription requests to the server through the shared ApiClient singleton,
 * one request per method, and answers through the caller's callback from inside an anonymous
 * ApiClient.ObjectCallback. Most calls post a form map to a path under data/TBargainModule, while
 * the file upload goes through upload() to a separate api/contract path. Methods that take an id
 * build a fresh map holding it, and methods that take a map post the caller's map as given. The
 * list query is the only method here that calls cancel before posting.
 */
package com.welterex.work.bargain;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ResultCallback;
import com.welterex.work.data.model.BargainDetailModel;
import com.welterex.work.data.model.BargainFileListModel;
import com.welterex.work.data.model.BargainListModel;
import com.welterex.work.data.model.BargainPhoneModel;
import com.welterex.work.data.model.BargainProgressListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each method wraps one ApiClient request and relays its four outcomes to the caller's callback,
 * with onError reported as onFailure. Methods that take a tag return it on success, error and
 * no-network, but not on onUnauthorized.
 */
public class BargainApiImpl implements BargainApi {

    /**
     * The cancel and the post use the same path string, so changing one without the other breaks
     * the pairing. The caller's map is posted as is, with no keys added.
     */
    @Override
    public void getBargainList(Map<String, Object> map, final ObjectCallback<BargainListModel> callback) {
        //取消上次访问的接口
        ApiClient.getInstance().cancel("data/TBargainModule/bargain_list");
        ApiClient.getInstance().post("data/TBargainModule/bargain_list", map, new ApiClient.ObjectCallback<BargainListModel>() {
            @Override
            public void onSuccess(BargainListModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorString) {
                callback.onFailure(errorString);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }

    /**
     * The endpoint is chosen per call by appending the map's typeModel value to
     * data/TBargainModule/, so a typeModel of detail posts to data/TBargainModule/detail. The key
     * stays in the map and is sent with the other parameters. If typeModel is absent, string
     * concatenation yields the path data/TBargainModule/null.
     */
    @Override
    public void getBargainDetail(Map<String, Object> map, final ObjectCallback<BargainDetailModel> callback) {
        ApiClient.getInstance().post("data/TBargainModule/" + map.get("typeModel"), map, new ApiClient.ObjectCallback<BargainDetailModel>() {
            @Override
            public void onSuccess(BargainDetailModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorString) {
                callback.onFailure(errorString);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }

    /**
     * The interface calls this argument id, but it is sent under the key code in a new map. The
     * reply is delivered as a list of file entries.
     */
    @Override
    public void getBargainFiles(String code, final ObjectCallback<List<BargainFileListModel>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        ApiClient.getInstance().post("data/TBargainModule/bargainfiles", map, new ApiClient.ObjectCallback<List<BargainFileListModel>>() {
            @Override
            public void onSuccess(List<BargainFileListModel> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorString) {
                callback.onFailure(errorString);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }

    /**
     * This uses the same key mapping as getBargainFiles, so the argument goes out as code. On
     * success the list of BargainProgressListModel entries reaches the ResultCallback with the tag
     * and with null in the two slots where submitBargainAction passes id and path.
     */
    @Override
    public void getBargainFlowList(String code, final int tag, final ResultCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        ApiClient.getInstance().post("data/TBargainModule/getbargainflowlist", map, new ApiClient.ObjectCallback<List<BargainProgressListModel>>() {
            @Override
            public void onSuccess(List<BargainProgressListModel> response) {
                callback.onSuccess(response, tag, null, null);
            }

            @Override
            public void onError(String errorString) {
                callback.onFailure(errorString, tag);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork(tag);
            }
        });
    }

    /**
     * path selects the action endpoint under data/TBargainModule/, and the id is sent under the
     * key id. Success hands back tag, id and path together, which lets a ResultCallback shared
     * across actions tell which request finished.
     */
    @Override
    public void submitBargainAction(final String id, final String path, final int tag, final ResultCallback callback) {
        Map map = new HashMap<>();
        map.put("id", id);
        ApiClient.getInstance().post("data/TBargainModule/" + path, map, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> response) {
                callback.onSuccess(response, tag, id, path);
            }

            @Override
            public void onError(String errorString) {
                callback.onFailure(errorString, tag);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork(tag);
            }
        });

    }

    /**
     * The customer id goes out under the key code, not id, matching getBargainFiles and
     * getBargainFlowList rather than submitBargainAction and deleteBargainFile.
     */
    @Override
    public void getCustomerTel(String id, final ObjectCallback<BargainPhoneModel> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", id);

        ApiClient.getInstance().post("data/TBargainModule/get_customer_tel", map, new ApiClient.ObjectCallback<BargainPhoneModel>() {
            @Override
            public void onSuccess(BargainPhoneModel response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorString) {
                callback.onFailure(errorString);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });

    }

    /**
     * Posts the caller's map unchanged to save_bargain and passes the BaseModel<String> reply on
     * without inspecting it.
     */
    @Override
    public void saveBargain(Map<String, Object> map, final ObjectCallback<BaseModel<String>> callback) {
        ApiClient.getInstance().post("data/TBargainModule/save_bargain", map, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorString) {
                callback.onFailure(errorString);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });

    }


    /**
     * Unlike the other calls, this one uses ApiClient.upload with the file beside the map. The
     * path lies under api/contract/bargain with a trailing slash rather than under
     * data/TBargainModule.
     */
    @Override
    public void uploadBargainFile(Map<String, Object> map, File file, final ObjectCallback<BaseModel<String>> callback) {

        ApiClient.getInstance().upload("api/contract/bargain/UploadFile/", map, file, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorString) {
                callback.onFailure(errorString);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }

    /**
     * The file entry's id goes out under the key id in a new map. Nothing here changes any list
     * the caller holds.
     */
    @Override
    public void deleteBargainFile(String id, final ObjectCallback<BaseModel<String>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getInstance().post("data/TBargainModule/delete_bargainfiles", map, new ApiClient.ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorString) {
                callback.onFailure(errorString);
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });

    }


}
