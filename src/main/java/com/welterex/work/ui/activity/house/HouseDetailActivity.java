/*
 * Shows one second-hand house's details in an eight-tab ViewPager, with a menu for follow-up
 * records, keys, photos, viewings and pushing the house to a micro shop. start() opens the screen
 * with only the houseId and houseType extras. onCreate reads the id, builds the pager and tabs,
 * and starts a location fix if location permissions are already held. houseCode, houseStatus and
 * totalPrice start empty and are filled through the public setters; the menu actions read them
 * when an item is clicked. The micro-shop push goes through the MapRequester presenter, which was
 * built with this activity as its ResultView.
 */
package com.welterex.work.ui.activity.house;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.welterex.mylibraries.datepicker.AppInitializer;
import com.welterex.mylibraries.datepicker.PermissionConstants;
import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.mvp.house.MapRequestPresenter;
import com.welterex.work.mvp.house.MapRequester;
import com.welterex.work.mvp.house.ResultView;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.HouseDetailPageAdapter;
import com.welterex.work.utils.ToastUtil;
import com.welterex.work.utils.PermissionChecker;
import com.welterex.work.utils.location.LocationManager;
import com.welterex.work.utils.LoadingDialog;
import com.welterex.work.utils.AlertDialogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description: 房源详情页面
 */
public class HouseDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ResultView {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String houseId;
    private String houseCode = " ";
    private String totalPrice;
    private MapRequester presenter;

    /**
     * Opens the screen unless the house has status 4 and AppConfig reports sales as closed; in
     * that case a toast is shown instead. Of the arguments, only houseId and houseType go into the
     * intent.
     */
    public static void start(Context context, String houseId, String houseCode, String houseDesc, int houseStatus, int houseType,String totalPrice, boolean isTransaction) {
        if (AppConfig.isSaleCanOpen() || houseStatus != 4) {
            Intent intent = new Intent(context, HouseDetailActivity.class);
            intent.putExtra("houseId", houseId);
            intent.putExtra("houseType", houseType);
            context.startActivity(intent);
        } else {
            ToastUtil.showToast(R.string.house_detail_no_open_message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_detail);
        App.detailHouseType = 1;
        presenter=new MapRequestPresenter(this);

        // initViews must run before setupTabs, which uses the tabLayout and viewPager fields it
        // assigns. The toolbar first shows the default houseCode, a single space, until
        // setHouseCode replaces it.
        readExtras();
        setupToolbar(houseCode, true);
        initViews();
        setupTabs();
        // Location is requested here only if permission is already granted; otherwise
        // onPermissionsGranted starts it for request code 101.
        if (EasyPermissions.hasPermissions(this, PermissionConstants.LOCATION_PERMISSIONS)) {
            LocationManager.getInstance().requestLocation();
        }

    }

    private void readExtras() {
        houseId = getIntent().getStringExtra("houseId");
    }

    /**
     * Adds eight tabs, then binds the TabLayout to the pager without auto-refresh, so later
     * adapter data changes do not rebuild the tabs.
     */
    public void setupTabs() {
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setupWithViewPager(viewPager, false);
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tabHouseDetail);
        viewPager = findViewById(R.id.vpHouseDetail);
        viewPager.setAdapter(new HouseDetailPageAdapter(getSupportFragmentManager()));
        // ViewPager treats a limit below 1 as 1, so at first only the current page and its
        // neighbours are created; onPageSelected raises the limit later.
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_house_detail, menu);
        AppInitializer.setMenuStyle(menu, true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent();

        // The micro-shop push is handled before the switch and returns early. It sends house_id
        // and total_price to the presenter, and total_price is null until setTotalPrice has run.
        if(item.getItemId()==R.id.action_push_micro_shop){

            Map<String,Object> map= new HashMap<>();
            map.put("house_id",houseId);
            map.put("total_price",totalPrice);

            presenter.requestMap(map);
            return true;
        }
        // Each case fills the shared intent, which is started after the switch. houseId and
        // houseCode are read from the fields at click time.
        switch (item.getItemId()) {
            case R.id.action_house_keep_up_add_lower_prices:
                intent.setClass(this, AddHouseKeepUpActivity.class);
                intent.putExtra("houseId",houseId);
                intent.putExtra("houseCode", houseCode);
                intent.putExtra("isLowerPrices", true);
                break;
            case R.id.action_house_keep_up_add:
                intent.setClass(this, AddHouseKeepUpActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("houseCode", houseCode);
                break;
            case R.id.action_house_key_add:
                intent.setClass(this, AddHouseKeyRecordActivity.class);
                intent.putExtra("houseId", houseId);
                intent.putExtra("houseCode", houseCode);
                break;
            case R.id.action_house_pic_add:
                intent.setClass(this, HouseUploadImgActivity.class);
                intent.putExtra("houseId", houseId);

                break;
            case R.id.action_house_took_see_add:
                // A viewing can be added only for status 2 or 3. houseStatus stays 0 until
                // setHouseStatus is called, so before that only the toast appears and nothing is
                // started.
                if (houseStatus == 2 || houseStatus == 3) {
                    intent.setClass(this, AddSeeHouseActivity.class);
                    intent.putExtra("houseType", "oldHouse");
                    intent.putExtra("idValue", houseId);
                    intent.putExtra("nameValue", houseCode);
                } else {
                    this.showToastResource(R.string.house_detail_no_see_house_message);
                    return true;
                }
                break;
        }
        startActivity(intent);

        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // After the first page change the pager keeps up to eight pages on each side, which covers
        // all eight tabs, so switching tabs no longer destroys their pages.
        viewPager.setOffscreenPageLimit(8);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private int houseStatus;
    public void setHouseStatus(int houseStatus) {
        this.houseStatus = houseStatus;
    }

    private int haveImage;
    public void setHaveImage(int haveImage) {
        this.haveImage = haveImage;
    }

    /**
     * Besides updating the toolbar title, this writes the code back into the intent extras so
     * later getIntent() readers see it, and stores it for the menu intents.
     */
    public void setHouseCode(String houseCode) {
        setupToolbar(houseCode, true);
        getIntent().putExtra("houseCode", houseCode);
        this.houseCode=houseCode;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only request code 101 restarts the location request; other codes get just the base
        // handling.
        if (requestCode == 101) {
            LocationManager.getInstance().requestLocation();
        }
    }

    private int pageIndex;

    /**
     * Only records the index in pageIndex; no dialog is shown here.
     */
    public void showPermissionSettingsDialog(int index) {
        pageIndex = index;
    }

    @Override
    public void showLoadingDialog() {
        LoadingDialog.getInstance().showLoading(this);
    }

    @Override
    public void hideLoadingDialog() {
        LoadingDialog.getInstance().dismiss();
    }

    @Override
    public void showResultCode(final String houseShopId) {
        // The dialog appears only when the user has the named button permission on "shophouse";
        // otherwise a push result shows nothing. Yes opens PushHouseShopActivity in edit mode for
        // the returned shop id, with the current houseId and totalPrice; no has no listener.
        if (PermissionChecker.hasButtonPermission("shophouse", "修改")) {
            AlertDialogUtil.getInstance().showAlert(this, R.string.house_detail_push_success,
                    R.string.house_detail_edit_shop_message,
                    R.string.app_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setClass(HouseDetailActivity.this, PushHouseShopActivity.class);
                            intent.putExtra("houseId", houseId);
                            intent.putExtra("houseShopId", houseShopId);
                            intent.putExtra("totalPrice",totalPrice);
                            intent.putExtra("isSale", true);
                            intent.putExtra("isEdit", true);
                            startActivity(intent);
                        }
                    }, R.string.app_no, null);
        }
    }
}
