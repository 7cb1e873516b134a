/*
 * Pages the customer-detail screen through four fragments: detail, keep-up, viewing list and phone
 * records, with titles taken by index from a string array. All fragments are created in the
 * constructor. instantiateItem swaps in whatever fragment the FragmentManager actually returns,
 * which may be one restored from saved state. That way getDetailState reaches the detail fragment
 * that is live.
 */
package com.welterex.work.ui.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.customer2.CustomerDetailActionListener;
import com.welterex.work.ui.fragment.customer.CustomerDetailFragment;
import com.welterex.work.ui.fragment.customer.CustomerKeepUpFragment;
import com.welterex.work.ui.fragment.customer.CustomerLookTelRecordFragment;
import com.welterex.work.ui.fragment.customer.CustomerSeeHouseListFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailPageAdapter extends FragmentPagerAdapter {
  private final List<Fragment> fragments = new ArrayList<>();
  private final String[] tabTitles;
  private CustomerDetailFragment detailFragment;
  public CustomerDetailPageAdapter(FragmentManager fm) {
    super(fm);
    // The title at index i belongs to fragment i, so the array needs at least as many entries as
    // there are fragments.
    tabTitles = App.getInstance().getResources().getStringArray(R.array.customer_detail_tab_array);
    setupFragments();
  }
  private void setupFragments() {
    detailFragment = CustomerDetailFragment.newInstance();
    fragments.add(detailFragment);
    fragments.add(CustomerKeepUpFragment.initParams());
    CustomerSeeHouseListFragment houseListFragment = CustomerSeeHouseListFragment.initParams();
    // The viewing-list fragment gets an empty argument Bundle before it is added.
    houseListFragment.setArguments(new Bundle());
    fragments.add(houseListFragment);
    fragments.add(CustomerLookTelRecordFragment.initParams());
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // FragmentPagerAdapter reuses a fragment already held by the manager for this position and
    // only calls getItem when none exists. The returned fragment can therefore differ from the
    // list entry, and it replaces that entry.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    fragments.set(position, fragment);
    if (fragment instanceof CustomerDetailFragment) {
      detailFragment = (CustomerDetailFragment) fragment;
    }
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

  /**
   * Returns the presenter of the detail fragment instantiateItem last saw. Before any page is
   * built, that is the one created in the constructor.
   */
  public CustomerDetailActionListener getDetailState() {
    return detailFragment.getPresenter();
  }
}
