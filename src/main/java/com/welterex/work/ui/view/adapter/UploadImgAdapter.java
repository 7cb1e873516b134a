/*
 * Backs a ViewPager with two picture-upload fragments, created once when the adapter is built.
 */
package com.welterex.work.ui.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welterex.work.ui.activity.house.HouseUploadOtherPictureFragment;
import com.welterex.work.ui.activity.house.HouseUploadPictureFragment;

import java.util.ArrayList;
import java.util.List;

public class UploadImgAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public UploadImgAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        addFragments();
    }

    /**
     * Page 0 is HouseUploadPictureFragment and page 1 is HouseUploadOtherPictureFragment. The
     * order here is the page order.
     */
    private void addFragments() {
        //展示照片
        fragments.add(HouseUploadPictureFragment.newInstance());
        fragments.add(HouseUploadOtherPictureFragment.newInstance());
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
