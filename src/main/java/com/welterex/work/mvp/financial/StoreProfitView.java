/*
 * View contract that gets the store profit list through the shared data callback methods.
 */
package com.welterex.work.mvp.financial;

import com.welterex.work.data.model.StoreProfitListModel;
import com.welterex.work.base.DataCallback;

public interface StoreProfitView extends DataCallback<StoreProfitListModel> {
}
