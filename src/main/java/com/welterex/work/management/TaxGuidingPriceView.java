/*
 * View that receives tax guiding price data through the DataCallback methods.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.TaxGuidingPriceModel;
import com.welterex.work.base.DataCallback;

public interface TaxGuidingPriceView extends DataCallback<TaxGuidingPriceModel>{

}
