/*
 * Pages through trajectory records, one page per record. ViewPager asks for each page, which is
 * then inflated and bound, and removes it when it leaves. The page's root view is the object
 * ViewPager keeps for each position, which isViewFromObject relies on.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.SeeHouseTrajectoryItemBinding;
import com.welterex.work.data.model.SeeHouseTrajectoryListModel;

import java.util.List;

/**
 * Bottom pager of the see-house map: one page per viewing record of the tapped estate.
 */
public class SeeHouseTrajectoryViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<SeeHouseTrajectoryListModel> models;

    public SeeHouseTrajectoryViewPagerAdapter(Context context, List<SeeHouseTrajectoryListModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return models == null ? 0 : models.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the same root view it adds to the container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SeeHouseTrajectoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_see_house_trajectory_page, container, false);
        binding.setModel(models.get(position));
        // Binds immediately so the page shows its record before it is first laid out.
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the root view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
