/*
 * Shows a paged house list with filter popups and toolbar actions for searching, opening the map
 * and adding a listing. The base class drives the flow: onInitData sets the default params,
 * layout, adapter and presenter; onViewInflated builds the four filter popups; onLoadData adds
 * fixed keys and passes the shared params map to HouseListPresenter. Popups edit params through
 * onFilterChanged and onFilterCleared, while applySearchParams replaces the map entirely and
 * resets every popup. The search receiver, registered through registerSearchReceiver, is
 * unregistered in onDestroy.
 */
package com.welterex.work.ui.fragment.navpage;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.mylibraries.datepicker.PermissionConstants;
import com.welterex.work.R;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.mvp.house.HouseListContract;
import com.welterex.work.mvp.house.HouseListPresenter;
import com.welterex.work.mvp.house.HouseListView;
import com.welterex.work.mvp.house.HouseSearchRegistry;
import com.welterex.work.ui.activity.house.HouseAddDefaultActivity;
import com.welterex.work.ui.activity.house.HouseAddOfficeBuildingActivity;
import com.welterex.work.ui.activity.house.HouseAddShopActivity;
import com.welterex.work.ui.activity.house.HouseAddVillaActivity;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.house.HouseListPageOfTypeActivity;
import com.welterex.work.ui.activity.house.HouseMapActivity;
import com.welterex.work.ui.activity.house.HouseSearchActivity;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.HouseListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.popup.AreaPopupWindow;
import com.welterex.work.ui.view.widget.popup.DropDownPopupWindow;
import com.welterex.work.ui.view.widget.popup.FilterMorePopupWindow;
import com.welterex.work.ui.view.widget.popup.OrderPopupWindow;
import com.welterex.work.ui.view.widget.popup.PricePopupWindow;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.PermissionChecker;
import com.welterex.work.utils.PreferenceUtils;

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 楼盘列表-logic
 */
public class HouseListFragment extends BaseListPageLazyLoadFragment<HouseListModel> implements View.OnClickListener,
        HouseListView<HouseListModel>, HouseSearchRegistry,
        BaseListAdapter.OnItemClickListener, DropDownPopupWindow.SearchListener {

    /**
     * The anchor below which all four popups drop down; it is set in onViewInflated.
     */
    private View splitView;
    /**
     * Kept only so onDestroy can unregister it.
     */
    private BroadcastReceiver searchReceiver;

    private HouseListContract searchPresenter;

    /**
     * The four popups are created in onViewInflated, so onClick and resetFilterPopups only work
     * once the view has been inflated.
     */
    private AreaPopupWindow areaPopup;
    private PricePopupWindow pricePopup;
    private FilterMorePopupWindow morePopup;
    private OrderPopupWindow orderPopup;

    /**
     * The tapped item must be a HouseListModel, otherwise the cast throws ClassCastException.
     */
    @Override
    public void onItemClick(Object data) {
        HouseListModel model = (HouseListModel) data;
        openHouseDetail(model);
    }

    @Override
    protected void onInitData() {
        setHasOptionsMenu(true);
        // 显示count-head,对应的format
        showCount(getString(R.string.house_list_effective_count_head_format));
        setCustomCountFormat(getString(R.string.house_list_count_head_format));
        // 搜索params
        // 默认 state_id =2 有效楼盘
        params.put("state_id", 2);
        // 是否显示count-head
        showCount = true;
        // 加载的布局
        layoutRes = R.layout.fragment_house_list;
        // 默认的Adapter
        adapter = new HouseListAdapter();
        // Item taps come back to onItemClick, which casts the item and opens its detail page.
        adapter.setOnItemClickListener(this);
        // Presenter
        searchPresenter = new HouseListPresenter(this, this);
        // Action
        searchPresenter.register("fsx.intent.action.SEARCH_HOUSE");
    }

    @Override
    protected void onViewInflated(View contextView) {
        // popup的锚点
        splitView = contextView.findViewById(R.id.recyclerPageFragmentSplit);
        // 控件id
        int ctlArea = R.id.rlArea;
        // These ids must match the cases in onClick, or a tapped bar opens no popup.
        int ctlPrice = R.id.rlPrice;
        int ctlMore = R.id.rlMore;
        int ctlSort = R.id.rlOrderBy;

        // 获取itemClick
        contextView.findViewById(ctlMore).setOnClickListener(this);
        contextView.findViewById(ctlArea).setOnClickListener(this);
        contextView.findViewById(ctlPrice).setOnClickListener(this);
        contextView.findViewById(ctlSort).setOnClickListener(this);

        // 顶部button pref
        String bPrice = "h_PriceSearch";

        // title(TextView)
        TextView tvArea, tvPrice, tvMore, tvOrder;
        tvArea = contextView.findViewById(R.id.tvArea);
        tvPrice = contextView.findViewById(R.id.tvPrice);
        tvMore = contextView.findViewById(R.id.tvMore);
        tvOrder = contextView.findViewById(R.id.tvOrderBy);

        // img(ImageView)
        ImageView ivArea, ivPrice, ivMore, ivOrder;
        ivArea = contextView.findViewById(R.id.ivArea);
        ivPrice = contextView.findViewById(R.id.ivPrice);
        ivMore = contextView.findViewById(R.id.ivMore);
        ivOrder = contextView.findViewById(R.id.ivOrderBy);

        // popupWindow
        areaPopup = new AreaPopupWindow(getActivity(), tvArea, ivArea);
        // Only the price popup takes the extra "h_PriceSearch" key.
        pricePopup = new PricePopupWindow(getActivity(), tvPrice, ivPrice, bPrice);
        morePopup = new FilterMorePopupWindow(getActivity(), tvMore, ivMore);
        orderPopup = new OrderPopupWindow(getActivity(), tvOrder, ivOrder);
        // set listeners
        areaPopup.setOnPopupWindowSearchListener(this);
        // All four popups report back through this fragment's SearchListener methods,
        // onFilterChanged and onFilterCleared.
        pricePopup.setOnPopupWindowSearchListener(this);
        morePopup.setOnPopupWindowSearchListener(this);
        orderPopup.setOnPopupWindowSearchListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlArea:
                // Each bar opens its own popup directly below splitView.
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
        // The filter uses the same action string that onInitData passes to
        // searchPresenter.register. The receiver is kept so onDestroy can unregister it.
        searchReceiver = receiver;
        LocalBroadcastManager
                .getInstance(getActivity())
                .registerReceiver(
                        receiver,
                        new IntentFilter("fsx.intent.action.SEARCH_HOUSE")
                );
    }

    @Override
    public void onFilterChanged(Map<String, Object> changed) {
        // Clears the list, merges the changed keys into params, overwriting any that are already
        // there, then reloads from the first page. A null map reloads with params unchanged.
        adapter.clearItems();
        if (null != changed)
            params.putAll(changed);
        refreshFirstPage();
    }

    @Override
    public void onFilterCleared(String... filters) {
        // Only removes keys and does not reload, so the removal takes effect on the next load; an
        // empty call removes nothing.
        for (String key : filters)
            params.remove(key);
    }

    // 所有的重置
    private void resetFilterPopups() {
        // Called from applySearchParams, onRefresh and prepareRefresh, so every popup title and
        // selection returns to its default.
        orderPopup.resetTitle();
        morePopup.resetGroups();
        areaPopup.reload();
        pricePopup.resetTitle();
    }

    /**
     * 新的params,网络请求model.refresh
     *
     * @param newParams
     */
    @Override
    public void applySearchParams(Map<String, Object> newParams) {
        // 重置<所有>
        resetFilterPopups();
        // 加载
        adapter.clearItems();
        // The caller's map becomes params itself, so later writes by onFilterChanged and
        // onLoadData also change that map. The default state_id of 2 is dropped unless the new map
        // contains it.
        params = newParams;
        refreshFirstPage();
    }

    @Override
    protected void onLoadData() {
        // 固定params
        params.put("isFanYe", "false");
        // These keys are written on every load and overwrite any value that a filter or search put
        // there. house_type falls back to -1 only when no filter has set it.
        params.put("isDel", 0);
        params.put("isSale", 1);
        // houseType,默认-1
        if (!params.containsKey("house_type")) {
            params.put("house_type", -1);
        }
        searchPresenter.loadHouseList(params);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resets the popups after the base refresh, so their titles match the params.
        resetFilterPopups();
    }

    /**
     * The second argument is the label of the empty panel's action.
     */
    @Override
    protected void showEmptyState(CallPanel panel) {
        // <空>文字提示
        panel.showEmpty(getString(R.string.no_data), "清除条件并刷新");
    }

    @Override
    protected void prepareRefresh() {
        super.prepareRefresh();
        // Same popup reset as onRefresh, here before a refresh.
        resetFilterPopups();
    }

    // Adapter的Item点击后,回调
    public void openHouseDetail(HouseListModel model) {
        // 打开楼盘详情界面
        HouseDetailActivity.start(getActivity(),
                model.getId(),
                model.getCode(),
                model.getHousedic(),
                model.getStatus(),
                model.getHouse_type(),
                model.getTotal_price(),
                false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // <增加><地图>
        if (PermissionChecker.hasButtonPermission("houselist", "增加")) {
            // Users with the "增加" button permission on "houselist" get the add-and-map menu;
            // everyone else gets the map-only menu.
            inflater.inflate(R.menu.menu_form_add_and_map, menu);
        } else {
            inflater.inflate(R.menu.menu_form_map, menu);
        }
    }

    public void initParams() {
        // Checks permissions one at a time: location first, then phone state. When one is missing
        // it is requested with code 101 or 102 and the method returns. onPermissionsGranted then
        // calls initParams again, so the map, with map type 0, only opens once both are held. A
        // denial ends the chain here.
        if (!EasyPermissions.hasPermissions(getActivity(), PermissionConstants.LOCATION_PERMISSIONS)) {
            EasyPermissions.requestPermissions(HouseListFragment.this, getString(R.string.need_location_permission_sign),
                    R.string.app_open, R.string.app_cancel, 101, PermissionConstants.LOCATION_PERMISSIONS);
            return;
        }
        //申请读取信息权限
        if (!EasyPermissions.hasPermissions(getActivity(), "android.permission.READ_PHONE_STATE")) {
            EasyPermissions.requestPermissions(HouseListFragment.this, getString(R.string.need_phone_state_permission_house_map),
                    R.string.app_open, R.string.app_cancel, 102, "android.permission.READ_PHONE_STATE");
            return;
        }
        // 跳转地图
        startActivity(new Intent(getActivity(), HouseMapActivity.class)
                .putExtra("intent_extra_map_type", 0));
    }

    // 申请权限成功,继续逻辑
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        initParams();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The map item returns false, while search and the two typed lists return true.
        if (item.getItemId() == R.id.action_form_map) {
            initParams();
            return false;
        }
        if (item.getItemId() == R.id.action_form_search) {
            startActivity(new Intent(getActivity(), HouseSearchActivity.class));
            return true;
        }
        // The branch item opens list type 3 and the new-second item opens list type 9.
        if (item.getItemId() == R.id.action_house_branch || item.getItemId() == R.id.action_house_new_second) {
            startActivity(new Intent(getActivity(), HouseListPageOfTypeActivity.class)
                    .putExtra("actionType", item.getItemId() == R.id.action_house_branch ? 3 : 9));
            return true;
        }
        // 读<PreferenceUtils>userId-HouseInfo(home)
        String prefName = EmployeeInfo.getEmployeeId();
        // Any other item is treated as an add-form choice. A non-empty "houseInfo" in the
        // preference file named by the employee id means a saved form exists.
        String key = PreferenceUtils.getString(prefName, "houseInfo");
        // HouseType键
        int keyType = PreferenceUtils.getInt(prefName, "houseType");
        if (!TextUtils.isEmpty(key)) {
            // 已有保存的房源信息,弹框提示
            confirmAndOpenForm(item.getItemId(), keyType, item.getTitle());
        } else {
            // 打开<添加房源>
            openAddForm(item.getItemId(), item.getTitle());
        }
        return false;
    }

    /**
     * 打开 <添加房源> 房屋分类选项 界面
     *
     * @param id    分类id
     * @param title 分类title
     */
    private void confirmAndOpenForm(final int id, final int type, final CharSequence title) {
        // "Yes" reopens the saved form's type with isCooperative true and ignores the tapped item;
        // "no" opens a fresh form for the tapped item.
        AlertDialogUtil.getInstance().showAlert(getActivity(), R.string.app_tip, R.string.house_list_dialog_message, R.string.app_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openHouseForm(type, title, true);
            }
        }, R.string.app_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // <取消>
                openAddForm(id, title);
            }
        });
    }

    public void openAddForm(int id, CharSequence title) {
        // Maps menu ids to house type codes: residence 0, warehouse 1, shop 2, office building 3,
        // workshop 5, villa 6. Any other id falls back to 0.
        switch (id) {
            // 住宅
            case R.id.action_form_residence:
                openHouseForm(0, title, false);
                break;
            // 商铺
            case R.id.action_form_shop:
                openHouseForm(2, title, false);
                break;
            // 写字楼
            case R.id.action_form_office_building:
                openHouseForm(3, title, false);
                break;
            // 别墅
            case R.id.action_form_villa:
                openHouseForm(6, title, false);
                break;
            // 仓库
            case R.id.action_form_warehouse:
                openHouseForm(1, title, false);
                break;
            // 厂房
            case R.id.action_form_workshop:
                openHouseForm(5, title, false);
                break;
            // 默认跳转住宅[点击添加房源]
            default:
                openHouseForm(0, title, false);
                break;
        }
    }

    /**
     * 打开<添加房源>房屋分类表单界面
     *
     * @param houseType 房屋分类
     * @param title     房屋title
     */
    public void openHouseForm(int houseType, CharSequence title, boolean isCooperative) {
        Intent intent = new Intent();
        // Codes 0, 1 and 5, and any unknown code, open HouseAddDefaultActivity; 2, 3 and 6 open
        // the shop, office building and villa forms.
        switch (houseType) {
            case 0:// 住宅
                intent.setClass(getActivity(), HouseAddDefaultActivity.class);
                break;
            case 2:// 商铺
                intent.setClass(getActivity(), HouseAddShopActivity.class);
                break;
            case 5:// 厂房
            case 1:// 仓库
                intent.setClass(getActivity(), HouseAddDefaultActivity.class);
                break;
            case 3://写字楼
                intent.setClass(getActivity(), HouseAddOfficeBuildingActivity.class);
                break;
            case 6: // 别墅
                intent.setClass(getActivity(), HouseAddVillaActivity.class);
                break;
            default:
                intent.setClass(getActivity(), HouseAddDefaultActivity.class);
                break;
        }
        intent.putExtra("houseType", houseType);
        intent.putExtra("houseTitle", title);
        // The isCooperative flag is sent under the key "isLast".
        intent.putExtra("isLast", isCooperative);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // <最后>退出(注销通知)
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(searchReceiver);
        // The field is cleared after the receiver is unregistered.
        searchReceiver = null;
    }
}
