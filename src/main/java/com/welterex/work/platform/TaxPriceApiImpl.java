/*
 * Implements TaxPriceApi with a single request to the Peer TaxList path through the shared
 * ApiClient. Every outcome is passed to the caller, with onError turned into onFailure.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.TaxGuidingPriceModel;
import com.welterex.work.manager.ApiClient;

import java.util.Map;

public class TaxPriceApiImpl implements TaxPriceApi {
    @Override
    public void loadTaxGuidingPrice(Map<String, Object> params, final ObjectCallback<TaxGuidingPriceModel> callback) {
        // The caller's params map is the whole query; nothing is added or validated before it is
        // sent.
        ApiClient.getInstance().request("api/Oa/Peer/TaxList", params, new ApiClient.RequestCallback<TaxGuidingPriceModel>() {
            @Override
            public void onError(String errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onNoNetwork() {
                callback.onNoNetwork();
            }

            @Override
            public void onSuccess(TaxGuidingPriceModel obj) {
                callback.onSuccess(obj);
            }

            @Override
            public void onUnauthorized(String errorInfo) {
                callback.onUnauthorized(errorInfo);
            }
        });
    }
}
