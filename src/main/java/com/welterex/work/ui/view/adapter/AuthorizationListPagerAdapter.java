/*
 * Supplies three tabs to a ViewPager: UnAuthorizationLoginListFragment,
 * AuthorizationLoginListFragment and AuthorizationTerminalListFragment, in that order. The
 * fragments are built once in the constructor and reused on every getItem call. Tab titles come
 * from the authorization_list_tabs string array at the same index.
 */
package com.welterex.work.ui.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.ui.fragment.other.AuthorizationLoginListFragment;
import com.welterex.work.ui.fragment.other.AuthorizationTerminalListFragment;
import com.welterex.work.ui.fragment.other.UnAuthorizationLoginListFragment;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationListPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public AuthorizationListPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList<>();
        initFragments();
    }

    private void initFragments() {
        // The order here fixes the tab order and must match the order of titles in
        // authorization_list_tabs.
        fragments.add(UnAuthorizationLoginListFragment.initParams());
        fragments.add(AuthorizationLoginListFragment.initParams());
        fragments.add(AuthorizationTerminalListFragment.initParams());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the array on every call; the array needs at least as many entries as getCount
        // returns, or this throws for the later tabs.
        return App.getContext().getResources().getStringArray(R.array.authorization_list_tabs)[position];
    }

    @Override
    public int getCount() {
        // Always 3, the number of fragments added in initFragments.
        return fragments.size();
    }
}
