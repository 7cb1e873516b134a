package com.welterex.work.rent;

import android.content.Intent;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseDetailActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseListActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseListFromParamsActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseSearchActivity;
import com.welterex.work.ui.activity.house.HouseMapActivity;
import com.welterex.work.ui.view.widget.form.TwoEditForm;
import com.welterex.work.data.local.BundleParamsData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import android.Manifest;
import android.app.Activity;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import com.welterex.work.ui.view.widget.form.RowForm;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.ArrayList;
import com.baidu.mapapi.map.Overlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R1, R2, R7, R8: the rent list, its search, the list of given params and the map. */
@RunWith(RobolectricTestRunner.class)
public class RentListTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static RentHouseListActivity openRentList() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        main.findViewById(R.id.rlRentHouse).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RentHouseListActivity.class.getName(), started.getComponent().getClassName());
        final RentHouseListActivity list = Robolectric.buildActivity(RentHouseListActivity.class, started).setup().get();
        TestSupport.waitFor(() -> Screen.text(list).contains("6500元/月"));
        return list;
    }

    @Test
    public void rentListShowsOnlyRentHousesAndOpensTheDetail() throws Exception {
        RentHouseListActivity list = openRentList();
        String shown = Screen.text(list);
        assertTrue(shown, shown.contains("28000元/月") && shown.contains("共2条"));
        assertFalse(shown, shown.contains("320"));
        Screen.tapRow(list, "6500元/月");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RentHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("houseId"));
    }

    @Test
    public void searchByRentRangeReplacesTheListsFilter() throws Exception {
        final RentHouseListActivity list = openRentList();
        shadowOf(list).clickMenuItem(R.id.action_form_search);
        Intent started = shadowOf(list).getNextStartedActivity();
        RentHouseSearchActivity search = Robolectric.buildActivity(RentHouseSearchActivity.class, started).setup().get();
        TwoEditForm rent = Screen.find(search.getWindow().getDecorView(), TwoEditForm.class);
        Screen.find(rent, EditText.class).setText("10000");
        shadowOf(search).clickMenuItem(R.id.action_form_search);
        assertTrue(search.isFinishing());
        shadowOf(list).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestSupport.waitFor(() -> !Screen.text(list).contains("6500元/月") && Screen.text(list).contains("28000元/月"));
    }

    @Test
    public void listFromGivenParamsShowsOnlyMatchingRentHouses() throws Exception {
        TestSupport.logInToMain("zhangwei", "123456");
        Map<String, Object> needs = new HashMap<>();
        needs.put("area1", "100");
        needs.put("area2", "200");
        BundleParamsData data = new BundleParamsData();
        data.setParams(needs);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentHouseListFromParamsActivity.class).putExtra("params", data);
        final Activity list = Robolectric.buildActivity(RentHouseListFromParamsActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> Screen.text(list).contains("28000元/月"));
        assertFalse(Screen.text(list).contains("6500元/月"));
    }

    @Test
    public void mapShowsTheEstatesThatHoldRentHousesAndListsOnesHouses() throws Exception {
        RentHouseListActivity list = openRentList();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        shadowOf(list).clickMenuItem(R.id.action_form_map);
        Intent started = shadowOf(list).getNextStartedActivity();
        final HouseMapActivity map = Robolectric.buildActivity(HouseMapActivity.class, started).setup().get();
        final MapView mapView = Screen.find(map.getWindow().getDecorView(), MapView.class);
        TestSupport.waitFor(() -> !estates(mapView).isEmpty());
        for (Marker m : estates(mapView)) {
            assertEquals("2", m.getExtraInfo().getString("id"));
        }
        Marker estate = estates(mapView).get(0);
        assertTrue(estate.getExtraInfo().getString("name").contains("金融街公寓"));
        map.onMarkerClick(estate);
        TestSupport.waitFor(() -> Screen.text(map).contains("6500元/月") && Screen.text(map).contains("28000元/月"));
        Screen.tapRow(map, "6500元/月");
        assertEquals(RentHouseDetailActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    /** The estate markers (those carrying an estate id) on the map. */
    private static List<Marker> estates(MapView mapView) {
        List<Marker> out = new ArrayList<>();
        for (Overlay o : mapView.getMap().getOverlays()) {
            if (o instanceof Marker && ((Marker) o).getExtraInfo() != null && ((Marker) o).getExtraInfo().getString("id") != null) {
                out.add((Marker) o);
            }
        }
        return out;
    }

    @Test
    public void searchByTypeFindsTheShop() throws Exception {
        final RentHouseListActivity list = openRentList();
        shadowOf(list).clickMenuItem(R.id.action_form_search);
        Intent started = shadowOf(list).getNextStartedActivity();
        RentHouseSearchActivity search = Robolectric.buildActivity(RentHouseSearchActivity.class, started).setup().get();
        // 店铺, as the shop form stores its listings (house_type 2)
        ((RowForm) com.welterex.work.bargain.Screens.form(search, "house_type")).selectByValue("2");
        assertTrue(Screen.text(search).contains("店铺"));
        shadowOf(search).clickMenuItem(R.id.action_form_search);
        shadowOf(list).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestSupport.waitFor(() -> !Screen.text(list).contains("6500元/月") && Screen.text(list).contains("28000元/月"));
    }
}
