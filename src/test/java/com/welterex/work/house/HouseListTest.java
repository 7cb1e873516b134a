/*
 * Robolectric tests of the house lists, each against a backend started before and stopped after
 * the test. Every test logs in with the seeded account, then reaches a list through the house tab,
 * a home tile, the tab's menu or an intent carrying an actionType. It waits until the adapter
 * holds the expected number of rows, and then checks what tapping a row, cancelling a favourite or
 * pulling to refresh does. One test writes to the backend's store directly, to see a pull bring
 * the change into the list.
 */
package com.welterex.work.house;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.bargain.Screens;
import com.welterex.work.TestSupport;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.house.HouseListPageOfTypeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1-H6: the sale-house list tab, search, the typed lists, favourites and the map. */
@RunWith(RobolectricTestRunner.class)
public class HouseListTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void houseTabListsTheValidSaleHousesAndARowOpensTheDetail() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        // The tab's list is the RecyclerView on the bottom pager's second page.
        final RecyclerView list = HouseSteps.houseTab(main);
        // Rows arrive from the backend asynchronously, so the test polls for them; tapping at once
        // would find no row to tap.
        TestSupport.waitFor(() -> HouseSteps.rows(list) > 0);
        HouseSteps.clickRow(list, 0);
        TestSupport.awaitStarted(main, HouseDetailActivity.class);
    }

    @Test
    public void homeTileOpensTheTypedListOfAnxiousToSellHouses() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        TestSupport.tap(main.findViewById(R.id.tvAnxiousToSell));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The anxious-to-sell tile asks for the typed list with actionType 8; the list is then
        // built from that captured intent, since Robolectric does not start it.
        assertEquals(8, intent.getIntExtra("actionType", -1));
        HouseListPageOfTypeActivity typed = Robolectric.buildActivity(HouseListPageOfTypeActivity.class, intent).setup().get();
        RecyclerView list = typed.findViewById(R.id.xRecyclerView);
        TestSupport.waitFor(() -> HouseSteps.rows(list) > 0);
    }

    @Test
    public void favouriteListCancelsAHouseAfterConfirming() throws Exception {
        TestSupport.logInToMain("zhangwei", "123456");
        // actionType 7 makes the typed list show favourites; logging in first is still needed,
        // though the list is built straight from an intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseListPageOfTypeActivity.class).putExtra("actionType", 7);
        HouseListPageOfTypeActivity favourites = Robolectric.buildActivity(HouseListPageOfTypeActivity.class, intent).setup().get();
        RecyclerView list = favourites.findViewById(R.id.xRecyclerView);
        // Exactly one favourite is seeded, the house priced 560.
        TestSupport.waitFor(() -> HouseSteps.rows(list) == 1);
        HouseSteps.layout(list);
        assertTrue(HouseSteps.shows(list, "560"));
        // the row follows the list's refresh header
        TestSupport.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnCancel));
        TestSupport.tap(TestSupport.awaitDialog("取消收藏").findViewById(android.R.id.button1));
        // Both the favourite record in the store and the row must be gone; checking the list alone
        // would also pass if the cancel only hid the row.
        TestSupport.waitFor(() -> backend.store.all("collect_house").isEmpty() && HouseSteps.rows(list) == 0);
        HouseSteps.layout(list);
        assertFalse(HouseSteps.shows(list, "560"));
    }

    @Test
    public void pullToRefreshShowsANewValidListingButNoOtherState() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        RecyclerView list = HouseSteps.houseTab(main);
        TestSupport.waitFor(() -> HouseSteps.rows(list) == 2);
        // listed meanwhile by colleagues: one valid sale listing and one already sold (state 4)
        for (int state : new int[]{2, 4}) {
            // Each copy starts from seeded house 2 and drops its id, so it is saved as a further
            // house instead of replacing house 2.
            JsonObject house = backend.store.get("house", "2").deepCopy();
            house.remove("id");
            house.addProperty("status", state);
            backend.store.save("house", house);
        }
        HouseSteps.pull(list);
        // Two seeded rows plus the one copy with status 2 make three; the copy with status 4 must
        // stay out of the list.
        TestSupport.waitFor(() -> HouseSteps.rows(list) == 3);
        // The count in the header must follow the refresh as well as the rows.
        TestSupport.waitFor(() -> ((TextView) main.findViewById(R.id.tvCountHead)).getText().toString().contains("3"));
    }

    @Test
    public void houseTabMenuOpensTheBranchAndTheNewSecondHandLists() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        HouseSteps.houseTab(main);
        shadowOf(main).clickMenuItem(R.id.action_house_branch);
        HouseListPageOfTypeActivity branch = Screens.follow(main, HouseListPageOfTypeActivity.class);
        // the store's (org 3) valid sale listings: FY2024000001 and FY2024000002
        TestSupport.waitFor(() -> HouseSteps.rows((RecyclerView) branch.findViewById(R.id.xRecyclerView)) == 2);
        // The second menu item is clicked on the main screen again, and Screens.follow takes the
        // activity it started.
        shadowOf(main).clickMenuItem(R.id.action_house_new_second);
        HouseListPageOfTypeActivity added = Screens.follow(main, HouseListPageOfTypeActivity.class);
        // none of them was listed this month
        Screens.awaitText(added, "共0条房源");
    }
}
