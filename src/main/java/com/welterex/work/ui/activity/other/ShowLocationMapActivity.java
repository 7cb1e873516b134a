/*
 * Shows one location on a Baidu map. Coordinates and an address label come from the lat, lng and
 * address extras, the label view becomes the marker icon, and the camera moves to that point at
 * zoom 14. The MapView's resume, pause and destroy follow the activity's own.
 */
package com.welterex.work.ui.activity.other;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.widget.MapOverlayMaker;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * @desc 显示位置地图页面
 */

public class ShowLocationMapActivity extends BaseActivity {
    private MapView mapView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_location_map);

        setupToolbarWithRes(R.string.title_show_location_map, true);

        // A missing extra gives -1, which still builds a LatLng and places the marker there.
        double lat = getIntent().getDoubleExtra("lat", -1);
        double lng = getIntent().getDoubleExtra("lng", -1);
        String address = getIntent().getStringExtra("address");

        mapView = findViewById(R.id.showLocationMap);
        BaiduMap map = mapView.getMap();
        //设置放大级别
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(14f));
        //设置正常模式
        map.setMapType(1);//BaiduMap.MAP_TYPE_NORMAL

        // The label view gets its colour, padding, size and text before fromView turns it into the
        // marker's bitmap.
        MapOverlayMaker overlayMaker = new MapOverlayMaker(this);
        overlayMaker.setTextColor(Color.BLACK);
        overlayMaker.setPadding(10, 5, 10, 5);

        // Wrap-content lets the label size itself to the address text.
        overlayMaker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LatLng latLng = new LatLng(lat, lng);
        overlayMaker.setText(address);
        map.addOverlay(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromView(overlayMaker)));

        // The camera targets the same point as the marker.
        map.animateMapStatus(MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder()
                        .target(new LatLng(lat, lng))
                        .build()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view pauses and is destroyed before the super call, and resumes after it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
