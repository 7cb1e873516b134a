package com.welterex.work.ui.activity.newhouse;

import com.welterex.work.R;
import com.welterex.work.data.model.NewHouseReportListModel;
import com.welterex.work.newhouse2.NewHouseReportPresenter;
import com.welterex.work.newhouse2.NewHouseReportPresenterImpl;
import com.welterex.work.newhouse2.NewHouseReportView;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.NewHouseReportListAdapter;

/**
 * 我的报备: the customers I reported to one development (the intent's houseId), with each
 * report's progress.
 */
public class NewHouseReportListActivity extends BaseListPageActivity<NewHouseReportListModel> implements NewHouseReportView {

    private NewHouseReportPresenter presenter;
    private String houseId;

    @Override
    protected void initConfig() {
        super.initConfig();
        houseId = getIntent().getStringExtra("houseId");
        presenter = new NewHouseReportPresenterImpl(this);
        adapter = new NewHouseReportListAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_new_house_report_list, true);
    }

    @Override
    protected void loadData() {
        params.put("house_id", houseId);
        presenter.loadReportList(params);
    }
}
