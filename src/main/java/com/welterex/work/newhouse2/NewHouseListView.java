/*
 * View that receives new house list data through the DataCallback methods.
 */
package com.welterex.work.newhouse2;

import com.welterex.work.data.model.NewHouseListModel;
import com.welterex.work.base.DataCallback;

public interface NewHouseListView extends DataCallback<NewHouseListModel> {

}
