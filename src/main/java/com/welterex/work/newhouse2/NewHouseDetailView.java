/*
 * Detail view specialised for a NewHouseDetailModel.
 */
package com.welterex.work.newhouse2;

import com.welterex.work.data.model.NewHouseDetailModel;
import com.welterex.work.base.DetailView;

public interface NewHouseDetailView extends DetailView<NewHouseDetailModel> {

}
