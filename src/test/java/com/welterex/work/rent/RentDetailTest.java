/*
 * Drives a rent listing's detail screen against a backend that is started before each test and
 * stopped after it. Each test reaches the detail the same way: log in, open the rent list, tap the
 * 6500-a-month row, and build the detail from the intent the list started. From there the tests
 * check the tabs and info, the micro-shop push and its stored row, and which form each menu item
 * opens. They also check the price-cut form's units and a saved viewing that shows up in the
 * viewings tab and on the estate map. The stored shop row and the saved viewing stay inside the
 * one test, because the backend is stopped after each test.
 */
package com.welterex.work.rent;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.design.widget.TabLayout;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.ui.activity.house.AddHouseKeepUpActivity;
import com.welterex.work.ui.activity.house.AddHouseKeyRecordActivity;
import com.welterex.work.ui.activity.house.AddSeeHouseActivity;
import com.welterex.work.ui.activity.house.HouseUploadImgActivity;
import com.welterex.work.ui.activity.house.SeeHouseTrajectoryListActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseDetailActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R4-R6, C9: a rent listing's detail tabs, pushing it to the micro shop, the actions its menu offers and a viewing's map. */
@RunWith(RobolectricTestRunner.class)
public class RentDetailTest {

    /**
     * Per-test server, whose store the tests read directly to check what a screen wrote.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test, stopped in tearDown, so each test starts from what
        // startBackend seeds.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Reuses RentListTest's way into the list, which returns once the 6500 row shows. Building the
     * detail from the intent the list really started means it gets the same extras the app passes,
     * such as houseId "3".
     */
    private RentHouseDetailActivity openDetail() throws Exception {
        RentHouseListActivity list = RentListTest.openRentList();
        Screen.tapRow(list, "6500元/月");
        Intent started = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(RentHouseDetailActivity.class, started).setup().get();
    }

    @Test
    public void detailShowsSevenTabsAndTheListingsInfo() throws Exception {
        final RentHouseDetailActivity detail = openDetail();
        TabLayout tabs = detail.findViewById(R.id.tabRentHouseDetail);
        // The tab at index 4 is the viewings tab, the same pager page that
        // viewingIsSavedListedAndMappedAtItsEstate switches to.
        assertEquals(7, tabs.getTabCount());
        assertEquals("带看客户", String.valueOf(tabs.getTabAt(4).getText()));
        // The estate name arrives after the screen is built, so the test waits for it before
        // reading the rest of the text.
        TestSupport.waitFor(() -> Screen.estateLine(detail).equals("金融街公寓"));
        // The first argument is the failure message, so a failing run prints everything the screen
        // showed. The second check requires the price with the 元/月 suffix and never with 万元.
        assertTrue(Screen.text(detail), Screen.text(detail).contains("6500元/月") && !Screen.text(detail).contains("6500万元"));
    }

    @Test
    public void pushToMicroShopStoresTheListingAndOffersTheShopEditor() throws Exception {
        RentHouseDetailActivity detail = openDetail();
        shadowOf(detail).clickMenuItem(R.id.action_push_micro_shop);
        // The dialog carrying the edit-shop message is taken as the sign that the push has
        // finished, so the store is read only after it appears.
        TestSupport.awaitDialog(detail.getString(R.string.house_detail_edit_shop_message));
        List<JsonObject> shop = backend.store.where("house_shop", "house_id", "3");
        assertEquals(1, shop.size());
        // The pushed row copies the listing's monthly rent as its total_price: 6500 for listing 3.
        assertEquals("6500", shop.get(0).get("total_price").getAsString());
    }

    @Test
    public void menuActionsOpenTheirFormsForThisListing() throws Exception {
        RentHouseDetailActivity detail = openDetail();
        // items and screens are parallel arrays: clicking items[i] must start screens[i].
        int[] items = {R.id.action_house_key_add, R.id.action_house_keep_up_add, R.id.action_house_pic_add};
        Class<?>[] screens = {AddHouseKeyRecordActivity.class, AddHouseKeepUpActivity.class, HouseUploadImgActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(detail).clickMenuItem(items[i]);
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent started by its own click.
            Intent started = shadowOf(detail).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("3", started.getStringExtra("houseId"));
        }
    }

    /** R6: a rent listing's price cut asks for monthly rents. */
    @Test
    public void priceCutAsksForMonthlyRents() throws Exception {
        RentHouseDetailActivity detail = openDetail();
        shadowOf(detail).clickMenuItem(R.id.action_house_keep_up_add_lower_prices);
        // Screen.started passes over any other intent the click started and builds the keep-up
        // form from the matching one.
        AddHouseKeepUpActivity cut = Screen.started(detail, AddHouseKeepUpActivity.class);
        String shown = Screen.text(cut);
        // Screen.text puts '|' after every view's text, so "|万|" matches only a view whose whole
        // text is 万, not 万 inside a longer label.
        assertTrue(shown, shown.contains("元/月") && !shown.contains("|万|"));
    }

    /** R6, C9: a viewing saved from the listing's menu is listed in its viewings tab, whose row opens the map of this listing's estate only. */
    @Test
    public void viewingIsSavedListedAndMappedAtItsEstate() throws Exception {
        RentHouseDetailActivity detail = openDetail();
        // The position is set before the form opens, so the viewing records latitude 39.917, which
        // the marker is checked against at the end.
        Screen.standAt(39.917, 116.361);
        shadowOf(detail).clickMenuItem(R.id.action_house_took_see_add);
        AddSeeHouseActivity see = Screen.started(detail, AddSeeHouseActivity.class);
        assertTrue(Screen.text(see), Screen.text(see).contains(see.getString(R.string.see_house_house_code)));
        // Picks the customer, types the content, attaches one generated photo and saves, returning
        // once the form is finishing.
        Screen.saveViewing(see, "刘女士", "客户看了1806");
        ((ViewPager) detail.findViewById(R.id.vpRentHouseDetail)).setCurrentItem(4);
        // The list on page 4 fills in after the save, hence the wait.
        TestSupport.waitFor(() -> Screen.text(detail).contains("客户看了1806"));
        Screen.tapRow(detail, "客户看了1806");
        SeeHouseTrajectoryListActivity map = Screen.started(detail, SeeHouseTrajectoryListActivity.class);
        MapView mapView = map.findViewById(R.id.mvTrajectory);
        TestSupport.waitFor(() -> mapView.getMap().getOverlays().size() > 0);
        // Idling after the first overlay appears lets any further overlays posted to the main
        // looper be added before they are counted. Exactly one means only this listing's estate is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mapView.getMap().getOverlays().size());
        // The marker's latitude must equal the 39.917 passed to standAt, within 1e-6.
        assertEquals(39.917, ((Marker) mapView.getMap().getOverlays().get(0)).getPosition().latitude, 1e-6);
    }
}
