/*
 * Shows two rankings as tabs over one pager: the pager gets its pages from
 * SeeHouseRankingPageAdpter, and the tab strip is then bound to that pager so its tabs follow the
 * adapter's pages.
 */
package com.welterex.work.ui.activity.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.welterex.work.R;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.SeeHouseRankingPageAdpter;

/**
 * 带看排行: sale and rent viewings rankings, one tab each.
 */
public class SeeHouseRankingActivity extends BaseActivity {
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_ranking: a toolbar, a TabLayout and a ViewPager.
        setContentView(R.layout.activity_ranking);
        setupToolbarWithRes(R.string.title_see_house_ranking, true);
        tabLayout = findViewById(R.id.tabHouseDetail);
        viewPager = findViewById(R.id.vpHouseDetail);
        viewPager.setAdapter(new SeeHouseRankingPageAdpter(getSupportFragmentManager()));
        // setupWithViewPager builds one tab per page of the pager's adapter and keeps the selected
        // tab and the shown page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

}
