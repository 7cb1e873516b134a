/*
 * Fetches app update info by posting to the update endpoint through the shared ApiClient. It sends
 * two fixed parameters and hands the parsed UpdateInfoModel, or the failure, to the caller's
 * callback. Nothing is cached, so each loadData call makes a new request.
 */
package com.welterex.work.remote;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.UpdateInfoModel;
import com.welterex.work.manager.ApiClient;
import com.welterex.work.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取更新信息实现
 */

public final class AppUpdateRemoteSource implements UpdateDataSource {

    @Override
    public void loadData(final ObjectCallback<UpdateInfoModel> callback) {
        // Built fresh on each call; the same two values are sent every time.
        Map<String, Object> params = new HashMap<>();
        params.put("compCode", "5i5j");
        params.put("system", "android");
        // Each ApiClient outcome maps one-to-one onto the DataCallback, with onError becoming
        // onFailure.
        ApiClient.getInstance().post("ashx/AppUpdate.ashx", params, new ApiClient.ObjectCallback<UpdateInfoModel>() {
            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String message) {
                callback.onUnauthorized(message);
            }

            @Override
            public void onSuccess(UpdateInfoModel data) {
                // Logs before forwarding, so the log line marks that parsing succeeded even if the
                // callback then fails.
                LogUtils.log("更新实体解析完成");
                callback.onSuccess(data);
            }
        });
    }
}
