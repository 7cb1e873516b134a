/*
 * Passes the caller's parameter map to MicroMarketingApi.getArticleList and forwards each of the
 * four outcomes to the matching MicroMarketingArticleView method. It shows no loading indicator
 * and keeps no state; the view's DataCallback methods handle all display.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.MicroMarketingArticleListModel;
import com.welterex.work.platform.MicroMarketingApi;
import com.welterex.work.platform.MicroMarketingApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.util.Map;

public class MicroMarketingArticlePresenter
        implements ObjectCallback<MicroMarketingArticleListModel>, MicroMarketingArticleContract {

    private MicroMarketingArticleView view;
    private MicroMarketingApi repository;

    public MicroMarketingArticlePresenter(MicroMarketingArticleView view) {
        this.view = view;
        this.repository = new MicroMarketingApiImpl();
    }

    @Override
    public void loadList(Map<String, Object> weixinCodes) {
        // The map is forwarded unchanged; the parameter's name has no effect on which keys are
        // sent.
        repository.getArticleList(weixinCodes, this);
    }

    @Override
    public void onSuccess(MicroMarketingArticleListModel model) {
        view.showData(model);
    }

    @Override
    public void onFailure(String msg) {
        view.showDataError(msg);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void onUnauthorized(String msg) {
        view.showError(msg);
    }
}
