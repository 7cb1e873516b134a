/*
 * Shows the personal performance ranking as a list through BaseListActivity's hooks: initConfig
 * creates the presenter and the adapter, loadData asks for the "sec_bargin" ranking, and the
 * presenter's answer reaches showData or showErrorMessage through showList, showNoNetwork or
 * showListError.
 */
package com.welterex.work.ui.activity.main;

import java.util.List;
import com.welterex.work.R;
import com.welterex.work.homepage.EmpRankingAction;
import com.welterex.work.homepage.EmpRankingPresenter;
import com.welterex.work.homepage.EmpRankingView;
import com.welterex.work.data.model.EmpYJRankingListModel;
import com.welterex.work.ui.activity.base.BaseListActivity;
import com.welterex.work.ui.view.adapter.EmpYJRankingListAdapter;

/**
 * 个人业绩排行榜
 */

public class EmpYJRankingListActivity extends BaseListActivity<EmpYJRankingListModel> implements EmpRankingView{

    private EmpRankingAction presenter;

    @Override
    protected void initConfig() {
        super.initConfig();

        presenter = new EmpRankingPresenter(this);
        adapter = new EmpYJRankingListAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        setupToolbarWithRes(R.string.title_emp_yj_ranking_list, true);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Relies on the presenter created in initConfig; the base loadData runs first.
        presenter.loadEmpRanking("sec_bargin");
    }

    @Override
    public void showList(List<EmpYJRankingListModel> datas) {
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
