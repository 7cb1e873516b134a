/*
 * Display contract for the home page. It combines the loading and toast views with one show method
 * for each part of the home page model.
 */
package com.welterex.work.homepage;

import com.welterex.work.data.model.HomePageInfoModel;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

import java.util.List;

/**
 *@description:显示首页信息
 */
public interface HomePageView extends LoadingView,ToastView {
    void showNoReadCount(int count);

    /**
     * The shown presenter calls this only when the bean and all of its checked fields are
     * non-null; the same rule applies to the other three bean methods.
     */
    void showEsfcj(HomePageInfoModel.EsfcjBean bean);

    void showLpjj(HomePageInfoModel.LpjjBean bean);

    void showMfkh(HomePageInfoModel.MfkhBean bean);

    void showQyjj(HomePageInfoModel.QyjjBean bean);

    /**
     * May receive null, because the presenter passes the list without checking it.
     */
    void showInform(List<HomePageInfoModel.InformBean> result);

    void showZhou(List<HomePageInfoModel.ZhouBean> result);
}
