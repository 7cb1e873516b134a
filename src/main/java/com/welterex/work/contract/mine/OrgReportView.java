/*
 * View for the OrgReport screen: shows the loaded report, a loading indicator and toasts.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.OrgReportModel;

public interface OrgReportView extends LoadingView, ToastView {
    void showOrgReport(OrgReportModel model);
}
