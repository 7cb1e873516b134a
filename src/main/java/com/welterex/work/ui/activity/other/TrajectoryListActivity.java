/*
 * Base screen for replaying a trajectory on a Baidu map. onCreate sets up the map at a fixed zoom
 * and registers this activity for map-loaded, touch and marker-click events. It also docks the
 * subclass's optional bottom view, hidden, at the foot of the layout. Subclasses place avatar
 * markers with addMarker and pan with moveToLocation, and any touch on the map hides the bottom
 * view again. The activity's onResume, onPause and onDestroy are passed on to the MapView, and
 * onDestroy leaves mapView null.
 */
package com.welterex.work.ui.activity.other;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welterex.work.R;
import com.welterex.work.manager.config.GlideManagers;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.image.BitmapUtils2;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Des:轨迹回放,可重写，修改
 */
public abstract class TrajectoryListActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback,
    BaiduMap.OnMapTouchListener, BaiduMap.OnMarkerClickListener {

  private MapView mapView;
  private BaiduMap baiduMap;
  private AppCompatTextView popupView;
  /**
   * Applied at start-up and again by every moveToLocation, so each pan also resets the zoom to
   * this level, for example 15.0f even if the user had zoomed out.
   */
  private float zoomLevel = 15.0f;
  private View bottomView;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_trajectory_list);

    mapView = findViewById(R.id.mvTrajectory);
    baiduMap = mapView.getMap();
    baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(zoomLevel));
    baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    mapView.showZoomControls(false);
    mapView.showScaleControl(false);
    baiduMap.setOnMapLoadedCallback(this);
    baiduMap.setOnMarkerClickListener(this);
    baiduMap.setOnMapTouchListener(this);

    RelativeLayout rlLayout = findViewById(R.id.rlLayout);
    // Called once from onCreate. Returning null means there is no bottom panel, and onTouch then
    // has nothing to hide.
    bottomView = createBottomView();
    if(bottomView != null) {
      RelativeLayout.LayoutParams params =
          new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      bottomView.setLayoutParams(params);
      rlLayout.addView(bottomView);
      // Starts hidden, and nothing in this class shows it, so a subclass must make it visible
      // itself.
      bottomView.setVisibility(View.GONE);
    }

    popupView = new AppCompatTextView(this);
    popupView.setTextColor(Color.BLACK);
    popupView.setBackgroundColor(Color.WHITE);
    popupView.setPadding(10, 5, 10, 5);
    popupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  /**
   * Places a marker at the given point whose icon is the image at url, loaded by Glide, cropped to
   * a circle and sized 30dp square. The default avatar stands in while loading, on error, or when
   * url is null. extraInfo is attached to the marker so a click handler can read it back.
   */
  protected void addMarker(double latitude, double longitude, String url, final Bundle extraInfo) {
    //构造MarkerOption，用于在地图上添加Marker
    final LatLng latLng = new LatLng(latitude, longitude);
    GlideManagers.with(this)
        .load(url)
        .circleCrop()
        .placeholder(R.mipmap.ic_default_avatar)
        .error(R.mipmap.ic_default_avatar)
        .fallback(R.mipmap.ic_default_avatar)
        .override(DensityUtils.dpToPx(30.0F), DensityUtils.dpToPx(30.0F))
        .into(new SimpleTarget<Drawable>() {
          // Glide may report a load more than once (a failed request is restarted), so the
          // estate's marker is added once and later results only change its icon.
          private Marker marker;

          @Override
          public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
            mark(resource);
          }

          // A failed load hands over the error drawable as the marker's icon.
          @Override public void onLoadFailed(@Nullable Drawable placeholder) {
            super.onLoadFailed(placeholder);
            mark(placeholder);
          }

          private void mark(Drawable drawable) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapUtils2.drawableToBitmap(drawable));
            if (marker == null) {
              // addOverlay returns an Overlay, which is cast to Marker because MarkerOptions was
              // passed in, and the marker is kept so later results can swap its icon.
              marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(bitmap).extraInfo(extraInfo));
            } else {
              marker.setIcon(bitmap);
            }
          }
        });
  }

  protected void moveToLocation(double latitude, double longitude) {
    //移动到指定点
    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
        new MapStatus.Builder().target(new LatLng(latitude, longitude)).zoom(zoomLevel).build()));
  }

  protected abstract View createBottomView();

  protected void updateZoomControlsPosition() {
    // Places the zoom controls 50dp in from the right edge and 100dp up from the bottom of the
    // map. If dpToPx gives 150px and 300px, a 1080x1920 map puts them at (930, 1620). This needs
    // real view sizes, so it runs from onMapLoaded.
    mapView.setZoomControlsPosition(
        new Point(mapView.getWidth() - DensityUtils.dpToPx(50.0F), mapView.getHeight() - DensityUtils.dpToPx(100.0F)));
  }

  @Override public void onMapLoaded() {
    updateZoomControlsPosition();
  }

  @Override public void onTouch(MotionEvent motionEvent) {
    if(bottomView != null) {
      // Any touch on the map hides the bottom panel, so it stays up only until the user touches
      // the map again.
      bottomView.setVisibility(View.GONE);
    }
  }

  @Override public boolean onMarkerClick(Marker marker) {
    // Returning true marks every marker click as handled. This class does nothing else with it, so
    // subclasses override this to react.
    return true;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    //MapView的生命周期与Activity同步
    mapView.onDestroy();
    mapView = null;
  }

  @Override protected void onResume() {
    super.onResume();
    // The map view resumes and pauses together with the activity.
    mapView.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
    mapView.onPause();
  }
}
