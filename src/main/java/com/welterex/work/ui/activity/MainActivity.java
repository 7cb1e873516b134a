package com.welterex.work.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.binding.MainNavigationBinding;
import com.welterex.work.data.model.ButtonPermissionModel;
import com.welterex.work.homepage.BottomNavPresenter;
import com.welterex.work.homepage.BottomNavView;
import com.welterex.work.homepage.ButtonPermissionPresenter;
import com.welterex.work.homepage.ButtonPermissionView;
import com.welterex.work.homepage.InfoBindingPresenter;
import com.welterex.work.homepage.InfoBindingStatusView;
import com.welterex.work.manager.ShareManager;
import com.welterex.work.service.PhoneListenService;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.activity.house.FaceAuthenticationActivity;
import com.welterex.work.ui.activity.main.MainCardBindingActivity;
import com.welterex.work.ui.fragment.navpage.CustomerListFragment;
import com.welterex.work.ui.fragment.navpage.HomePageFragment;
import com.welterex.work.ui.fragment.navpage.HouseListFragment;
import com.welterex.work.ui.fragment.navpage.MeFragment;
import com.welterex.work.ui.fragment.navpage.NewMoreFragment;
import com.welterex.work.utils.PermissionChecker;
import com.welterex.work.utils.SessionHelper;
import com.welterex.work.utils.location.LocationManager;

import java.util.List;

/**
 * The main screen: five pages (home, houses, customers, me, more) under a bottom navigation. On
 * start it loads the button permissions and the info binding status, offers the daily share and
 * starts the caller-id service; its scan item leads to the face check and the QR scan.
 */
public class MainActivity extends BaseActivity implements BottomNavView, ButtonPermissionView, InfoBindingStatusView {

    /** The toolbar colour the me page blends while it scrolls. */
    public int accentColor;

    private MainNavigationBinding binding;
    private final CustomerListFragment customerPage = new CustomerListFragment();
    private final NewMoreFragment morePage = new NewMoreFragment();
    private final MeFragment mePage = new MeFragment();
    private final Fragment[] pages = {new HomePageFragment(), new HouseListFragment(), customerPage, mePage, morePage};
    private List<AHBottomNavigationItem> navItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setupToolbarWithRes(R.string.title_homepage, false);
        accentColor = getResources().getColor(R.color.colorPrimary);

        binding.bottomNavigationPager.setOffscreenPageLimit(pages.length);
        binding.bottomNavigationPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        binding.bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                binding.bottomNavigationPager.setCurrentItem(position, false);
                titleView.setText(navItems.get(position).getTitle(MainActivity.this));
                customerPage.updateSegmentVisibility(MainActivity.this, position);
                toolbar.setBackgroundColor(position == 3 ? accentColor : getResources().getColor(R.color.colorPrimary));
                return true;
            }
        });
        binding.bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        new BottomNavPresenter(this).loadBottomNav();
        new ButtonPermissionPresenter(this).loadButtonPermissions();
        new InfoBindingPresenter(this).checkInfoBinding();
        new ShareManager(this).checkAndShare();
        startService(new Intent(this, PhoneListenService.class));
        showScanResult(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showScanResult(intent);
    }

    /** The clock-in result ("daka") or the PC login ack that the scan screens hand back. */
    private void showScanResult(Intent intent) {
        String message = intent.getStringExtra("daka");
        if (TextUtils.isEmpty(message)) {
            message = App.qrLoginMessage;
            App.qrLoginMessage = null;
        }
        if (!TextUtils.isEmpty(message)) {
            showToastMessage(message);
        }
    }

    @Override
    public void showBottomNav(List<AHBottomNavigationItem> items) {
        navItems = items;
        binding.bottomNavigation.addItems(items);
    }

    @Override
    public void showButtonPermissions(List<ButtonPermissionModel> result) {
        PermissionChecker.setButtonPermissions(result);
    }

    @Override
    public void showInfoBindingStatus(boolean isInfo, boolean isNetTel, boolean isCard) {
        if (!isCard) {
            startActivity(new Intent(this, MainCardBindingActivity.class));
        } else if (!isInfo || !isNetTel) {
            binding.bottomNavigation.setCurrentItem(3);
            if (!isInfo) {
                mePage.openBindInfo();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /** Scan: the face check, then the PC login or clock-in QR, with the current location. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_scan) {
            LocationManager location = LocationManager.getInstance();
            startActivity(new Intent(this, FaceAuthenticationActivity.class)
                    .putExtra("longitude", location.getLongitude())
                    .putExtra("latitude", location.getLatitude())
                    .putExtra("addressName", location.getAddress()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The me page tints the toolbar as it scrolls. */
    public void showPermissionSettingsDialog(int color) {
        toolbar.setBackgroundColor(color);
    }

    /** The me page saved the employee's permissions: the more page shows the rows they allow. */
    public void updateMoreBadges() {
        morePage.updateAuthBadge();
        morePage.updateShareBadge();
    }

    @Override
    public void onBackPressed() {
        if (SessionHelper.confirmExit(this)) {
            super.onBackPressed();
        }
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
