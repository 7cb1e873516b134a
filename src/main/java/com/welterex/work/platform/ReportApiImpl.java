/*
 * Implements ReportApi over the shared ApiClient, sending every call to a data/OAModule path
 * rather than the api prefix used by the other data sources here. Four methods pass the caller's
 * map, or an empty one, straight through, and saveReportReply alone builds its own two-key map.
 * Each request callback passes the four outcomes to the caller unchanged, with onError becoming
 * onFailure, and no state is kept between calls.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.ReplyRecordListModel;
import com.welterex.work.data.model.ReportListModel;
import com.welterex.work.data.model.ReportPlatformListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportApiImpl implements ReportApi {
    @Override
    public void getReportPlatformList(final ObjectCallback<List<ReportPlatformListModel>> callback) {
        // Takes no caller input: a new empty HashMap is sent, so the platform list cannot be
        // filtered through this method.
        ApiClient.getInstance().request("data/OAModule/get_report_platform", new HashMap<>(), new ApiClient.RequestCallback<List<ReportPlatformListModel>>() {
            @Override
            public void onError(String errorInfo) {
                // The callback must be non-null, since every branch calls straight into it without
                // a check.
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(List<ReportPlatformListModel> obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void loadReportList(Map<String, Object> params, final ObjectCallback<ReportListModel> callback) {
        // The caller's map is sent unchanged; unlike PostBarApiImpl.loadReplyList, nothing is
        // added to it here.
        ApiClient.getInstance().request("data/OAModule/get_report_list",params,new ApiClient.RequestCallback<ReportListModel>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(ReportListModel obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void loadReportReplies(Map<String, Object> params, final ObjectCallback<List<ReplyRecordListModel>> callback) {
        // Replies come back as a list of ReplyRecordListModel; an empty list is passed on as a
        // success, not turned into a failure.
        ApiClient.getInstance().request("data/OAModule/get_reply",params,new ApiClient.RequestCallback<List<ReplyRecordListModel>>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(List<ReplyRecordListModel> obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void saveReportReply(String infor_id, String contents, final ObjectCallback<BaseModel<String>> callback) {
        // Builds a new map with exactly two keys. For example, saveReportReply("15", "Done", cb)
        // sends {infor_id="15", contents="Done"}. Null arguments are still stored, since HashMap
        // accepts null values.
        Map<String,Object> param = new HashMap<String, Object>();
        param.put("infor_id",infor_id);
        param.put("contents",contents);
        ApiClient.getInstance().request("data/OAModule/save_report_reply",param,new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(BaseModel<String> obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }

    @Override
    public void saveReportInfo(Map<String, Object> params, final ObjectCallback<BaseModel<String>> callback) {
        // Report fields come wholly from the caller's map, which goes to the save_report_infor
        // path as given.
        ApiClient.getInstance().request("data/OAModule/save_report_infor",params,new ApiClient.RequestCallback<BaseModel<String>>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(BaseModel<String> obj) {
                // The BaseModel<String> reply is forwarded without inspection, so the caller reads
                // whatever it holds.
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }
}
