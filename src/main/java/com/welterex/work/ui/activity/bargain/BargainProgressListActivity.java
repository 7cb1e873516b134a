package com.welterex.work.ui.activity.bargain;

import android.content.Intent;

import com.welterex.work.R;
import com.welterex.work.bargain2.BargainProgressActionListener;
import com.welterex.work.bargain2.BargainProgressPresenter;
import com.welterex.work.bargain2.BargainProgressView;
import com.welterex.work.data.model.BargainProgressListModel;
import com.welterex.work.ui.activity.base.BaseListActivity;
import com.welterex.work.ui.view.adapter.BargainProgressListAdapter;

import java.util.List;

/**
 * 成交进度 of the bargain in extra "bargainCode": the flow steps in order. Checking the next step
 * finishes it (action over_flow), unchecking the last finished one takes it back (unover_flow); the
 * SMS icon of a step opens BargainSendSmsActivity with the step's id.
 */
public class BargainProgressListActivity extends BaseListActivity<BargainProgressListModel> implements BargainProgressView,
        BargainProgressListAdapter.OnBargainProgressActionListener, BargainProgressListAdapter.OnSendItemClickListener {

    private BargainProgressActionListener presenter;
    private BargainProgressListAdapter progressAdapter;
    private String bargainCode;

    @Override
    protected void initConfig() {
        super.initConfig();
        bargainCode = getIntent().getStringExtra("bargainCode");
        presenter = new BargainProgressPresenter(this);
        progressAdapter = new BargainProgressListAdapter();
        progressAdapter.setOnBargainProgressItemClickListener(this);
        progressAdapter.setOnSendItemClickListener(this);
        adapter = progressAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_bargain_progress, true);
    }

    @Override
    protected void loadData() {
        presenter.loadProgress(bargainCode);
    }

    @Override
    public void onProgressChecked(BargainProgressListModel model) {
        presenter.submitProgress(model.getId(), "over_flow");
    }

    @Override
    public void onProgressUnchecked(BargainProgressListModel model) {
        presenter.submitProgress(model.getId(), "unover_flow");
    }

    @Override
    public void onSend(BargainProgressListModel model) {
        startActivity(new Intent(this, BargainSendSmsActivity.class).putExtra("id", model.getId()));
    }

    @Override
    public void onActionSuccess(String id, String path) {
        progressAdapter.updateProgress(id, path);
    }

    @Override
    public void onActionFailed() {
        adapter.clearItems();
        loadData();
    }

    @Override
    public void showList(List<BargainProgressListModel> datas) {
        showData(datas);
    }

    @Override
    public void showListError(String error) {
        showErrorMessage(error);
    }

    @Override
    public void showNoNetwork() {
        showErrorMessage(getString(R.string.no_network));
    }

}
