/*
 * Declares one callback-based lookup that returns tax guiding price data as a
 * TaxGuidingPriceModel.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.TaxGuidingPriceModel;

import java.util.Map;

public interface TaxPriceApi {
    void loadTaxGuidingPrice(Map<String, Object> params, final ObjectCallback<TaxGuidingPriceModel> callback);
}
