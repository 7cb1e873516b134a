package com.welterex.work.ui.activity.house;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.Marker;
import com.welterex.work.R;
import com.welterex.work.api.house.HouseMapApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseMapModel;
import com.welterex.work.ui.activity.other.TrajectoryListActivity;
import com.welterex.work.ui.fragment.house.HouseMapFragment;
import com.welterex.work.utils.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map search: one marker per estate that holds listings (sale for extra intent_extra_map_type 0,
 * rent for 1); tapping a marker lists that estate's houses in the panel below the map, which
 * HouseMapFragment fills.
 */
public class HouseMapActivity extends TrajectoryListActivity {

    private HouseMapFragment listFragment;
    private View listPanel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbarWithRes(R.string.title_house_map, true);
        listPanel.getLayoutParams().height = DensityUtils.dpToPx(320);
        listFragment = new HouseMapFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.flHouseMapList, listFragment).commit();
        loadPoints();
    }

    @Override
    protected View createBottomView() {
        FrameLayout panel = new FrameLayout(this);
        panel.setId(R.id.flHouseMapList);
        panel.setBackgroundResource(R.color.white);
        listPanel = panel;
        return panel;
    }

    private void loadPoints() {
        Map<String, Object> params = new HashMap<>();
        params.put("isSale", getIntent().getIntExtra("intent_extra_map_type", 0) == 0 ? 1 : 2);
        new HouseMapApiImpl().getHouseMapList(params, new ObjectCallback<List<HouseMapModel>>() {
            @Override
            public void onSuccess(List<HouseMapModel> points) {
                if (points == null || points.isEmpty()) {
                    showShortToastRes(R.string.house_map_empty);
                    return;
                }
                moveToLocation(points.get(0).getLatitude(), points.get(0).getLongitude());
                for (HouseMapModel point : points) {
                    Bundle extra = new Bundle();
                    extra.putString("id", point.getId());
                    extra.putString("name", getString(R.string.house_map_point_format, point.getName(), point.getHouse_count()));
                    addMarker(point.getLatitude(), point.getLongitude(), null, extra);
                }
            }

            @Override
            public void onFailure(String error) {
                showShortToast(error);
            }

            @Override
            public void onNoNetwork() {
                showShortToastRes(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String message) {
                showMessageDialog(message);
            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle extra = marker.getExtraInfo();
        if (extra != null && extra.getString("id") != null) {
            setupToolbar(extra.getString("name"), true);
            listPanel.setVisibility(View.VISIBLE);
            listFragment.onHousedicSelected(extra.getString("id"));
        }
        return super.onMarkerClick(marker);
    }
}
