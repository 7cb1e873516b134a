/*
 * Shows a list of houses filtered by parameters handed over in the "matchHouseParams" extra.
 * loadData merges fixed filters with those parameters and asks the presenter for the list. Tapping
 * an item opens its detail page.
 */
package com.welterex.work.ui.activity.house;

import android.os.Bundle;

import com.welterex.work.R;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.mvp.house.HouseListContract;
import com.welterex.work.mvp.house.HouseListPresenter;
import com.welterex.work.mvp.house.HouseListView;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.HouseListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

import java.util.Map;

public class MatchParamsHouseListActivity extends BaseListPageActivity<HouseListModel> implements HouseListView<HouseListModel>, BaseListAdapter.OnItemClickListener {

    private HouseListContract presenter;
    private Map<String, Object> searchParams;

    @Override
    public void onItemClick(Object data) {
        // A tapped item opens its detail page.
        openDetail((HouseListModel) data);
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        showCount(getString(R.string.house_list_effective_count_head_format));
        showCountHead = true;
        presenter = new HouseListPresenter(this);
        adapter = new HouseListAdapter();
        adapter.setOnItemClickListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra is read as BundleParamsData. Without an extras bundle, searchParams stays
            // null and only the fixed filters apply.
            BundleParamsData data = (BundleParamsData) bundle.get("matchHouseParams");
            searchParams = data.getParams();
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbar(getString(R.string.title_match_house), true);
    }

    @Override
    protected void loadData() {
        // The fixed filters go in first, so handed-over parameters with the same keys replace
        // them; for example, a handed-over isSale of 0 wins over 1.
        params.put("isDel", 0);
        params.put("isSale", 1);
        if (searchParams != null) params.putAll(searchParams);
        // state_id defaults to 2 only when neither the existing params nor the handed-over ones
        // set it.
        if (!params.containsKey("state_id")) {
            params.put("state_id", 2);
        }
        presenter.loadHouseList(params);
    }

    public void openDetail(HouseListModel model) {
        // Passes the model's id, code, housedic, status, house type and total price to the detail
        // screen.
        HouseDetailActivity.start(this, model.getId(), model.getCode(), model.getHousedic(), model.getStatus(), model.getHouse_type(), model.getTotal_price(), false);
    }
}
