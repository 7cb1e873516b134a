/*
 * Shows the houses matching a search and lets the user narrow them with four drop-down filters:
 * area, price, more options and ordering. initRecyclerView wires the filter bar and popups, then
 * seeds params and the heading from the "params" extra. Popup choices are merged into params by
 * onFilterChanged. A new search from the search screen arrives by local broadcast and replaces
 * params in applySearchParams. dispatchLoad resets every popup whenever the criteria are replaced,
 * refreshed or reset, so the filter bar matches params.
 */
package com.welterex.work.ui.activity.house;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.mvp.house.HouseListView;
import com.welterex.work.mvp.house.HouseListContract;
import com.welterex.work.mvp.house.HouseListPresenter;
import com.welterex.work.mvp.house.HouseSearchRegistry;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.HouseListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.popup.DropDownPopupWindow;
import com.welterex.work.ui.view.widget.popup.AreaPopupWindow;
import com.welterex.work.ui.view.widget.popup.FilterMorePopupWindow;
import com.welterex.work.ui.view.widget.popup.OrderPopupWindow;
import com.welterex.work.ui.view.widget.popup.PricePopupWindow;

import java.util.Map;

public class HouseListSearchResultActivity extends BaseListPageActivity<HouseListModel> implements View.OnClickListener, HouseListView<HouseListModel>,
        HouseSearchRegistry, BaseListAdapter.OnItemClickListener, DropDownPopupWindow.SearchListener {

    private View splitView;
    private BroadcastReceiver receiver;
    private HouseListContract presenter;

    private AreaPopupWindow areaPopup;
    private PricePopupWindow pricePopup;
    private FilterMorePopupWindow morePopup;
    private OrderPopupWindow orderPopup;

    @Override
    public void onItemClick(Object item) {
        openHouseDetail((HouseListModel) item);
    }

    @Override
    protected void initConfig() {
        showCountHead = true;
        layoutResId = R.layout.activity_house_list;
        adapter = new HouseListAdapter();
        adapter.setOnItemClickListener(this);
        // Registers the SEARCH_HOUSE action, distinct from the action used by the category list
        // screen, so each list gets only its own searches.
        presenter = new HouseListPresenter(this, this);
        presenter.register("fsx.intent.action.SEARCH_HOUSE");
    }

    @Override
    protected void initRecyclerView() {
        // The base setup runs first so the layout's views exist for findViewById. The popups are
        // built afterwards, and dispatchLoad needs them, so it must not run before this method.
        super.initRecyclerView();

        setupToolbarWithRes(R.string.title_house_list, true);
        setPullRefreshEnabled(false);

        splitView = findViewById(R.id.recyclerPageFragmentSplit);

        findViewById(R.id.rlMore).setOnClickListener(this);
        findViewById(R.id.rlArea).setOnClickListener(this);
        findViewById(R.id.rlPrice).setOnClickListener(this);
        findViewById(R.id.rlOrderBy).setOnClickListener(this);

        TextView tvArea = findViewById(R.id.tvArea);
        TextView tvPrice = findViewById(R.id.tvPrice);
        TextView tvMore = findViewById(R.id.tvMore);
        TextView tvOrderBy = findViewById(R.id.tvOrderBy);

        ImageView ivArrowArea = findViewById(R.id.ivArea);
        ImageView ivArrowPrice = findViewById(R.id.ivPrice);
        ImageView ivArrowMore = findViewById(R.id.ivMore);
        ImageView ivArrowOrderBy = findViewById(R.id.ivOrderBy);

        areaPopup = new AreaPopupWindow(this, tvArea, ivArrowArea);
        pricePopup = new PricePopupWindow(this, tvPrice, ivArrowPrice, "h_PriceSearch");
        morePopup = new FilterMorePopupWindow(this, tvMore, ivArrowMore);
        orderPopup = new OrderPopupWindow(this, tvOrderBy, ivArrowOrderBy);

        areaPopup.setOnPopupWindowSearchListener(this);
        pricePopup.setOnPopupWindowSearchListener(this);
        morePopup.setOnPopupWindowSearchListener(this);
        orderPopup.setOnPopupWindowSearchListener(this);

        initParams();
    }

    private void initParams() {
        // The heading is format_count_head, then the optional HOUSE_STATE extra, then
        // house_list_source. It serves as both count heading and search keyword, and it is set
        // only when the "params" extra is present.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            BundleParamsData paramsData = (BundleParamsData) bundle.get("params");

            if (paramsData != null) {
                Map<String, Object> params = paramsData.getParams();
                if (params != null) this.params.putAll(params);
                StringBuilder sb = new StringBuilder(getString(R.string.format_count_head));
                String houseState = bundle.getString("fsx.intent.extra.HOUSE_STATE");
                if (!TextUtils.isEmpty(houseState)) sb.append(houseState);
                sb.append(getString(R.string.house_list_source));
                showCount(sb.toString());
                setSearchKeyword(sb.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlArea:
                areaPopup.showAsDropDown(splitView);
                break;
            case R.id.rlPrice:
                pricePopup.showAsDropDown(splitView);
                break;
            case R.id.rlMore:
                morePopup.showAsDropDown(splitView);
                break;
            case R.id.rlOrderBy:
                orderPopup.showAsDropDown(splitView);
                break;
        }
    }

    @Override
    public void registerSearchReceiver(BroadcastReceiver receiver) {
        this.receiver = receiver;
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("fsx.intent.action.SEARCH_HOUSE"));
    }

    @Override
    public void onFilterChanged(Map<String, Object> params) {
        adapter.clearItems();
        if (params != null) this.params.putAll(params);
        refreshFirstPage();
    }

    @Override
    public void onFilterCleared(String... names) {
        for (String name : names) {
            this.params.remove(name);
        }
    }

    /**
     * Resets the titles and groups of all four popups and reloads the area popup, so their shown
     * state matches params after the map is replaced or reset.
     */
    private void dispatchLoad() {
        orderPopup.resetTitle();
        morePopup.resetGroups();
        areaPopup.reload();
        pricePopup.resetTitle();
    }

    @Override
    public void applySearchParams(Map<String, Object> params) {
        dispatchLoad();
        adapter.clearItems();
        this.params = params;
        refreshFirstPage();
    }

    @Override
    protected void loadData() {
        // Every load forces isFanYe "false", isDel 0 and isSale 1, and sets house_type to -1 only
        // when no filter supplied it.
        params.put("isFanYe", "false");
        params.put("isDel", 0);
        params.put("isSale", 1);
        if (!params.containsKey("house_type")) params.put("house_type", -1);
        presenter.loadHouseList(params);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        dispatchLoad();
    }

    @Override
    protected void showEmptyState(CallPanel panel) {
        panel.showEmpty(getString(R.string.no_data), "清除条件并刷新");
    }

    @Override
    protected void resetAndRefresh() {
        super.resetAndRefresh();
        // After the base reset, the popups are reset too so they no longer show cleared choices.
        dispatchLoad();
    }

    public void openHouseDetail(HouseListModel houseListModel) {
        // 二手房
        HouseDetailActivity.start(this, houseListModel.getId(), houseListModel.getCode(), houseListModel.getHousedic(), houseListModel.getStatus(), houseListModel.getHouse_type(), houseListModel.getTotal_price(), false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        receiver = null;
    }
}
