/*
 * Pages through the points log by giving the list base class an IntegralListAdapter and, in
 * loadData, passing its request params to IntegralPresenterImpl, which reports results back
 * through this activity as IntegralView.
 */
package com.welterex.work.ui.activity.me;

import com.welterex.work.R;
import com.welterex.work.contract.mine.MapRequestPresenter;
import com.welterex.work.contract.mine.IntegralPresenterImpl;
import com.welterex.work.contract.mine.IntegralView;
import com.welterex.work.data.model.IntegralListModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.IntegralListAdapter;

/**
 * 我的积分: my points log, a page at a time.
 */
public class IntegralListActivity extends BaseListPageActivity<IntegralListModel> implements IntegralView {
    private MapRequestPresenter presenter;

    @Override
    protected void initConfig() {
        super.initConfig();
        adapter = new IntegralListAdapter();
        presenter = new IntegralPresenterImpl(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_integral_list, true);
    }

    @Override
    protected void loadData() {
        // The base class's params map is passed as is; this activity adds nothing to it.
        presenter.loadIntegralList(params);
    }
}
