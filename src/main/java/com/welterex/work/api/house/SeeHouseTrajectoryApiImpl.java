/*
 * Implements SeeHouseTrajectoryApi with two list requests over the ApiClient singleton. The
 * dictionary request asks ApiClient to cancel pending requests on its path before posting a map it
 * builds itself. The org request forwards the caller's map unchanged and cancels nothing first.
 * Both hand the parsed list straight to the caller.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.SeeHouseDicTrajectoryListModel;
import com.welterex.work.data.model.SeeHouseTrajectoryListModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state and no LifecycleTransformer, so both requests use the ApiClient post overload
 * without one.
 */
public class SeeHouseTrajectoryApiImpl implements SeeHouseTrajectoryApi {


    /**
     * Delivers SeeHouseDicTrajectoryListModel items for the given filters (empty for the whole
     * organisation).
     */
    @Override
    public void getSeeHouseTrajectoryList(Map<String, Object> params, ObjectCallback<List<SeeHouseDicTrajectoryListModel>> callback) {

        // Unlike getSeeHouseDicTrajectory, nothing is cancelled before this post.
        ApiClient.getInstance().post("api/kehu/SeeHouse/SeeHouseOrg/", params, new ApiClient.ObjectCallback<List<SeeHouseDicTrajectoryListModel>>() {
            @Override
            public void onSuccess(List<SeeHouseDicTrajectoryListModel> seeHouseTrajectoryListModels) {
                // The list is passed on as parsed, with no copying or filtering.
                callback.onSuccess(seeHouseTrajectoryListModels);
            }

            @Override
            public void onError(String message) {
                // The error message is handed to onFailure unchanged.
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

    @Override
    public void getSeeHouseDicTrajectory(String shebei, ObjectCallback<List<SeeHouseTrajectoryListModel>> callback) {

        // This is called before the new post, so the cancel can only reach earlier requests to
        // this path and not the one about to be made.
        ApiClient.getInstance().cancel("api/kehu/SeeHouse/SeeHouseDic/");
        // A new map is built on each call. A null shebei is still stored, because HashMap accepts
        // null values.
        Map<String, Object> params = new HashMap<>();
        params.put("Dic_id", shebei);
        // Delivers SeeHouseTrajectoryListModel items; all four outcomes are forwarded, with
        // onError reported as onFailure.
        ApiClient.getInstance().post("api/kehu/SeeHouse/SeeHouseDic/", params, new ApiClient.ObjectCallback<List<SeeHouseTrajectoryListModel>>() {
            @Override
            public void onSuccess(List<SeeHouseTrajectoryListModel> seeHouseTrajectoryListModels) {
                callback.onSuccess(seeHouseTrajectoryListModels);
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
