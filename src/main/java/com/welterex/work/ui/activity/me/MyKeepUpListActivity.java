/*
 * Follow-up list screen with pages in a ViewPager and a SegmentView placed in the toolbar instead
 * of the title. Two listeners keep the two in step. A segment click moves the pager, and selecting
 * a page moves the segment highlight.
 */
package com.welterex.work.ui.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.MyKeepUpListAdapter;
import com.welterex.work.ui.view.widget.SegmentView;
import com.welterex.work.utils.DensityUtils;

/**
 * 跟进-我的列表
 */
public class MyKeepUpListActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SegmentView.SegmentClickListener {
    private ViewPager viewPager;
    private SegmentView segmentView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_keep_up_list);
        setupToolbarWithRes(R.string.title_my_keep_up, true);

        viewPager = findViewById(R.id.vpSelectContent);
        segmentView = new SegmentView(this);
        // Segment labels come from the my_keep_up_list_array resource, passed together with 56dp
        // converted to pixels.
        segmentView.setSegments(getResources().getStringArray(R.array.my_keep_up_list_array), DensityUtils.dpToPx(56.0F));
        segmentView.setSegmentIndex(0);
        toolbar.addView(segmentView);
        ((Toolbar.LayoutParams) segmentView.getLayoutParams()).gravity = Gravity.CENTER;
        // The text title is hidden so the centred segment control takes its place.
        titleView.setVisibility(View.GONE);

        viewPager.setAdapter(new MyKeepUpListAdapter(getSupportFragmentManager()));
        segmentView.setOnSegmentViewClickListener(this);

        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the segment highlight in line when the user swipes between pages.
        segmentView.setSegmentIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSegmentClick(View segmentView, int segmentIndex) {
        // Scrolls to the tapped segment's page with animation; onPageSelected then sets the same
        // index again.
        viewPager.setCurrentItem(segmentIndex, true);
    }
}
