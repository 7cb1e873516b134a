/*
 * Screen contract that shows a list of BaseDataModel or an empty state, with loading and toasts.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

import java.util.List;

public interface BaseDataView extends LoadingView, ToastView {

    void showData(List<BaseDataModel> data);

    void showEmpty();

}
