package com.welterex.work.ui.activity.newhouse;

import com.welterex.work.R;
import com.welterex.work.data.model.NewHouseSeeHouseModel;
import com.welterex.work.newhouse2.NewHouseSeeHousePresenter;
import com.welterex.work.newhouse2.NewHouseSeeHousePresenterImpl;
import com.welterex.work.newhouse2.NewHouseSeeHouseView;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.NewHouseSeeHouseListAdapter;

/**
 * 带看记录: the viewings of one development (the intent's houseDicId), a page at a time.
 */
public class NewHouseSeeHouseListActivity extends BaseListPageActivity<NewHouseSeeHouseModel> implements NewHouseSeeHouseView {

    private NewHouseSeeHousePresenter presenter;
    private String houseDicId;

    @Override
    protected void initConfig() {
        super.initConfig();
        houseDicId = getIntent().getStringExtra("houseDicId");
        presenter = new NewHouseSeeHousePresenterImpl(this);
        adapter = new NewHouseSeeHouseListAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_new_house_see_house_list, true);
    }

    @Override
    protected void loadData() {
        params.put("housedic_id", houseDicId);
        presenter.loadSeeHouseList(params);
    }
}
