package com.welterex.work.ui.activity.newhouse;

import android.content.Intent;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.welterex.work.R;
import com.welterex.work.data.model.NewHouseListModel;
import com.welterex.work.newhouse2.NewHouseListPresenter;
import com.welterex.work.newhouse2.NewHouseListPresenterImpl;
import com.welterex.work.newhouse2.NewHouseListView;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.NewHouseListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * 新房列表: the developments, a page at a time; a tap opens the development's detail.
 */
public class NewHouseListActivity extends BaseListPageActivity<NewHouseListModel> implements NewHouseListView,
        BaseListAdapter.OnItemClickListener<NewHouseListModel> {

    private NewHouseListPresenter presenter;

    @Override
    protected void initConfig() {
        super.initConfig();
        presenter = new NewHouseListPresenterImpl(this);
        adapter = new NewHouseListAdapter();
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_new_house_list, true);
    }

    @Override
    protected void loadData() {
        presenter.loadList(bindUntilEvent(ActivityEvent.DESTROY), params);
    }

    @Override
    public void onItemClick(NewHouseListModel model) {
        Intent intent = new Intent(this, NewHouseActivity.class);
        intent.putExtra("newHouseId", model.getId());
        intent.putExtra("newHouseName", model.getName());
        startActivity(intent);
    }
}
