/*
 * Robolectric tests of house search and the map, each with its own backend. The narrowing tests
 * open the maintained list by intent, fill a price range or a tag in the search form opened from
 * its menu, and expect the same list to shrink. The house-tab search opens a separate result list,
 * whose price-bar popup narrows it further. The map test grants location permissions, waits for
 * estate overlays and hands one to the activity's marker handler. secondEdit and other find the
 * second box of a two-box range form by walking its view tree.
 */
package com.welterex.work.house;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.house.HouseListPageOfTypeActivity;
import com.welterex.work.ui.activity.house.HouseListSearchResultActivity;
import com.welterex.work.ui.activity.house.HouseMapActivity;
import com.welterex.work.ui.activity.house.HouseSearchActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.welterex.work.ui.view.widget.form.RowForm;


import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H2, H3, H6: the criteria search, the search-result list with its filter bar, and the map. */
@RunWith(RobolectricTestRunner.class)
public class HouseSearchTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Logs in and opens my maintained houses (one sale, one rent), as the me page opens them, once listed. */
    private static HouseListPageOfTypeActivity maintainedList() throws Exception {
        TestSupport.logInToMain("zhangwei", "123456");
        // actionType 2 asks the typed list for the houses this account maintains.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseListPageOfTypeActivity.class).putExtra("actionType", 2);
        HouseListPageOfTypeActivity list = Robolectric.buildActivity(HouseListPageOfTypeActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.xRecyclerView);
        // The helper returns only once both maintained houses are listed, so a later drop in rows
        // comes from the search and not from a slow first load.
        TestSupport.waitFor(() -> HouseSteps.rows(rows) == 2);
        return list;
    }

    @Test
    public void searchFormNarrowsTheListThatOpenedIt() throws Exception {
        HouseListPageOfTypeActivity list = maintainedList();
        RecyclerView rows = list.findViewById(R.id.xRecyclerView);
        shadowOf(list).clickMenuItem(R.id.action_form_search);
        HouseSearchActivity search = Screens.follow(list, HouseSearchActivity.class);
        // price1#price2 is a single form holding two boxes: Screens.type fills the first with the
        // low end, and secondEdit gives the second for the high end.
        Screens.type(search, "price1#price2", "300");
        secondEdit(search, "price1#price2").setText("400");
        shadowOf(search).clickMenuItem(R.id.action_form_search);
        // The rows counted belong to the list that opened the search, so the search has to feed
        // its result back there; of the two maintained houses only the one at 320 lies within 300
        // to 400.
        TestSupport.waitFor(() -> HouseSteps.rows(rows) == 1);
        HouseSteps.layout(rows);
        assertTrue(HouseSteps.shows(rows, "320"));
    }

    @Test
    public void houseTabSearchOpensTheResultListWithItsPriceBar() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        HouseSteps.houseTab(main);
        shadowOf(main).clickMenuItem(R.id.action_form_search);
        HouseSearchActivity search = Screens.follow(main, HouseSearchActivity.class);
        Screens.type(search, "price1#price2", "300");
        secondEdit(search, "price1#price2").setText("600");
        shadowOf(search).clickMenuItem(R.id.action_form_search);
        // Searching from the house tab does not narrow the tab; it opens a separate result screen,
        // followed here.
        HouseListSearchResultActivity result = Screens.follow(search, HouseListSearchResultActivity.class);
        RecyclerView rows = result.findViewById(R.id.xRecyclerView);
        // 320万 and 560万 are within 300-600
        TestSupport.waitFor(() -> HouseSteps.rows(rows) == 2);
        Screens.awaitText(result, "共2条房源");
        TestSupport.tap(result.findViewById(R.id.rlPrice));
        // Tapping the price bar opens a popup, which Robolectric records as the application's
        // latest popup window.
        PopupWindow price = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) price.getContentView().findViewById(R.id.etCustomStart)).setText("500");
        // Only a custom lower bound of 500 is given, which leaves the 560 house alone in the list.
        TestSupport.tap(price.getContentView().findViewById(R.id.btnCustomOK));
        TestSupport.waitFor(() -> HouseSteps.rows(rows) == 1);
        HouseSteps.layout(rows);
        assertTrue(HouseSteps.shows(rows, "560"));
    }

    @Test
    public void mapShowsEstatesAndAMarkerListsItsHouses() throws Exception {
        // The map asks for location and phone-state permissions, so they are granted before it is
        // opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        HouseSteps.houseTab(main);
        shadowOf(main).clickMenuItem(R.id.action_form_map);
        HouseMapActivity map = Screens.follow(main, HouseMapActivity.class);
        MapView mapView = map.findViewById(R.id.mvTrajectory);
        // the seed's one estate with sale houses
        TestSupport.waitFor(() -> mapView.getMap().getOverlays().size() >= 1);
        // The first overlay is taken as the estate's marker and handed straight to the activity's
        // click handler.
        map.onMarkerClick((Marker) mapView.getMap().getOverlays().get(0));
        RecyclerView rows = map.findViewById(R.id.recylPageFragment);
        // The marker's estate lists its two sale houses in the map's list.
        TestSupport.waitFor(() -> HouseSteps.rows(rows) == 2);
    }

    /** The second text field of a two-field form. */
    private static EditText secondEdit(Activity activity, String name) {
        BaseForm form = Screens.form(activity, name);
        // Screens.first gives the first EditText in the form, and other then finds one that is not
        // it.
        return other(form, Screens.first(form, EditText.class));
    }

    /**
     * Depth-first walk that returns the first EditText under view other than skip, or null when
     * there is none.
     */
    private static EditText other(View view, EditText skip) {
        // skip is compared by identity, so only that one box is passed over.
        if (view instanceof EditText && view != skip) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = other(((ViewGroup) view).getChildAt(i), skip);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when the subtree holds no other EditText, so secondEdit gives null for a form
        // with a single box.
        return null;
    }

    @Test
    public void tagSearchFindsTheHousesCarryingTheTag() throws Exception {
        HouseListPageOfTypeActivity list = maintainedList();
        RecyclerView rows = list.findViewById(R.id.xRecyclerView);
        shadowOf(list).clickMenuItem(R.id.action_form_search);
        HouseSearchActivity search = Screens.follow(list, HouseSearchActivity.class);
        // the tag is chosen by its name, as the add forms store it
        ((RowForm) Screens.form(search, "house_tag")).selectByValue("2");
        // Choosing value 2 must show the name 满五 on the form.
        assertTrue(Screens.find(search.getWindow().getDecorView(), "满五") != null);
        shadowOf(search).clickMenuItem(R.id.action_form_search);
        // Only one of the two maintained houses carries the tag, the one priced 320.
        TestSupport.waitFor(() -> HouseSteps.rows(rows) == 1);
        HouseSteps.layout(rows);
        assertTrue(HouseSteps.shows(rows, "320"));
    }
}
