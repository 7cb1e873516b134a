/*
 * Hosts the financial management screen as a tabbed pager. initTabs finds the views, attaches
 * FinancialManagementAdapter and registers this activity as page listener; setupTabs then ties the
 * tab strip to the pager. Selecting a page widens the offscreen limit so built pages are kept.
 */
package com.welterex.work.ui.activity.financial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.welterex.work.R;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.FinancialManagementAdapter;

public class FinancialManagementActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_financial_management);

        setupToolbarWithRes(R.string.title_financial_management, true);
        initTabs();
        // initTabs must run first, because it assigns the tabLayout and viewPager fields
        // that setupTabs uses.
        setupTabs();
    }

    private void initTabs() {

        // 获取TabLayout
        tabLayout = findViewById(R.id.tabFinancialManagement);

        // 获取ViewPager
        viewPager = findViewById(R.id.vpFinancialManagement);

        // 设置适配器
        viewPager.setAdapter(new FinancialManagementAdapter(getSupportFragmentManager()));
        // ViewPager raises any limit below 1 to 1, so at first one neighbouring page on each side
        // is kept.
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(this);
    }

    public void setupTabs() {

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        // Tab count and titles then come from the adapter. With false, the tabs are not rebuilt on
        // later adapter data changes.
        tabLayout.setupWithViewPager(viewPager, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Called on each page change. It keeps up to seven pages on each side alive, so pages
        // visited after the first swipe are not destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(7);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
