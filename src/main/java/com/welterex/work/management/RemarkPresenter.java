/*
 * Sends a save request through MicroMarketingApi.saveArticle and reports the reply to a
 * RemarkView, showing loading until an outcome arrives. The presenter is its own callback, so
 * every reply it receives belongs to updateRemark.
 */
package com.welterex.work.management;

import com.welterex.work.R;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.platform.MicroMarketingApi;
import com.welterex.work.platform.MicroMarketingApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.util.Map;

public class RemarkPresenter implements ObjectCallback<BaseModel<String>>, RemarkContract {

    private RemarkView view;
    private MicroMarketingApi repository;

    public RemarkPresenter(RemarkView view) {
        this.view = view;
        this.repository = new MicroMarketingApiImpl();
    }

    @Override
    public void updateRemark(Map<String, Object> map) {
        view.showLoading();
        repository.saveArticle(map, this);
    }

    @Override
    public void onSuccess(BaseModel<String> baseModel) {
        view.hideLoading();
        if (baseModel.getCode() > 0) {
            // The reply's code becomes the id string and its data becomes the remarks: code 12
            // with data "abc" calls showRemarkUpdated("12", "abc").
            view.showRemarkUpdated("" + baseModel.getCode(), baseModel.getData());
            view.showSuccessToast(baseModel.getMsg());
        } else {
            view.showErrorToast(baseModel.getMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        view.hideLoading();
        view.showErrorToast(msg);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void onUnauthorized(String msg) {
        // Unlike the other three outcomes, this one does not call hideLoading.
        view.showError(msg);
    }
}
