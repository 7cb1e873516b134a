/*
 * Lists the houses of an estate chosen through onHousedicSelected, and loads nothing before that.
 * mapType, read from the intent, sets both the isSale filter and the detail screen that a tapped
 * row opens.
 */
package com.welterex.work.ui.fragment.house;

import com.welterex.work.R;
import com.welterex.work.mvp.house.HouseListContract;
import com.welterex.work.mvp.house.HouseListPresenter;
import com.welterex.work.mvp.house.HouseListView;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseDetailActivity;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.HouseListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class HouseMapFragment extends BaseListPageLazyLoadFragment<HouseListModel>
        implements HouseListView<HouseListModel>, BaseListAdapter.OnItemClickListener {

    private HouseListContract presenter;
    private int mapType;

    public HouseMapFragment() {
    }

    @Override
    protected void onInitData() {
        showCount(getString(R.string.house_list_effective_count_head_format));
        layoutRes = R.layout.fragment_house_map;
        adapter = new HouseListAdapter();
        adapter.setOnItemClickListener(this);
        presenter = new HouseListPresenter(this);
        mapType = getActivity().getIntent().getIntExtra("intent_extra_map_type", 0);
    }

    @Override
    protected void onLoadData() {
        // The base class can trigger a load before any estate is chosen; without housedic_id no
        // request goes out. mapType 0 gives isSale 1, and any other value gives 2.
        if (params.containsKey("housedic_id")) {
            params.put("isFanYe", "false");
            params.put("isDel", 0);
            params.put("isSale", mapType == 0 ? 1 : 2);
            params.put("house_type", -1);
            params.put("state_id", 2);
            presenter.loadHouseList(params);
        }
    }

    public void onHousedicSelected(String id) {
        // Storing the id lets onLoadData pass its check, and refreshFirstPage then reloads from
        // page one.
        params.put("housedic_id", id);
        refreshFirstPage();
    }

    @Override
    public void onItemClick(Object data) {
        HouseListModel item = (HouseListModel) data;
        openHouseDetail(item);
    }

    public void openHouseDetail(HouseListModel model) {
        // Same branch as the isSale filter: 0 opens HouseDetailActivity, and any other value opens
        // RentHouseDetailActivity.
        if (mapType == 0) {
            HouseDetailActivity.start(getActivity(), model.getId(), model.getCode(), model.getHousedic(), model.getStatus(), model.getHouse_type(), model.getTotal_price(), false);
        } else {
            RentHouseDetailActivity.start(getActivity(), model.getId(), model.getCode(), model.getHousedic(), model.getStatus(), model.getHouse_type(), model.getTotal_price(), false);
        }
    }
}
