/*
 * List view contract for HideTelListModel items, with no added methods.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.ListDataCallback;
import com.welterex.work.data.model.HideTelListModel;

public interface HideTelView extends ListDataCallback<HideTelListModel> {
}
