/*
 * Data callback contract for IntegralListModel, with no added methods.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.DataCallback;
import com.welterex.work.data.model.IntegralListModel;

public interface IntegralView extends DataCallback<IntegralListModel> {
}
