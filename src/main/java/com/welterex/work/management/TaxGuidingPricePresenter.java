/*
 * Contract for loading tax guiding prices from a query map.
 */
package com.welterex.work.management;

import java.util.Map;

public interface TaxGuidingPricePresenter {
    void loadTaxPrices(Map<String, Object> map);
}
