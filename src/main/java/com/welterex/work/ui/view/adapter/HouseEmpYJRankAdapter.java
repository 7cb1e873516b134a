/*
 * Gives a ViewPager two employee ranking pages, HouseEmpYJRankingFragment then
 * HouseRentEmpYJRankingFragment, created once in the constructor and returned by index. Titles
 * come by position from the same house_type array the PK ranking pager uses.
 */
package com.welterex.work.ui.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.ui.fragment.ranking.HouseEmpYJRankingFragment;
import com.welterex.work.ui.fragment.ranking.HouseRentEmpYJRankingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工房源排行pager adapter
 */

public class HouseEmpYJRankAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Loaded through the application context at construction; it must hold at least two entries,
     * one per page.
     */
    private final String [] pageTitles = App.getContext().getResources().getStringArray(R.array.house_type);

    public HouseEmpYJRankAdapter(FragmentManager fm) {
        super(fm);
        addFragments();
    }

    private void addFragments() {
        // The order here decides which title from house_type each page gets.
        fragments.add(HouseEmpYJRankingFragment.newInstance());
        fragments.add(HouseRentEmpYJRankingFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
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
