/*
 * Shows the points ranking as a list through BaseListActivity's hooks: initConfig creates the
 * presenter and the adapter, loadData asks for the ranking with no filter argument, and the
 * presenter's answer reaches showData or showErrorMessage through showList, showNoNetwork or
 * showListError.
 */
package com.welterex.work.ui.activity.main;

import java.util.List;
import com.welterex.work.R;
import com.welterex.work.homepage.IntegralRankingAction;
import com.welterex.work.homepage.IntegralRankingPresenter;
import com.welterex.work.homepage.IntegralRankingView;
import com.welterex.work.data.model.IntegralRankingListModel;
import com.welterex.work.ui.activity.base.BaseListActivity;
import com.welterex.work.ui.view.adapter.IntegralRankingListAdapter;

public class IntegralRankingListActivity extends BaseListActivity<IntegralRankingListModel> implements IntegralRankingView{

    private IntegralRankingAction presenter;

    @Override
    protected void initConfig() {
        super.initConfig();

        presenter = new IntegralRankingPresenter(this);
        adapter = new IntegralRankingListAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        setupToolbarWithRes(R.string.title_integral_ranking_list, true);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Relies on the presenter created in initConfig; the base loadData runs first.
        presenter.loadIntegralRanking();
    }

    @Override
    public void showList(List<IntegralRankingListModel> datas) {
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
