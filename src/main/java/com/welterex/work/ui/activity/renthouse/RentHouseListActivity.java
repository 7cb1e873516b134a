/*
 * Shows a paged list of rental houses loaded through HouseListPresenter, with toolbar entries for
 * search, the house map and adding a house. initConfig sets up the presenter, the adapter and a
 * default state filter in the inherited params map, and loadData adds fixed filters to that map
 * before every query. The search screen, started for request 10102, returns a replacement map that
 * onActivityResult installs before reloading the first page. An add item opens an add form chosen
 * by house type, first asking whether to reuse a stored type when the employee has a saved
 * rentHouseInfo value. The map entry checks location and phone-state permissions, rerunning the
 * check after each grant.
 */
package com.welterex.work.ui.activity.renthouse;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.welterex.mylibraries.datepicker.PermissionConstants;
import com.welterex.work.R;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.mvp.house.HouseListContract;
import com.welterex.work.mvp.house.HouseListPresenter;
import com.welterex.work.mvp.house.HouseListView;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.activity.house.HouseMapActivity;
import com.welterex.work.ui.view.adapter.HouseListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.PermissionChecker;
import com.welterex.work.utils.PreferenceUtils;

import java.util.Map;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * List screen that also acts as its own item click listener and as the view the presenter reports
 * to.
 */
public class RentHouseListActivity extends BaseListPageActivity<HouseListModel> implements HouseListView<HouseListModel>, BaseListAdapter.OnItemClickListener {
    /**
     * Created in initConfig; loadData dereferences it, so it must exist before any load.
     */
    private HouseListContract presenter;

    @Override
    public void onItemClick(Object data) {
        // The adapter is a HouseListAdapter, so each clicked item is cast to HouseListModel here.
        openHouseDetail((HouseListModel)data);
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        // Initial count head; onActivityResult replaces it with one naming the searched state.
        showCount(getString(R.string.rent_house_list_effective_count_head_format));
        setSearchKeyword(getString(R.string.rent_house_list_count_head_format));
        // Default filter, kept by a search result that names no state.
        params.put("state_id", 2);
        showCountHead = true;
        // The presenter is given this activity as its view, so list results come back through the
        // HouseListView methods.
        presenter = new HouseListPresenter(this);
        presenter.setHouseTypeName(R.string.rent_house_list_rent_house);
        // Stored in the inherited adapter field; onActivityResult clears it before a new search is
        // loaded.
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
        // isDel and isSale are written on every load, so they survive the map replacement in
        // onActivityResult; house_type gets -1 only when absent, so a type chosen in the search
        // wins.
        params.put("isDel", 0);
        params.put("isSale", 2);
        if (!params.containsKey("house_type"))
            params.put("house_type", -1);
        presenter.loadHouseList(params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Users without the add permission get only the search icon. Any item other than search and
        // map that reaches onOptionsItemSelected is treated as an add choice.
        if (PermissionChecker.hasButtonPermission("renthouselist", "增加"))//新增按钮权限
            getMenuInflater().inflate(R.menu.menu_form_add_and_search, menu);
        else
            getMenuInflater().inflate(R.menu.menu_form_search_icon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Request code 10102 must match the check in onActivityResult, or the search result is
        // ignored.
        if (item.getItemId() == R.id.action_form_search)
            startActivityForResult(new Intent(this, RentHouseSearchActivity.class), 10102);
        else if (item.getItemId() == R.id.action_form_map)
            initParams();
        else {
            // Both values are read per employee id; houseType is used only when the stored string
            // is non-empty.
            String str = PreferenceUtils.getString(EmployeeInfo.getEmployeeId(), "rentHouseInfo");
            int houseType = PreferenceUtils.getInt(EmployeeInfo.getEmployeeId(), "rentHouseType");
            // A null or empty stored string skips the dialog and opens the form for the tapped
            // menu item.
            if (TextUtils.isEmpty(str))
                openAddActivityByMenu(item.getItemId(), item.getTitle());
            else {
                showConfirmDialog(item.getItemId(), houseType, item.getTitle());
            }
        }

        return true;
    }

    /**
     * Yes reopens the stored house type with isLast true; No falls back to the tapped menu item
     * with isLast false.
     */
    private void showConfirmDialog(final int menuId, final int houseType, final CharSequence title) {
        AlertDialogUtil.getInstance().showAlert(this, R.string.app_tip, R.string.house_list_dialog_message, R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openAddActivity(houseType, title, true);
                    }
                }, R.string.app_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openAddActivityByMenu(menuId, title);
                    }
                });
    }

    /**
     * Maps menu ids to house-type codes: residence 0, warehouse 1, shop 2, office building 3,
     * workshop 5, villa 6; any other id falls back to 0. For example, the shop item gives 2, which
     * openAddActivity sends to RentHouseAddShopActivity.
     */
    public void openAddActivityByMenu(int menuId, CharSequence title) {
        switch (menuId) {
            case R.id.action_form_residence:
                openAddActivity(0, title, false);
                break;
            case R.id.action_form_shop:
                openAddActivity(2, title, false);
                break;
            case R.id.action_form_warehouse:
                openAddActivity(1, title, false);
                break;
            case R.id.action_form_workshop:
                openAddActivity(5, title, false);
                break;
            case R.id.action_form_office_building:
                openAddActivity(3, title, false);
                break;
            case R.id.action_form_villa:
                openAddActivity(6, title, false);
                break;
            default:
                openAddActivity(0, title, false);
                break;
        }
    }

    /**
     * Codes 0, 1, 5 and any unknown code share RentHouseAddDefaultActivity, while 2, 3 and 6 have
     * their own forms; the code itself travels as the houseType extra so the shared form can tell
     * the types apart.
     */
    public void openAddActivity(int houseType, CharSequence title, boolean isLast) {
        Intent intent = new Intent();
        switch (houseType) {
            case 0://住宅房
                intent.setClass(this, RentHouseAddDefaultActivity.class);
                break;
            case 1://仓库
                intent.setClass(this, RentHouseAddDefaultActivity.class);
                break;
            case 2://商铺
                intent.setClass(this, RentHouseAddShopActivity.class);
                break;
            case 3://写字楼
                intent.setClass(this, RentHouseAddOfficeBuildingActivity.class);
                break;
            case 5://工厂
                intent.setClass(this, RentHouseAddDefaultActivity.class);
                break;
            case 6://别墅
                intent.setClass(this, RentHouseAddVillaActivity.class);
                break;
            default:
                intent.setClass(this, RentHouseAddDefaultActivity.class);
        }
        intent.putExtra("houseType", houseType);
        intent.putExtra("houseTitle", title);
        intent.putExtra("isLast", isLast);
        startActivity(intent);
    }

    /**
     * Each missing permission triggers a request and a return, so only one request is shown at a
     * time. onPermissionsGranted calls this again, so granting location leads on to the
     * phone-state request, and granting that opens the map with map type 1.
     */
    public void initParams() {
        if (!EasyPermissions.hasPermissions(this, PermissionConstants.LOCATION_PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.need_location_permission_sign), R.string.app_open, R.string.app_cancel,
                    101, PermissionConstants.LOCATION_PERMISSIONS);
            return;
        }

        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.need_phone_state_permission_house_map), R.string.app_open, R.string.app_cancel,
                    102, Manifest.permission.READ_PHONE_STATE);
            return;
        }

        Intent source = new Intent(this, HouseMapActivity.class);
        source.putExtra("intent_extra_map_type", 1);
        startActivity(source);
    }

    /**
     * Reruns the map check for any granted request code, continuing the chain started in
     * initParams.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        initParams();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: the search screen returns 20102 from onSearch.
        if (requestCode == 10102 &&
                resultCode == 20102) {
            BundleParamsData paramsObject;
            Map<String, Object> paramsMap;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                paramsObject = bundle.getParcelable("fsx.intent.extra.RENT_SEARCH_HOUSE");
                if (paramsObject != null) {
                    // Cleared first so rows from the previous filter do not stay above the new
                    // first page.
                    adapter.clearItems();
                    paramsMap = paramsObject.getParams();
                    // Replaces the map, keeping the default state_id 2 unless the search names a
                    // state; loadData adds isDel, isSale and the house_type default again.
                    params = paramsMap;
                    if (!params.containsKey("state_id")) params.put("state_id", 2);
                    refreshFirstPage();
                    // The head joins a format text, the state label sent by the search screen and
                    // the rent-house word.
                    showCount(getString(R.string.format_count_head) + bundle.getString("fsx.intent.extra.RENT_HOUSE_STATE") + getString(R.string.rent_house_list_rent_house));
                }

            }

        }
    }

    /**
     * Passes the model's id, code, housedic, status, house type and total price, with false as the
     * final flag.
     */
    public void openHouseDetail(HouseListModel model){
        RentHouseDetailActivity.start(this,model.getId(),model.getCode(),model.getHousedic(),
                model.getStatus(),model.getHouse_type(),
                model.getTotal_price(),false);
    }

}
