/*
 * Hosts the employee wage detail screen as a tabbed pager. onCreate inflates the layout; initTabs
 * binds the pager to EmployeeWagesDetailAdapter and registers this activity as its page listener;
 * setupTabs then links the tab strip to the pager. The first page change raises the offscreen
 * limit, so pages that were built stay alive. openPage lets other code retitle the toolbar.
 */
package com.welterex.work.ui.activity.financial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.welterex.work.R;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.EmployeeWagesDetailAdapter;

public class EmployeeWagesDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_employee_wages_detail);

        setupToolbarWithRes(R.string.title_employee_wages_detail, true);
        initTabs();
        // initTabs must run first, because it assigns the tabLayout and viewPager fields
        // that setupTabs uses.
        setupTabs();
    }

    /**
     * Replaces the toolbar title with the given text and keeps the back arrow shown.
     */
    public void openPage(String title) {
        setupToolbar(title, true);
    }

    private void initTabs() {

        // 获取TabLayout
        tabLayout = findViewById(R.id.tabEmployeeWagesDetail);

        // 获取ViewPager
        viewPager = findViewById(R.id.vpEmployeeWagesDetail);

        // 设置适配器
        viewPager.setAdapter(new EmployeeWagesDetailAdapter(getSupportFragmentManager()));
        // ViewPager treats a limit below 1 as 1, so at first only the pages next to the current
        // one are kept built.
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(this);
    }

    public void setupTabs() {

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        // The tabs are then built from the adapter's page count and titles. Passing false means
        // they are not rebuilt when the adapter later reports a data change.
        tabLayout.setupWithViewPager(viewPager, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Runs on every page change. A limit of 7 keeps up to seven pages on each side in memory,
        // so after the first swipe pages are no longer torn down when they leave the screen.
        viewPager.setOffscreenPageLimit(7);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
