/*
 * Loads the reward list for a RewardView by passing the parameter map to the reward service with
 * this presenter as callback. Each reply goes straight to one view method: data, unauthorized
 * error, no-network state or data error, and nothing shows loading.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.RewardListModel;
import com.welterex.work.employee2.RewardService;
import com.welterex.work.employee2.RewardServiceImpl;

import java.util.Map;

/**
 * One instance serves one view; both fields are set only in the constructor.
 */
public class RewardPresenterImpl implements ObjectCallback<RewardListModel>, RewardPresenter {
    private RewardView view;
    private RewardService repository;


    public RewardPresenterImpl(RewardView view) {
        this.view = view;
        this.repository = new RewardServiceImpl();
    }

    @Override
    public void loadRewards(Map<String, Object> params) {
        repository.listRewards(params, this);
    }

    @Override
    public void onSuccess(RewardListModel model) {
        view.showData(model);
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void onFailure(String error) {
        view.showDataError(error);
    }
}
