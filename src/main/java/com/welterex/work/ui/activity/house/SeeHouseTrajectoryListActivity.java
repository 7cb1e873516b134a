/*
 * Shows viewing trajectory points on a map, with the viewings of a chosen house in a bottom pager.
 * The first load places one marker per point, each carrying its model. Tapping a marker stores it
 * and loads that house's trajectories, which fill the pager. Each page change moves a dot
 * indicator and loads that viewing's picture, circle-cropped, as the icon of the stored marker.
 * The menu item opens the viewing list with seeHouseType 1.
 */
package com.welterex.work.ui.activity.house;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welterex.work.R;
import com.welterex.work.binding.SeeHouseTrajectoryBinding;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.SeeHouseDicTrajectoryListModel;
import com.welterex.work.data.model.SeeHouseTrajectoryListModel;
import com.welterex.work.manager.config.GlideManagers;
import com.welterex.work.mvp.house.TrajectoryLoader;
import com.welterex.work.mvp.house.TrajectoryPresenter;
import com.welterex.work.mvp.house.TrajectoryView;
import com.welterex.work.ui.activity.me.SeeHouseListActivity;
import com.welterex.work.ui.activity.other.TrajectoryListActivity;
import com.welterex.work.ui.view.adapter.SeeHouseTrajectoryViewPagerAdapter;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.image.BitmapUtils2;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.List;

public class SeeHouseTrajectoryListActivity extends TrajectoryListActivity implements ViewPager.OnPageChangeListener, ViewTreeObserver.OnGlobalLayoutListener, TrajectoryView {
    private SeeHouseTrajectoryBinding binding;
    /**
     * Distance in pixels from one indicator dot to the next, set by refreshIndicators; it is 0
     * until then.
     */
    private int pageWidth;
    private TrajectoryLoader presenter;
    /**
     * The pager's models, kept so onPageSelected can find the picture for each page.
     */
    private List<SeeHouseTrajectoryListModel> trajectoryList;
    /**
     * Set by onMarkerClick and read by loadMarkerIcon.
     */
    private Marker selectedMarker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbarWithRes(R.string.title_see_house_trajectory_list, true);
        presenter = new TrajectoryPresenter(this);
        // A viewing tapped in a list hands over that list's filters and its position; opened from
        // the me tab, the screen shows the whole organisation's viewings.
        BundleParamsData data = getIntent().getParcelableExtra("params");
        presenter.loadTrajectories(data != null ? data.getParams() : new HashMap<String, Object>());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Stored before the load starts, so the icon loads that follow from showTrajectories land
        // on this marker.
        selectedMarker = marker;
        // The model is the one placed under "model" by showDicTrajectories. If it is missing,
        // nothing is loaded, but the base click handling still runs.
        SeeHouseDicTrajectoryListModel model = (SeeHouseDicTrajectoryListModel) marker.getExtraInfo().getSerializable("model");
        if (model != null) {
            presenter.loadTrajectoriesFor(model.getHouse_dic());
        }
        return super.onMarkerClick(marker);
    }

    @Override
    protected View createBottomView() {
        // binding stays null until this runs, and the pager, indicator and scroll code all use it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_see_house_trajectory, null, false);
        return binding.getRoot();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_form_all, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, but only action_form_all starts an activity.
        if (R.id.action_form_all == item.getItemId()) {
            startActivity(new Intent(this, SeeHouseListActivity.class).putExtra("seeHouseType", 1));
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator moves by pageWidth per page, plus the dragged fraction of a page. For
        // example, with pageWidth at 12dp, position 1 and offset 0.5 give a left margin of 18dp in
        // pixels.
        int leftMargin = (int) (pageWidth * position + pageWidth * positionOffset);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.pointLayout.getLayoutParams();
        params.leftMargin = leftMargin;
        binding.pointLayout.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {
        // Loads the picture of the newly selected viewing onto the stored marker.
        loadMarkerIcon(trajectoryList.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    private void refreshIndicators() {
        binding.groupPointLayout.removeAllViews();
        // Reads the page count from the adapter, so it must run after setAdapter.
        int count = binding.trajectoryPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.view_pager_group_point_oval);
            // Each dot is 6dp wide, and every dot after the first has a 6dp left margin. The dots
            // are therefore 12dp apart, which is the pageWidth set below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(6.0F), DensityUtils.dpToPx(6.0F));
            if (i > 0) {
                params.leftMargin = DensityUtils.dpToPx(6.0F);
            }
            view.setLayoutParams(params);
            binding.groupPointLayout.addView(view);
        }
        pageWidth = DensityUtils.dpToPx(12.0F);
    }

    /**
     * Sets the icon of selectedMarker, whichever marker is stored when the load starts.
     * selectedMarker must already be set, which onMarkerClick does.
     */
    private void loadMarkerIcon(SeeHouseTrajectoryListModel model) {
        final Marker marker = selectedMarker;
        GlideManagers.with(this).load(model.getFile_path()).circleCrop()
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .fallback(R.mipmap.ic_default_avatar)
                .override(DensityUtils.dpToPx(30.0F), DensityUtils.dpToPx(30.0F))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> animation) {
                        // The loaded drawable, cropped to a circle and sized 30dp square, becomes
                        // the marker icon as a bitmap.
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils2.drawableToBitmap(drawable)));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        // On failure, the marker takes the drawable Glide passes in, which here is
                        // the default avatar set as the error image.
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils2.drawableToBitmap(placeholder)));
                    }
                });
    }

    @Override
    public void onGlobalLayout() {

    }

    @Override
    public void showDicTrajectories(List<SeeHouseDicTrajectoryListModel> models) {
        // The handed-over position, else the first point, centres the map. Every point gets a marker carrying its model under
        // "model", which onMarkerClick reads back.
        if (models != null && models.size() > 0) {
            SeeHouseDicTrajectoryListModel center = models.get(0);
            moveToLocation(getIntent().getDoubleExtra("latitude", center.getLatitude()),
                    getIntent().getDoubleExtra("longitude", center.getLongitude()));
            for (SeeHouseDicTrajectoryListModel model : models) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", model);
                addMarker(model.getLatitude(), model.getLongitude(), model.getFile_path(), bundle);
            }
        } else {
            showToastResource(R.string.see_house_trajectory_list_empty);
        }
    }

    @Override
    public void showTrajectories(List<SeeHouseTrajectoryListModel> models) {
        // The list is kept for onPageSelected before the pager is rebuilt.
        trajectoryList = models;
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.trajectoryPager.setAdapter(new SeeHouseTrajectoryViewPagerAdapter(this, models));
        binding.trajectoryPager.addOnPageChangeListener(this);
        // The first page's picture is loaded directly below instead of waiting for a page-change
        // callback.
        binding.trajectoryPager.setCurrentItem(0);
        // Indicators are rebuilt after the new adapter is set, because they count its pages.
        refreshIndicators();
        loadMarkerIcon(models.get(0));
    }
}
