/*
 * Requests one page of the print contract list by index and size and forwards ApiClient's four
 * outcomes to the caller's callback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.PrintContractListModel;
import com.welterex.work.manager.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class PrintContractListApiImpl implements PrintContractListApi {
    @Override
    public void getPrintContractList(int pageIndex, int pageSize, ObjectCallback<PrintContractListModel> callback) {
        Map<String, Object> map = new HashMap<>() ;
        // Both paging values are autoboxed to Integer and sent as given. There is no range check
        // here, so zero or negative values reach ApiClient unchanged, and this code does not fix
        // whether the first page is 0 or 1.
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        ApiClient.getInstance().request("api/Contract/Bargain/List/", map, new ApiClient.ObjectCallback<PrintContractListModel>() {
            @Override
            public void onSuccess(PrintContractListModel printContractListModel) {
                callback.onSuccess(printContractListModel);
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
