/*
 * Detail view contract specialised to MyInfoModel, with no added methods.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.DetailView;
import com.welterex.work.data.model.MyInfoModel;

public interface ContentView extends DetailView<MyInfoModel> {
}
