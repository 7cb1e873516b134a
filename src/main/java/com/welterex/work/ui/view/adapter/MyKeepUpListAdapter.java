package com.welterex.work.ui.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welterex.work.ui.fragment.customer.CustomerKeepUpFragment;
import com.welterex.work.ui.fragment.house.HouseKeepUpListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The two pages of "my follow-ups", in the order of R.array.my_keep_up_list_array: house follow-ups,
 * then customer follow-ups. Both read employeeId and myFollowUp from the host activity's intent.
 */
public class MyKeepUpListAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public MyKeepUpListAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(HouseKeepUpListFragment.initParams());
        fragments.add(CustomerKeepUpFragment.initParams());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
