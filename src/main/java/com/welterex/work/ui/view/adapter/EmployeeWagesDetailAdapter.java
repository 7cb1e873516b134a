/*
 * Pages a wages screen into tabs. The constructor builds every fragment at once: one
 * EmployeeWagesDetailFragment first, then one EmployeeWagesProjectDetailFragment for each entry of
 * the project type array, each given that entry under the type argument. getCount is therefore one
 * more than the number of project types. getPageTitle reads the tab title array at the same
 * position, so that array needs at least that many entries.
 */
package com.welterex.work.ui.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.ui.fragment.financial.EmployeeWagesDetailFragment;
import com.welterex.work.ui.fragment.financial.EmployeeWagesProjectDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class EmployeeWagesDetailAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    private final String[] tabTitles = App.getContext().getResources().getStringArray(R.array.employee_wages_detail_tab_array);

    private final String[] projectTypes = App.getContext().getResources().getStringArray(R.array.employee_wages_project_type_array);

    public EmployeeWagesDetailAdapter(FragmentManager fm) {
        super(fm);

        // Field initializers run before this constructor body, so projectTypes is already loaded
        // when loadFragments loops over it.
        loadFragments();

    }

    private void loadFragments() {
        fragments.add(EmployeeWagesDetailFragment.newInstance());
        for (String type : projectTypes) {
            Fragment fragment = createProjectFragment(type);
            fragments.add(fragment);
        }

    }

    private Fragment createProjectFragment(String type) {
        Fragment fragment = EmployeeWagesProjectDetailFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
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
        return tabTitles[position];
    }

}
