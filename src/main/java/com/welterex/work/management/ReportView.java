/*
 * View for the report screen: it receives report list data and errors, shows loading and toasts,
 * and receives platforms as name/id pairs.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.data.model.ReportListModel;
import com.welterex.work.base.DataCallback;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

import java.util.List;

public interface ReportView extends DataCallback<ReportListModel>,LoadingView,ToastView{
    void showPlatforms( List<BaseDataModel> data);
}
