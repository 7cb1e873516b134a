/*
 * Shows the employee performance ranking as two tabs over a ViewPager whose pages come from
 * HouseEmpYJRankAdapter. initViews must run before setupTabs, because the tabs are linked to the
 * pager set up there. showResultCode and the scroll callbacks do nothing, and onPageSelected only
 * raises the off-screen page limit.
 */
package com.welterex.work.ui.activity.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.welterex.work.R;
import com.welterex.work.mvp.house.ResultView;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.HouseEmpYJRankAdapter;

public class EmpYJRankingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ResultView {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ranking);

        initViews();
        setupToolbarWithRes(R.string.title_emp_yj_ranking_list, true);
        setupTabs();
    }

    @Override
    public void showResultCode(String code) {

    }

    private void initViews() {

        tabLayout = findViewById(R.id.tabHouseDetail);
        viewPager = findViewById(R.id.vpHouseDetail);

        viewPager.setAdapter(new HouseEmpYJRankAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(this);

    }

    public void setupTabs() {

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // setupWithViewPager builds the tabs from the adapter's pages and titles; false means they
        // aren't rebuilt when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, false);
    }

    @Override
    public void onPageSelected(int position) {
        // From the first page change onward, up to two pages on each side stay alive, so both tabs
        // keep their loaded content.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
