/*
 * Backs a three-tab pager of financial lists. The constructor creates the commission, wages and
 * store profit fragments once, in that order, and getItem and getCount read that list.
 */
package com.welterex.work.ui.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.ui.fragment.financial.EmployeeCommissionListFragment;
import com.welterex.work.ui.fragment.financial.EmployeeWagesListFragment;
import com.welterex.work.ui.fragment.financial.StoreProfitListFragment;

import java.util.ArrayList;
import java.util.List;

public class FinancialManagementAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Loaded through the application context when the adapter is constructed.
     */
    private final String[] tabTitles = App.getContext().getResources().getStringArray(R.array.financial_management_tab_array);

    public FinancialManagementAdapter(FragmentManager fm) {
        super(fm);

        loadFragments();
    }

    private void loadFragments() {
        fragments.add(EmployeeCommissionListFragment.newInstance());
        fragments.add(EmployeeWagesListFragment.newInstance());
        fragments.add(StoreProfitListFragment.newInstance());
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
        // The title array is read at the same position as the fragment list, so its first three
        // entries must follow the fragment order above.
        return tabTitles[position];
    }
}
