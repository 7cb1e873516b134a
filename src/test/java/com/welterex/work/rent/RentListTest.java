/*
 * Checks the rent list screen: reaching it from the main screen, loading a second page on scroll,
 * showing only rent listings, and opening a listing's detail. It also checks search by rent range,
 * by type and by a cancelled date range, a renting customer's matching houses, and the estate map
 * with its house list. Each test gets its own backend. openRentList is the shared way into the
 * list, also used by RentDetailTest, and it returns only once the seed's 6500-a-month listing is
 * shown. The search tests build the search screen themselves and hand its result back to the list
 * with receiveResult.
 */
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
import com.welterex.work.ui.activity.customer.CustomerDetailActivity;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import android.os.Looper;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import android.Manifest;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import com.welterex.work.ui.view.widget.form.RowForm;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.ArrayList;
import com.baidu.mapapi.map.Overlay;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R1, R2, R7, R8: the rent list, its search, a renting customer's match and the map. */
@RunWith(RobolectricTestRunner.class)
public class RentListTest {

    /**
     * Per-test server; the paging test writes extra listings straight into its store before the
     * list opens.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Logs in, taps the rent entry on the main screen and builds the list from the intent that tap
     * started. It starts no backend itself, so the caller must already have one running. It is
     * static and package-visible so RentDetailTest can reuse it.
     */
    static RentHouseListActivity openRentList() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        TestSupport.tap(main.findViewById(R.id.rlRentHouse));
        Intent started = shadowOf(main).getNextStartedActivity();
        // Fails here, with the class names, if the tap started some other screen.
        assertEquals(RentHouseListActivity.class.getName(), started.getComponent().getClassName());
        final RentHouseListActivity list = Robolectric.buildActivity(RentHouseListActivity.class, started).setup().get();
        // Callers can tap the 6500 row straight away because this waits for it.
        TestSupport.waitFor(() -> Screen.text(list).contains("6500元/月"));
        return list;
    }

    @Test
    public void scrollingToTheEndShowsTheNextPage() throws Exception {
        // 25 older rent listings after the two of the seed: 27 in all, a second page of 7
        JsonObject seed = backend.store.get("house", "3");
        // i runs from 10 to 34, giving ids 110 to 134 and rents 7010 to 7034. Each copy keeps the
        // seed's other fields, so it is a rent listing like listing 3.
        for (int i = 10; i < 35; i++) {
            JsonObject house = seed.deepCopy();
            house.addProperty("id", String.valueOf(100 + i));
            house.addProperty("total_price", String.valueOf(7000 + i));
            // Starting i at 10 keeps the seconds two digits, so the update times sort in the same
            // order as i: ":10" is the earliest and ":34" the latest.
            house.addProperty("last_update_date", "2023-01-01 00:00:" + i);
            backend.store.save("house", house);
        }
        final RentHouseListActivity list = openRentList();
        final XRecyclerView rows = list.findViewById(R.id.xRecyclerView);
        // A new smooth scroll to the end starts only when the last one has stopped, so repeated
        // polls don't keep restarting it. The wait ends when 7010, the copy with the earliest
        // update time, is shown.
        TestSupport.waitFor(() -> {
            if (rows.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                rows.smoothScrollToPosition(rows.getAdapter().getItemCount());
            }
            return Screen.text(list).contains("7010元/月");
        });
    }

    @Test
    public void rentListShowsOnlyRentHousesAndOpensTheDetail() throws Exception {
        RentHouseListActivity list = openRentList();
        String shown = Screen.text(list);
        // The seed's two rent listings are 6500 and 28000 a month, and the count line must read
        // 共2条.
        assertTrue(shown, shown.contains("28000元/月") && shown.contains("共2条"));
        // The check runs over the whole screen text, so no visible view may contain the digits 320
        // anywhere.
        assertFalse(shown, shown.contains("320"));
        Screen.tapRow(list, "6500元/月");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RentHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Listing 3 is the seed listing shown at 6500 a month.
        assertEquals("3", detail.getStringExtra("houseId"));
    }

    @Test
    public void searchByRentRangeReplacesTheListsFilter() throws Exception {
        final RentHouseListActivity list = openRentList();
        shadowOf(list).clickMenuItem(R.id.action_form_search);
        Intent started = shadowOf(list).getNextStartedActivity();
        RentHouseSearchActivity search = Robolectric.buildActivity(RentHouseSearchActivity.class, started).setup().get();
        // find returns the first match depth-first, so this is the first two-field form on the
        // search screen and its first EditText. Entering 10000 there leaves 28000 and drops 6500.
        TwoEditForm rent = Screen.find(search.getWindow().getDecorView(), TwoEditForm.class);
        Screen.find(rent, EditText.class).setText("10000");
        shadowOf(search).clickMenuItem(R.id.action_form_search);
        assertTrue(search.isFinishing());
        // Robolectric does not deliver a finished activity's result to its caller, so the test
        // hands the search screen's result and code to the list itself.
        shadowOf(list).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestSupport.waitFor(() -> !Screen.text(list).contains("6500元/月") && Screen.text(list).contains("28000元/月"));
    }

    @Test
    public void cancelledDateRangeIsClearedFromTheField() throws Exception {
        RentHouseListActivity list = openRentList();
        shadowOf(list).clickMenuItem(R.id.action_form_search);
        RentHouseSearchActivity search = Robolectric.buildActivity(RentHouseSearchActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The date field is reached through the bargain package's form lookup by its key
        // sdate#edate.
        EditText dates = Screen.find(com.welterex.work.bargain.Screens.form(search, "sdate#edate"), EditText.class);
        TestSupport.tap(dates);
        // getLatestDialog is the date dialog that the tap on the field has just opened.
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btDialogPositive));
        // Confirming writes a range into the field, marked by '~'. Cancelling the second dialog
        // must then leave the field empty.
        assertTrue(dates.getText().toString().contains("~"));
        TestSupport.tap(dates);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btDialogNegative));
        assertEquals("a range that is no longer searched is still shown", "", dates.getText().toString());
    }

    /** R7: a renting customer's match lists the rent houses of the customer's needs (刘女士: 50-70㎡, 5000-7000 a month). */
    @Test
    public void rentingCustomersMatchListsTheRentHousesOfTheirNeeds() throws Exception {
        // A different agent logs in here, one whose customer tab lists the renting customer.
        // Bottom item 2 is that tab.
        MainActivity main = TestSupport.logInToMain("lina", "654321");
        Screen.find(main.getWindow().getDecorView(), AHBottomNavigation.class).setCurrentItem(2);
        TestSupport.waitFor(() -> Screen.text(main).contains("刘女士"));
        Screen.tapRow(main, "刘女士");
        CustomerDetailActivity detail = Screen.started(main, CustomerDetailActivity.class);
        // Waiting for 求租 makes sure the detail has loaded before its menu is used.
        TestSupport.waitFor(() -> Screen.text(detail).contains("求租"));
        shadowOf(detail).clickMenuItem(R.id.action_customer_match_house);
        RentHouseListFromParamsActivity list = Screen.started(detail, RentHouseListFromParamsActivity.class);
        TestSupport.waitFor(() -> Screen.text(list).contains("6500元/月"));
        // 6500 lies inside the customer's 5000-7000 range and 28000 does not, so only 6500 may
        // show.
        assertFalse(Screen.text(list).contains("28000元/月"));
    }

    @Test
    public void mapShowsTheEstatesThatHoldRentHousesAndListsOnesHouses() throws Exception {
        RentHouseListActivity list = openRentList();
        // Location and phone-state permissions are granted before the map screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        shadowOf(list).clickMenuItem(R.id.action_form_map);
        Intent started = shadowOf(list).getNextStartedActivity();
        final HouseMapActivity map = Robolectric.buildActivity(HouseMapActivity.class, started).setup().get();
        final MapView mapView = Screen.find(map.getWindow().getDecorView(), MapView.class);
        TestSupport.waitFor(() -> !estates(mapView).isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Both seed rent listings are expected under one estate, id 2, so there is exactly one
        // estate marker.
        assertEquals(1, estates(mapView).size());
        assertEquals("2", estates(mapView).get(0).getExtraInfo().getString("id"));
        Marker estate = estates(mapView).get(0);
        assertTrue(estate.getExtraInfo().getString("name").contains("金融街公寓"));
        // The test calls the marker handler directly rather than tapping the map view. It then
        // waits for both listings of that estate to be listed.
        map.onMarkerClick(estate);
        TestSupport.waitFor(() -> Screen.text(map).contains("6500元/月") && Screen.text(map).contains("28000元/月"));
        Screen.tapRow(map, "6500元/月");
        assertEquals(RentHouseDetailActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    /** The estate markers (those carrying an estate id) on the map. */
    private static List<Marker> estates(MapView mapView) {
        // Keeps getOverlays' order and skips any overlay that is not a marker or whose extra info
        // has no "id", so index 0 is the first estate marker in that list.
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
        // Only 28000 remains after searching by type 2, so the seed's 28000 listing is the one
        // stored with that type.
        TestSupport.waitFor(() -> !Screen.text(list).contains("6500元/月") && Screen.text(list).contains("28000元/月"));
    }
}
