package com.welterex.work.ui.activity.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.welterex.work.R;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.AuthorizationListPagerAdapter;

/**
 * 终端授权: logins waiting for authorisation, authorised logins and authorised machines.
 */
public class AuthorizationListActivity extends BaseActivity {
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_ranking: a toolbar, a TabLayout and a ViewPager.
        setContentView(R.layout.activity_ranking);
        setupToolbarWithRes(R.string.title_authorization_list, true);
        tabLayout = findViewById(R.id.tabHouseDetail);
        viewPager = findViewById(R.id.vpHouseDetail);
        viewPager.setAdapter(new AuthorizationListPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

}
