/*
 * Builds all seven tab fragments once in the constructor, in the order of the titles array, and
 * getItem returns those same instances. FragmentPagerAdapter only calls getItem when its
 * FragmentManager has no fragment for that position, so after the manager restores fragments, the
 * instances built here are not used. getPageTitle indexes pageTitles directly, so the array needs
 * at least seven entries in the same order.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 租房详情Pager Adapter: the seven tabs of a rent listing, titled by rent_house_detail_tab_array
 * in the same order. The fragments read the listing from the activity's intent (houseId ...).
 */
public class RentHouseDetailPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final String[] pageTitles = App.getContext().getResources().getStringArray(R.array.rent_house_detail_tab_array);

    public RentHouseDetailPageAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(HouseDetailInfoFragment.newInstance());
        fragments.add(HousePicFragment.newInstance());
        fragments.add(HouseKeepUpListFragment.initParams());
        fragments.add(HouseKeyFragment.initParams());
        // The viewing list learns which listing type it shows through its arguments.
        CustomerSeeHouseListFragment seeHouseFragment = CustomerSeeHouseListFragment.initParams();
        Bundle args = new Bundle();
        // The viewings of a rent listing are stored with house_type "rentHouse" (AddSeeHouseActivity).
        args.putString("houseType", "rentHouse");
        // setArguments replaces the fragment's whole arguments Bundle, so anything initParams put
        // there is not kept.
        seeHouseFragment.setArguments(args);
        fragments.add(seeHouseFragment);
        fragments.add(HouseLookTelRecordFragment.initParams());
        fragments.add(HouseSoundRecordingListFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance; a position outside 0 to 6 throws.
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
