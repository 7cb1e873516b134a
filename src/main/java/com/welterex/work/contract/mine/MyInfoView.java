/*
 * View for the MyInfo screen: shows loaded info, a loading indicator and toasts.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.MyInfoModel;

public interface MyInfoView extends LoadingView, ToastView {
    void showMyInfo(MyInfoModel data);
}
