/*
 * Fetches the home page data and shows a loading indicator while the request runs. On success it
 * pushes each part of the result to the view. The esfcj, qyjj, mfkh and lpjj sections reach the
 * view only when the section object and every field checked for it are non-null; otherwise that
 * section's show method is not called. The unread count, notices and zhou list are passed without
 * checks, and the remind count is stored through EmployeeInfo. Failure and no network hide the
 * loading indicator and show an error toast.
 */
package com.welterex.work.homepage;

import com.welterex.work.R;
import com.welterex.work.data.model.HomePageInfoModel;
import com.welterex.work.api.main.HomePageApi;
import com.welterex.work.api.main.HomePageApiImpl;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.base.ObjectCallback;

/**
 *@description:获取首页信息
 */
public class HomePagePresenter implements ObjectCallback<HomePageInfoModel> {
    private HomePageView view;
    private HomePageApi api;

    public HomePagePresenter(HomePageView view) {
        this.view = view;
        this.api = new HomePageApiImpl();
    }


    public void loadHomePage() {
        // Loading is shown before the request; success, failure and no-network replies hide it
        // again.
        view.showLoading();
        api.getHomePageInfo(this);
    }

    @Override
    public void onSuccess(HomePageInfoModel result) {
        view.hideLoading();
        // Uses result directly, so the API must deliver a non-null model on success.
        view.showNoReadCount(result.getNoRead());
        view.showInform(result.getInform());

        // If any one of these four fields is null, for example the current month count, showEsfcj
        // is skipped entirely for this reply.
        if (null != result.getEsfcj() && null != result.getEsfcj().getCurrent_month_count() && null != result.getEsfcj().getCurrent_month_moneys()
                && null != result.getEsfcj().getShang_month_count() && null != result.getEsfcj().getShang_month_moneys()) {
            view.showEsfcj(result.getEsfcj());
        }
        // All five fields, including both names and both prices, must be present before showQyjj
        // is called.
        if (null != result.getQyjj() && null != result.getQyjj().getCurrent_price() && null != result.getQyjj().getName() && null != result.getQyjj().getShang_name()
                && null != result.getQyjj().getShang_price() && null != result.getQyjj().getTitle()) {
            view.showQyjj(result.getQyjj());
        }
        if (null != result.getMfkh() && null != result.getMfkh().getTitle() && null != result.getMfkh().getByNum() && null != result.getMfkh().getByYzNum()
                && null != result.getMfkh().getSyNum()) {
            view.showMfkh(result.getMfkh());
        }
        // The same all-fields rule applies as for qyjj, covering title, both prices and both
        // names.
        if (null != result.getLpjj() && null != result.getLpjj().getTitle() && null != result.getLpjj().getShang_price() && null != result.getLpjj().getName()
                && null != result.getLpjj().getCurrent_price() && null != result.getLpjj().getShang_name()) {
            view.showLpjj(result.getLpjj());
        }
        // The zhou and inform lists are passed without a null check, so the view may receive null.
        view.showZhou(result.getZhou());
        // The count is stored only on success; failure and no-network replies leave the stored
        // value as it was.
        EmployeeInfo.setRemindCount(result.getRemindcount());
    }

    @Override
    public void onFailure(String message) {
        view.hideLoading();
        view.showErrorToast(message);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onUnauthorized(String token) {
        // Passes the token to showError without calling hideLoading.
        view.showError(token);
    }
}
