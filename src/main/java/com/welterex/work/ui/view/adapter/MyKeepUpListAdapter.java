package com.welterex.work.ui.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welterex.work.ui.fragment.customer.CustomerKeepUpFragment;
import com.welterex.work.ui.fragment.house.HouseKeepUpListFragment;

/**
 * My follow-ups: page 0 the house follow-ups, page 1 the customer follow-ups, in the order of
 * my_keep_up_list_array. Both pages read employeeId/myFollowUp from the activity's intent.
 */
public class MyKeepUpListAdapter extends FragmentPagerAdapter {

    public MyKeepUpListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? HouseKeepUpListFragment.initParams() : CustomerKeepUpFragment.initParams();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
