/*
 * Shows one rental house's details in swipeable pages and launches its follow-up screens. start
 * checks whether the house may be opened, then passes its id, code, status, price and action
 * switch as extras. onCreate marks the detail type, reads those extras, titles the toolbar with
 * the house code and ties the tab strip to the pager. The menu either asks the presenter to push
 * the house to the micro shop, with the reply arriving in showResultCode, or opens a form screen
 * with the house id and code.
 */
package com.welterex.work.ui.activity.renthouse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.welterex.mylibraries.datepicker.AppInitializer;
import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.mvp.house.MapRequester;
import com.welterex.work.mvp.house.MapRequestPresenter;
import com.welterex.work.mvp.house.ResultView;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.activity.house.AddHouseKeepUpActivity;
import com.welterex.work.ui.activity.house.AddHouseKeyRecordActivity;
import com.welterex.work.ui.activity.house.AddSeeHouseActivity;
import com.welterex.work.ui.activity.house.HouseUploadImgActivity;
import com.welterex.work.ui.activity.house.PushHouseShopActivity;
import com.welterex.work.ui.view.adapter.RentHouseDetailPageAdapter;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.LoadingDialog;
import com.welterex.work.utils.PermissionChecker;
import com.welterex.work.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RentHouseDetailActivity extends BaseActivity implements ResultView {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String houseCode;
    private String houseId;
    private int houseStatus;
    private String totalPrice;
    private boolean isGoneAction;
    private MapRequester presenter;
    private int tabIndex;

    public static void start(Context context, String houseId, String houseCode, String houseTitle, int houseStatus, int houseType, String totalPrice, boolean isGoneAction) {
        // A status-4 house opens only when the config allows it; otherwise a toast is shown and
        // nothing starts.
        if (!AppConfig.isSaleCanOpen() && houseStatus == 4) {
            ToastUtil.showToast(R.string.house_detail_no_open_message);
            return;
        }
        Intent intent = new Intent(context, RentHouseDetailActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseCode", houseCode);
        // The title travels under the key houseDic.
        intent.putExtra("houseDic", houseTitle);
        intent.putExtra("houseStatus", houseStatus);
        intent.putExtra("houseType", houseType);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("isGoneAction", isGoneAction);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_house_detail);
        // A static field, so it holds for whichever detail screen was created last: the detail's
        // prices and the price-cut follow-up read it (2 rent, 1 sale).
        App.detailHouseType = 2;
        presenter = new MapRequestPresenter(this);
        // The extras are read before setupToolbar because the title is the house code.
        readExtras();
        setupToolbar(houseCode, true);
        bindViews();
        setupTabs();
    }

    private void readExtras() {
        Intent intent = getIntent();
        houseCode = intent.getStringExtra("houseCode");
        houseId = intent.getStringExtra("houseId");
        // A missing status defaults to -1, which blocks the see-house action below.
        houseStatus = intent.getIntExtra("houseStatus", -1);
        totalPrice = intent.getStringExtra("totalPrice");
        isGoneAction = intent.getBooleanExtra("isGoneAction", false);
    }

    public void setupTabs() {
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        // Runs after bindViews, because setupWithViewPager builds the tabs from the pager's
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void bindViews() {
        tabLayout = findViewById(R.id.tabRentHouseDetail);
        viewPager = findViewById(R.id.vpRentHouseDetail);
        viewPager.setAdapter(new RentHouseDetailPageAdapter(getSupportFragmentManager()));
        // Up to eight pages on each side stay alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(8);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With isGoneAction set, no menu is inflated and none of the actions below can be picked.
        if (!isGoneAction) {
            getMenuInflater().inflate(R.menu.menu_rent_house_detail, menu);
            AppInitializer.setMenuStyle(menu, true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The push action sends the house id and price to the presenter and returns at once; the
        // result comes back through showResultCode.
        if (item.getItemId() == R.id.action_push_micro_shop) {
            Map<String, Object> submit = new HashMap<>();
            submit.put("house_id", houseId);
            submit.put("total_price", totalPrice);
            presenter.requestMap(submit);
            return true;
        }
        Intent intent = new Intent();
        switch (item.getItemId()) {
            case R.id.action_house_took_see_add:
                //只有状态为 2 或 3 的房源才能进入带看登记界面
                if (houseStatus == 2 || houseStatus == 3) {
                    intent.setClass(this, AddSeeHouseActivity.class);
                    // The house type is passed here as the string "rentHouse", not as the int type
                    // used by start.
                    intent.putExtra("houseType", "rentHouse");
                    intent.putExtra("idValue", houseId);
                    intent.putExtra("nameValue", houseCode);
                } else {
                    showToastResource(R.string.house_detail_no_see_house_message);
                    return true;
                }
                break;
            case R.id.action_house_key_add:
                intent.setClass(this, AddHouseKeyRecordActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("houseCode", houseCode);
                break;
            case R.id.action_house_keep_up_add:
                intent.setClass(this, AddHouseKeepUpActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("houseCode", houseCode);
                break;
            // Opens the same screen as the plain follow-up, with isLowerPrices set for a price-cut
            // entry.
            case R.id.action_house_keep_up_add_lower_prices:
                intent.setClass(this, AddHouseKeepUpActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("houseCode", houseCode);
                intent.putExtra("isLowerPrices", true);
                break;
            case R.id.action_house_pic_add:
                intent.setClass(this, HouseUploadImgActivity.class);
                intent.putExtra("houseId", houseId);
                break;
        }
        // Each matched case sets the target class and extras before this single start call.
        startActivity(intent);
        return true;
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialog.getInstance().showLoading(this);
    }

    @Override
    public void hideLoadingDialog() {
        LoadingDialog.getInstance().dismiss();
    }

    /**
     * 推送成功后，有修改权限时询问是否跳转到修改界面
     *
     * @param houseShopId 推送后返回的微店房源id
     */
    @Override
    public void showResultCode(final String houseShopId) {
        // Without the shophouse edit button permission, the push finishes with no prompt.
        if (PermissionChecker.hasButtonPermission("shophouse", "修改")) {
            AlertDialogUtil.getInstance().showAlert(this, R.string.house_detail_push_success, R.string.house_detail_edit_shop_message,
                    R.string.app_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The edit screen gets the new shop id plus this house's id and price,
                            // with isSale false; this detail screen stays open underneath.
                            Intent intent = new Intent();
                            intent.setClass(RentHouseDetailActivity.this, PushHouseShopActivity.class);
                            intent.putExtra("houseId", houseId);
                            intent.putExtra("houseShopId", houseShopId);
                            intent.putExtra("totalPrice", totalPrice);
                            intent.putExtra("isSale", false);
                            startActivity(intent);
                        }
                    }, R.string.app_no, null);
        }
    }

    public void showPermissionSettingsDialog(int tab) {
        // Only records the tab number; nothing else happens here.
        tabIndex = tab;
    }
}
