package com.welterex.work.ui.activity.me;

import com.welterex.work.R;
import com.welterex.work.contract.mine.ApplyListPresenterImpl;
import com.welterex.work.contract.mine.ApplyListView;
import com.welterex.work.contract.mine.SubmitView;
import com.welterex.work.data.model.ApplyListModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.ApplyListAdapter;

/**
 * 我的申请: my applications; each row can be edited, resubmitted (both open MyApplyActivity) or
 * deleted.
 */
public class ApplyListActivity extends BaseListPageActivity<ApplyListModel> implements ApplyListView, ApplyListAdapter.OnApplyActionListener {
    private SubmitView presenter;

    @Override
    protected void initConfig() {
        super.initConfig();
        ApplyListAdapter applyListAdapter = new ApplyListAdapter();
        applyListAdapter.setOnApplyActionListener(this);
        adapter = applyListAdapter;
        presenter = new ApplyListPresenterImpl(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_apply_list, true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // An application edited or resubmitted in MyApplyActivity shows its new state.
        refreshFirstPage();
    }

    @Override
    protected void loadData() {
        presenter.loadApplyList(params);
    }

    @Override
    public void onApplyAction(ApplyListModel model) {
        presenter.deleteApply(String.valueOf(model.getId()));
    }

    @Override
    public void onItemRemoved(String id) {
        ((ApplyListAdapter) adapter).removeItemById(id);
    }

}
