/*
 * Posts caller-supplied parameters to the employee MyCenterHome endpoint through the shared
 * ApiClient and delivers an OrgReportModel through an ObjectCallback. loadOrgReport returns void,
 * so every result reaches the caller only through that callback.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.OrgReportModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

/**
 * Relays onUnauthorized, onSuccess and onNoNetwork unchanged and turns onError into onFailure, so
 * callers handle a single error method.
 */
public class OrgReportApiImpl implements OrgReportApi {
    @Override
    public void loadOrgReport(Map<String, Object> pars, final ObjectCallback<OrgReportModel> callback) {
        // The pars map is forwarded without copying or adding keys. Whatever the caller puts in
        // it, including nothing, is what the endpoint receives.
        ApiClient.getInstance().post("api/Employee/Employee/MyCenterHome/", pars, new ApiClient.RequestCallback<OrgReportModel>() {
            @Override
            public void onUnauthorized(String msg) {
                callback.onUnauthorized(msg);
            }

            @Override
            public void onSuccess(OrgReportModel data) {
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
