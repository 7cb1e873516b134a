/*
 * Feeds a pager two ranking pages, SeeHouseRankingFragment then SeeRentHouseRankingFragment, made
 * once in the constructor and kept for the adapter's lifetime; each page takes its title from the
 * house_type string array entry at its index.
 */
package com.welterex.work.ui.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.ui.fragment.ranking.SeeHouseRankingFragment;
import com.welterex.work.ui.fragment.ranking.SeeRentHouseRankingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 带看排行pager adapter
 */

public class SeeHouseRankingPageAdpter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Read when the adapter is built, before addFragments runs; getPageTitle indexes it by page
     * position, so fewer than two entries make the second title lookup throw.
     */
    private final String [] pageTitles = App.getContext().getResources().getStringArray(R.array.house_type);

    public SeeHouseRankingPageAdpter(FragmentManager fm) {
        super(fm);
        addFragments();
    }

    private void addFragments() {
        // The order of these adds sets the page order, which must match the order of the title
        // entries.
        fragments.add(SeeHouseRankingFragment.newInstance());
        fragments.add(SeeRentHouseRankingFragment.newInstance());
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
