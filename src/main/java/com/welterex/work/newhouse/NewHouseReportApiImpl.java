/*
 * Posts caller parameters to the NewHouseReport list endpoint through the shared ApiClient and
 * delivers a NewHouseReportListModel. Unlike the house detail calls, it uses the post overload
 * without a LifecycleTransformer.
 */
package com.welterex.work.newhouse;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.NewHouseReportListModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

/**
 * Relays each outcome to the callback. onError becomes onFailure, the rest pass through unchanged.
 */
public class NewHouseReportApiImpl implements NewHouseReportApi {

    @Override
    public void getNewHouseReportList(final Map<String, Object> pars, final ObjectCallback<NewHouseReportListModel> callback) {
        // pars is declared final but is only forwarded here, never read or modified, so the
        // caller's map goes to the request unchanged.
        ApiClient.getInstance().post("api/NewHouse/NewHouseReport/List/", pars, new ApiClient.RequestCallback<NewHouseReportListModel>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(NewHouseReportListModel data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String info) {
                callback.onFailure(info);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }
        });
    }
}
