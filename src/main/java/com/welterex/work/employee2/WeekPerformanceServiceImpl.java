/*
 * Requests the weekly report with no parameters through the ApiClient singleton. It forwards the
 * parsed list, error text, no-network signal or unauthorized message to the caller's
 * ObjectCallback, with onError reaching it as onFailure.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.WeekTransactionPerformanceListModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeekPerformanceServiceImpl implements WeekPerformanceService
{
    @Override
    public void getWeekTransactionPerformanceList(final ObjectCallback<List<WeekTransactionPerformanceListModel>> callback)
    {
        Map<String, Object> requestParams = new HashMap<>();
        // Unlike the other services here, this path begins with data/ rather than api/; the
        // request still sends an empty map.
        ApiClient.getInstance().request("data/TBargainModule/get_wk_report", requestParams, new ApiClient.RequestCallback<List<WeekTransactionPerformanceListModel>>()
        {
            @Override
            public void onSuccess(List<WeekTransactionPerformanceListModel> modelList)
            {
                // The list is passed on as received.
                callback.onSuccess(modelList);
            }

            @Override
            public void onError(String message)
            {
                callback.onFailure(message);
            }

            @Override
            public void onNoNetwork()
            {
                callback.onNoNetwork();
            }

            @Override
            public void onUnauthorized(String message)
            {
                callback.onUnauthorized(message);
            }
        });
    }
}
