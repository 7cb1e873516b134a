/*
 * Data callback contract for RewardListModel, with no added methods.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.DataCallback;
import com.welterex.work.data.model.RewardListModel;

public interface RewardView extends DataCallback<RewardListModel> {
}
