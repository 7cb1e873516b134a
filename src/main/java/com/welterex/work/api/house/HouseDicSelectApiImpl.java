/*
 * Fetches selectable unit or building items for a keyword. Both public methods delegate to one
 * helper and differ only in the endpoint path they pass. The caller's tag is carried into the
 * callback, so one callback instance can tell which request a result belongs to.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.data.model.SelectItemModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseDicSelectApiImpl implements HouseDicSelectApi {

    @Override
    public void selectUnit(String keyword, int tag, ParamsResultCallback callback){
        loadSelectItems("api/systems/HouseDic/UnitSelected/", keyword, tag, callback);
    }

    @Override
    public void selectBuilding(String keyword, int tag, ParamsResultCallback callback) {
        loadSelectItems("api/systems/HouseDic/BuildSelected/", keyword, tag, callback);
    }

    /**
     * Sends the keyword under the single key params and expects a list of SelectItemModel back.
     */
    private void loadSelectItems(String url, String keyword, int tag, ParamsResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("params", keyword);
        ApiClient.getInstance().request(url, params, new ApiClient.ObjectCallback<List<SelectItemModel>>() {
            @Override
            public void onSuccess(List<SelectItemModel> selectItemModelList) {
                // The tag is returned unchanged on success, failure and no-network.
                callback.onSuccess(selectItemModelList, tag);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg, tag);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork(tag);
            }

            @Override
            public void onUnauthorized(String code) {
                // Unauthorized results drop the tag; only the code reaches the callback.
                callback.onUnauthorized(code);
            }
        });
    }
}
