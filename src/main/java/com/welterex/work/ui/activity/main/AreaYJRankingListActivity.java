/*
 * Shows the area performance ranking as a list by filling BaseListActivity's hooks: initConfig
 * creates the presenter and the list adapter, loadData asks the presenter for the "sec_bargin"
 * ranking, and the presenter answers through showList, showNoNetwork or showListError, which pass
 * the outcome to the base class's showData or showErrorMessage.
 */
package com.welterex.work.ui.activity.main;

import java.util.List;
import com.welterex.work.R;
import com.welterex.work.data.model.AreaYJRankingListModel;
import com.welterex.work.homepage.AreaRankingAction;
import com.welterex.work.homepage.AreaRankingPresenter;
import com.welterex.work.homepage.AreaRankingView;
import com.welterex.work.ui.activity.base.BaseListActivity;
import com.welterex.work.ui.view.adapter.AreaYJRankingListAdapter;

public class AreaYJRankingListActivity extends BaseListActivity<AreaYJRankingListModel> implements AreaRankingView{

    private AreaRankingAction presenter;

    @Override
    protected void initConfig() {
        super.initConfig();

        presenter = new AreaRankingPresenter(this);
        adapter = new AreaYJRankingListAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        setupToolbarWithRes(R.string.title_area_yj_ranking_list, true);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Relies on the presenter created in initConfig; the base loadData runs first.
        presenter.loadAreaRanking("sec_bargin");
    }

    @Override
    public void showList(List<AreaYJRankingListModel> datas) {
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
