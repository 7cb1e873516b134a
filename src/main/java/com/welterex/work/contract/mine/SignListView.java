/*
 * Data callback contract for SignListModel, with no added methods.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.DataCallback;
import com.welterex.work.data.model.SignListModel;

public interface SignListView extends DataCallback<SignListModel> {
}
