package com.welterex.work.ui.activity.other;

import com.welterex.work.R;
import com.welterex.work.data.model.ReplyRecordListModel;
import com.welterex.work.management.ReplyRecordPresenter;
import com.welterex.work.management.ReplyRecordPresenterImpl;
import com.welterex.work.management.ReplyRecordView;
import com.welterex.work.ui.activity.base.BaseListActivity;
import com.welterex.work.ui.view.adapter.ReplyRecordListAdapter;

import java.util.List;

/**
 * 回复记录: the replies to one work report (extra reportId).
 */
public class ReplyRecordListActivity extends BaseListActivity<ReplyRecordListModel> implements ReplyRecordView {
    private ReplyRecordPresenter presenter;

    @Override
    protected void initConfig() {
        super.initConfig();
        adapter = new ReplyRecordListAdapter();
        presenter = new ReplyRecordPresenterImpl(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_reply_record_list, true);
    }

    @Override
    protected void loadData() {
        params.put("infor_id", getIntent().getStringExtra("reportId"));
        presenter.loadReplyRecords(params);
    }

    @Override
    public void showList(List<ReplyRecordListModel> datas) {
        showData(datas);
    }

    @Override
    public void showNoNetwork() {
        showErrorMessage(getString(R.string.no_network));
    }

    @Override
    public void showListError(String error) {
        showErrorMessage(error);
    }
}
