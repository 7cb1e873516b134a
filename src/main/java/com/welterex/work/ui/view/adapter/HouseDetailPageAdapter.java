/*
 * Feeds the house detail ViewPager nine fragments in a fixed order, built once in the constructor,
 * with titles taken by position from house_detail_tab_array. Some pages get arguments through a
 * Bundle, which sets the variant of a shared fragment class that they show.
 */
package com.welterex.work.ui.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.ui.fragment.customer.CustomerSeeHouseListFragment;
import com.welterex.work.ui.fragment.house.HouseDetailInfoFragment;
import com.welterex.work.ui.fragment.house.HouseKeepUpListFragment;
import com.welterex.work.ui.fragment.house.HouseKeyFragment;
import com.welterex.work.ui.fragment.house.HouseLookTelRecordFragment;
import com.welterex.work.ui.fragment.house.HousePicFragment;
import com.welterex.work.ui.fragment.house.HouseSoundRecordingListFragment;
import com.welterex.work.ui.fragment.house.HouselifeCycleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情Pager Adapter
 */

public class HouseDetailPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are matched to fragments only by index, so the array must follow the order in
     * addFragments and hold at least nine entries.
     */
    private final String [] pageTitles = App.getContext().getResources().getStringArray(R.array.house_detail_tab_array);

    public HouseDetailPageAdapter(FragmentManager fm) {
        super(fm);
        addFragments();
    }

    private void addFragments() {
        fragments.add(HouseDetailInfoFragment.newInstance());
        fragments.add(HousePicFragment.newInstance());
        // The first follow-up page is added without arguments; the next page is the same class
        // with followType 1.
        fragments.add(HouseKeepUpListFragment.initParams());
        // 跟进
        HouseKeepUpListFragment fragment = HouseKeepUpListFragment.initParams();
        Bundle bundle = new Bundle();
        bundle.putInt("followType", 1);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        fragments.add(HouseKeyFragment.initParams());
        CustomerSeeHouseListFragment customerListFragment = CustomerSeeHouseListFragment.initParams();
        Bundle args = new Bundle();
        args.putString("houseType", "oldHouse");
        customerListFragment.setArguments(args);
        fragments.add(customerListFragment);
        fragments.add(HouseLookTelRecordFragment.initParams());
        fragments.add(HouseSoundRecordingListFragment.newInstance());

        //房源周期
        HouselifeCycleFragment housefragment = HouselifeCycleFragment.initParams();
        // Reuses the bundle built for the followType 1 page, so this fragment's arguments carry
        // both followType 1 and followType3 3.
        bundle.putInt("followType3", 3);
        housefragment.setArguments(bundle);
        fragments.add(housefragment);
    }

    @Override
    public Fragment getItem(int position) {
        // Pages are pre-built, so the index must stay below nine.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }
}
