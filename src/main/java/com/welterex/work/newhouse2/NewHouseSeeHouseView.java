/*
 * View that receives house viewing list data through the DataCallback methods.
 */
package com.welterex.work.newhouse2;

import com.welterex.work.data.model.NewHouseSeeHouseModel;
import com.welterex.work.base.DataCallback;

public interface NewHouseSeeHouseView extends DataCallback<NewHouseSeeHouseModel> {

}
