/*
 * Loading and toast view that receives, in one call, the house tel list and the hide tel list,
 * shown only when both are non-empty.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.HideTelListModel;
import com.welterex.work.data.model.HouseTelModel;

import java.util.List;

/**
 * View to show Hide tels
 *
 * @see HouseHideTelPresenter
 */

public interface HouseHideTelView extends LoadingView,
        ToastView {
        void showHideTelList(List<HouseTelModel> houseTelModels, List<HideTelListModel> hideTelListModels);
}
