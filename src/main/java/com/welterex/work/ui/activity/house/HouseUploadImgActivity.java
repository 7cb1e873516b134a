/*
 * Hosts two picture-upload pages in a ViewPager, with a segment control in the toolbar in place of
 * the title. The segment control and the pager follow each other: picking a segment scrolls the
 * pager, and a page change moves the segment. currentPage records the visible page so picker
 * results in onActivityResult reach the fragment of that page. A tip dialog is shown each time the
 * screen is created.
 */
package com.welterex.work.ui.activity.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.UploadImgAdapter;
import com.welterex.work.ui.view.widget.SegmentView;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.DensityUtils;

public class HouseUploadImgActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SegmentView.SegmentClickListener
{
    private ViewPager       viewPager;
    private SegmentView     segmentView;
    /**
     * Starts at 0 and changes only in onPageSelected; onActivityResult uses it to pick the
     * fragment.
     */
    private int currentPage;
    private UploadImgAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_keep_up_list);
        setupToolbarWithRes(R.string.upload_img, true);

        // Shown on every create, including after the screen is recreated.
        showUploadTip();

        viewPager = findViewById(R.id.vpSelectContent);

        segmentView = new SegmentView(this);
        segmentView.setSegments(getResources().getStringArray(R.array.upload_or_img),
                DensityUtils.dpToPx(56));
        segmentView.setSegmentIndex(0);
        toolbar.addView(segmentView);
        // The toolbar has created these layout params by this point, since the segment view was
        // just added to it; CENTER places the segments in the middle of the toolbar.
        Toolbar.LayoutParams params = (Toolbar.LayoutParams) segmentView.getLayoutParams();
        params.gravity = Gravity.CENTER;

        // The title is hidden because the segment control takes its place.
        titleView.setVisibility(View.GONE);

        adapter = new UploadImgAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        segmentView.setOnSegmentViewClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // Keeps the segment in step when the user swipes, and records the page for
        // onActivityResult.
        segmentView.setSegmentIndex(position);
        currentPage = position;
    }

    @Override
    public void onSegmentClick(View v, int index)
    {
        // Scrolls the pager with animation to the tapped segment.
        viewPager.setCurrentItem(index, true);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The result goes by the visible page, not by request code: page 0 goes to onPhotosPicked
        // and page 1 to onImagesResult. The casts expect the adapter to return those fragment
        // types at positions 0 and 1; other pages ignore the result.
        if (currentPage == 0)
        {
            HouseUploadPictureFragment upload = (HouseUploadPictureFragment) adapter.getItem(currentPage);
            upload.onPhotosPicked(requestCode, resultCode, data);
        }
        else if (currentPage == 1)
        {
            HouseUploadOtherPictureFragment upload = (HouseUploadOtherPictureFragment) adapter.getItem(currentPage);
            upload.onImagesResult(requestCode, resultCode, data);
        }
    }

    private void showUploadTip()
    {
        // The OK button's empty listener only closes the dialog, and no listener is given for the
        // second button.
        AlertDialogUtil.getInstance().showAlert(this, R.string.app_tip, R.string.bind_info_uploadpic_message, R.string.app_ok,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                }, R.string.app_null, null, false);
    }
}
