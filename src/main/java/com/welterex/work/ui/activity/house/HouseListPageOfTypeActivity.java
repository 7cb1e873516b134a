/*
 * Lists houses of one category picked by the actionType extra, such as maintained, newly listed,
 * price-cut, popular, urgent, collected, branch or new second-hand houses, or a list passed in by
 * another screen. initRecyclerView picks the adapter, the title and the fixed category filters
 * kept in params2. loadData merges params2 into params on every load. A search sent back by local
 * broadcast replaces params through applySearchParams, while params2 keeps the category. Taps open
 * rent or sale detail screens, and collected entries can be cancelled after a confirmation.
 */
package com.welterex.work.ui.activity.house;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.api.house.HouseErrorCallback;
import com.welterex.work.mvp.house.HouseListView;
import com.welterex.work.mvp.house.HouseListContract;
import com.welterex.work.mvp.house.HouseListPresenter;
import com.welterex.work.mvp.house.HouseSearchRegistry;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseDetailActivity;
import com.welterex.work.ui.view.adapter.HouseCollectionListAdapter;
import com.welterex.work.ui.view.adapter.HouseListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.AlertDialogUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 房源列表页面
 */
public class HouseListPageOfTypeActivity extends BaseListPageActivity<HouseListModel> implements HouseErrorCallback, HouseListView<HouseListModel>, HouseSearchRegistry, HouseCollectionListAdapter.OnHouseCollectionCancelListener, BaseListAdapter.OnItemClickListener {

    private HouseListContract presenter;
    private BroadcastReceiver receiver;
    private boolean searchEnabled = true;

    private int actionType;

    @Override
    public void onItemClick(Object item) {
        openHouseDetail((HouseListModel) item);
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        showCountHead = true;
        // Defaults to -1, which matches no case below: no title and no category filter are set,
        // and the list gets the effective-count heading with state_id 2.
        actionType = getIntent().getIntExtra("actionType", -1);
        presenter = new HouseListPresenter(bindUntilEvent(ActivityEvent.DESTROY), this, this, this);
        // The same action string is used by registerSearchReceiver's filter and is passed to the
        // search screen in onOptionsItemSelected.
        presenter.register("fsx.intent.action.SEARCH_HOUSE2");
    }

    /**
     * Holds the fixed category filters apart from params, so loadData re-applies them even after
     * applySearchParams swaps in a new search map.
     */
    private Map<String, Object> params2 = new HashMap<>();

    @Override
    protected void initRecyclerView() {
        // Only the collection list (7) uses HouseCollectionListAdapter; every other type gets a
        // HouseListAdapter, which the cast in case 2 relies on.
        if (actionType == 7) {
            adapter = new HouseCollectionListAdapter();
            ((HouseCollectionListAdapter) adapter).setOnHouseCollectionCancelListener(this);
        } else {
            adapter = new HouseListAdapter();
        }
        adapter.setOnItemClickListener(this);

        switch (actionType) {
            case 2: {//房源维护
                setupToolbarWithRes(R.string.me_house_resources, true);
                params2.put("ActionType", Integer.valueOf(98));
                ((HouseListAdapter) adapter).setEditable(true);
            }
            break;
            case 4: {//今日上架
                setupToolbarWithRes(R.string.homepage_today_house_resources, true);
                params2.put("ActionType", 4);
            }
            break;
            case 6: {//降价房源
                setupToolbarWithRes(R.string.homepage_cut_prices_house, true);
                params2.put("ActionType", 6);
            }
            break;
            case 5: {//人气房源
                setupToolbarWithRes(R.string.homepage_popularity_house_resources, true);
                params2.put("ActionType", 5);
            }
            break;
            // The request value is not always the local code: 8 sends ActionType 7, while the
            // collection list (7) sends 99 and maintenance (2) sends 98.
            case 8: {//急售房源
                setupToolbarWithRes(R.string.homepage_anxious_to_sell_resources, true);
                params2.put("ActionType", 7);
            }
            break;
            case 7: {//收藏夹
                setupToolbarWithRes(R.string.me_collection, true);
                params2.put("ActionType", Integer.valueOf(99));
            }
            break;
            case 3: {//网点房源
                setupToolbarWithRes(R.string.homepage_branch_resources, true);
                params2.put("ActionType", Integer.valueOf(3));
            }
            break;
            case 9: {//新二套
                setupToolbarWithRes(R.string.house_list_new_second_house, true);
                params2.put("org_id", EmployeeInfo.getOrgId());
                // sdate is the first of the current month with a two-digit month. Calendar.MONTH
                // is zero-based, so March gives 2, plus 1 is 3, padded to "03", giving year +
                // "-03-01".
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                params2.put("sdate", year + "-" + (month < 10 ? ("0" + month) : month) + "-01");
                searchEnabled = false;
            }
            break;
            case 10: {//列表跳转
                setupToolbarWithRes(R.string.title_house_list, true);
                searchEnabled = false;
                // Copies the map carried in the BundleParamsData "params" extra. Each level is
                // null-checked, so a missing bundle, extra or map leaves params2 unchanged.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    BundleParamsData paramsData = (BundleParamsData) bundle.get("params");
                    if (paramsData != null) {
                        Map<String, Object> params1 = paramsData.getParams();
                        if (params1 != null) params2.putAll(params1);
                    }
                }
            }
            break;
        }
        // Collection, maintenance and new second-hand lists show the total-count heading; the rest
        // show the effective count and filter on state_id 2. That filter goes into params, not
        // params2, so it lasts only until applySearchParams replaces params.
        if (actionType == 7 || actionType == 2 || actionType == 9) {
            showCount(getString(R.string.house_list_count_head_format));
        } else {
            showCount(getString(R.string.house_list_effective_count_head_format));
            params.put("state_id", 2);
        }
        setSearchKeyword(getString(R.string.house_list_count_head_format));
        super.initRecyclerView();
    }

    @Override
    protected void loadData() {
        // Runs on every load. isDel is always 0, and isSale is 1 except for the collection and
        // maintenance lists. params2 is merged last, so its values override the same keys from a
        // search, and house_type falls back to -1 only if neither map supplied it.
        params.put("isDel", 0);
        if (actionType != 7 && actionType != 2) {
            params.put("isSale", 1);
        }
        params.putAll(params2);

        if (!params.containsKey("house_type")) {
            params.put("house_type", -1);
        }

        presenter.loadHouseList(params);
    }

    public void openHouseDetail(HouseListModel houseListModel) {
        // is_sell 1 opens the rent-house detail and any other value opens the sale detail, which
        // may still refuse with a toast for status 4.
        if (houseListModel.getIs_sell() == 1) {
            RentHouseDetailActivity.start(this, houseListModel.getId(), houseListModel.getCode(), houseListModel.getHousedic(), houseListModel.getStatus(), houseListModel.getHouse_type(), houseListModel.getTotal_price(),false);
        } else {
            // 二手房
            HouseDetailActivity.start(this, houseListModel.getId(), houseListModel.getCode(), houseListModel.getHousedic(), houseListModel.getStatus(), houseListModel.getHouse_type(), houseListModel.getTotal_price(),false);
        }
    }

    @Override
    public void registerSearchReceiver(BroadcastReceiver receiver) {
        this.receiver = receiver;
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("fsx.intent.action.SEARCH_HOUSE2"));
    }

    /**
     * Drops the current rows, replaces the whole filter map and reloads from the first page;
     * params2 is merged back in during the next loadData.
     */
    @Override
    public void applySearchParams(Map<String, Object> params) {
        adapter.clearItems();
        this.params = params;
        refreshFirstPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Types 9 and 10 clear searchEnabled, so they get no search menu.
        if (searchEnabled) {
            getMenuInflater().inflate(R.menu.menu_form_search, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_form_search) {
            Intent intent = new Intent(this, HouseSearchActivity.class);
            intent.putExtra("action", "fsx.intent.action.SEARCH_HOUSE2");
            startActivity(intent);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        receiver = null;
    }

    @Override
    public void onCancelCollection(final HouseListModel model) {
        // Asks for confirmation first; only yes calls cancelCollection with the house id.
        AlertDialogUtil.getInstance().showAlert(this, R.string.app_tip,
                R.string.house_list_cancel_collect_house_message,
                R.string.app_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.cancelCollection(model.getId());
                    }
                }, R.string.app_no, null);
    }

    /**
     * Removes the row with the given id. The cast holds only when actionType is 7, the only type
     * that builds a HouseCollectionListAdapter.
     */
    @Override
    public void onError(String id) {
        ((HouseCollectionListAdapter) adapter).removeItemById(id);
    }

    @Override
    public void showErrorToast(int stringId) {
        showShortToastRes(stringId);
    }

    @Override
    public void showErrorToast(String error) {
        showShortToast(error);
    }
}
