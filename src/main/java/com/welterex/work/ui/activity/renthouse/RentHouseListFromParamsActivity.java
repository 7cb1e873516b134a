/*
 * Shows the same rental-house list as RentHouseListActivity, but with filters supplied by the
 * caller and no menu, search or add entries. initConfig reads a BundleParamsData passed under the
 * "params" extra, and loadData merges its map over the defaults before each query to
 * HouseListPresenter. Clicking a row opens the house detail screen.
 */
package com.welterex.work.ui.activity.renthouse;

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

public class RentHouseListFromParamsActivity extends BaseListPageActivity<HouseListModel> implements HouseListView<HouseListModel>, BaseListAdapter.OnItemClickListener {
    private HouseListContract presenter;
    /**
     * Null when the intent has no extras or no "params" entry; loads then use the defaults alone.
     */
    private Map<String, Object> extraParams;

    @Override
    public void onItemClick(Object data) {
        openHouseDetail((HouseListModel)data);
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        showCount(getString(R.string.rent_house_list_effective_count_head_format));
        setSearchKeyword(getString(R.string.rent_house_list_count_head_format));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            BundleParamsData paramsData = (BundleParamsData) bundle.get("params");
            if (paramsData != null){
                extraParams = paramsData.getParams();
            }
        }
        params.put("state_id", 2);
        showCountHead = true;
        presenter = new HouseListPresenter(this);
        presenter.setHouseTypeName(R.string.rent_house_list_rent_house);
        adapter = new HouseListAdapter();
        //整体item选中事件
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_rent_house_list, true);
    }

    @Override
    protected void loadData() {
        params.put("isDel", 0);
        params.put("isSale", 2);
        if (!params.containsKey("house_type"))
            params.put("house_type", -1);
        // Merged last, so caller values override the defaults: an extra house_type of 2 replaces
        // -1, and an extra state_id replaces 2.
        if (extraParams != null)
            params.putAll(extraParams);
        presenter.loadHouseList(params);
    }

    public void openHouseDetail(HouseListModel model){
        RentHouseDetailActivity.start(this,model.getId(),model.getCode(),model.getHousedic(),
                model.getStatus(),model.getHouse_type(),
                model.getTotal_price(),false);
    }

}
