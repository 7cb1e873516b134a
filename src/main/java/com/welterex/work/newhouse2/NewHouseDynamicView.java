/*
 * View that receives new house dynamic list data through the DataCallback methods.
 */
package com.welterex.work.newhouse2;

import com.welterex.work.data.model.NewHouseDynamicListModel;
import com.welterex.work.base.DataCallback;

public interface NewHouseDynamicView extends DataCallback<NewHouseDynamicListModel> {

}
