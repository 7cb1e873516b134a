/*
 * Robolectric tests that drive the app's screens against a backend that is started before each
 * test and stopped after it. One test fills in a residence listing that the backend refuses and
 * closes the form. It then asks for the shop form from the main screen and checks that accepting
 * the resume prompt brings back every value typed before. The picker tests use
 * openViewingFormPicker to reach 陈先生's new viewing form and the list its house field opens,
 * keeping that form in a field so the test can read it after a row is picked. The other tests
 * cover the customer-match list and the picker's search by code.
 */
package com.welterex.work.house;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.customer.CustomerDetailActivity;
import com.welterex.work.ui.activity.house.CustomerAddSeeHouseActivity;
import com.welterex.work.ui.activity.house.HouseAddDefaultActivity;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.house.HouseSelectAllListActivity;
import com.welterex.work.ui.activity.house.MatchParamsHouseListActivity;
import com.welterex.work.ui.view.widget.form.RowForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** H30 resuming an unsaved listing draft, H32 picking a house for a form, H33 houses matching a customer. */
@RunWith(RobolectricTestRunner.class)
public class HouseDraftAndPickerTest {

    /**
     * Set in setUp and stopped in tearDown, so each test starts from the seeded data and no change
     * made by one test reaches another.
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

    @Test
    public void listingTheServerRefusedIsOfferedAgainAndRestored() throws Exception {
        // Every test here logs in with the same seeded account before opening any screen, directly
        // or through openViewingFormPicker.
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        HouseAddDefaultActivity add = HouseAddSteps.openForm(main, R.id.action_form_residence, HouseAddDefaultActivity.class);
        // room 101 of 阳光花园 is already held by the sale listing FY2024000001, so the save is refused
        HouseAddSteps.pickEstate(add, "阳光");
        HouseAddSteps.pickDoorplate(add, "1号楼", "1单元", "101");
        // Picking the doorplate fills the area from the server asynchronously, so the test waits
        // for the room's 89.5 to arrive before typing the rest of the form.
        TestSupport.waitFor(() -> "89.5".equals(Screens.form(add, "area").getParamValue()));
        Screens.type(add, "house_owner_name", "孔先生");
        Screens.type(add, "tels", "13900000001");
        Screens.type(add, "total_price", "300");
        ((RowForm) Screens.form(add, "property_right")).selectByValue("1");
        shadowOf(add).clickMenuItem(R.id.action_form_save);
        // The refusal comes back as a toast naming the listing that holds the room; waiting on
        // that text confirms the save failed before the form is closed.
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("FY2024000001"));
        // The form is closed right after the refused save, with nothing saved, and the next add
        // form opened is expected to offer the values typed above as a draft.
        add.finish();

        // The shop form is asked for here, not the residence one, yet the test expects the
        // unsaved-draft prompt and a HouseAddDefaultActivity.
        shadowOf(main).clickMenuItem(R.id.action_form_shop);
        AlertDialog ask = (AlertDialog) TestSupport.awaitDialog("有上次未保存的房源，是否继续编辑？");
        TestSupport.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        HouseAddDefaultActivity resumed = Screens.follow(main, HouseAddDefaultActivity.class);
        assertEquals("孔先生", Screens.form(resumed, "house_owner_name").getParamValue());
        assertEquals("300", Screens.form(resumed, "total_price").getParamValue());
        assertEquals("阳光花园", Screens.form(resumed, "lpzd").getParamValue());
        // The field's name joins six keys with '#', and its value joins the picked ids and names
        // with '_' in the same order: building 1 '1号楼', unit 1 '1单元', room 1 '101'.
        assertEquals("1_1号楼_1_1单元_1_101", Screens.form(resumed, "build_id#build_name#unit_id#unit_name#room_id#room_name").getParamValue());
    }

    /** 陈先生's new viewing form, kept in form, and the whole-list picker its house field opens. */
    private CustomerAddSeeHouseActivity form;

    /**
     * Sets form as it goes, so callers can read the viewing form after the helper returns, and
     * hands back the controller so each test can drive the picker's lifecycle itself.
     */
    private ActivityController<HouseSelectAllListActivity> openViewingFormPicker() throws Exception {
        CustomerDetailActivity detail = HouseSteps.openCustomer(TestSupport.logInToMain("zhangwei", "123456"), "陈先生");
        shadowOf(detail).clickMenuItem(R.id.action_customer_see_house_add);
        form = Screens.follow(detail, CustomerAddSeeHouseActivity.class);
        TestSupport.tap(HouseAddSteps.clickable(Screens.form(form, "house_id")));
        // Robolectric does not start the next activity by itself, so the picker is built and set
        // up from the intent the form's house field fired.
        return Robolectric.buildActivity(HouseSelectAllListActivity.class, shadowOf(form).getNextStartedActivity()).setup();
    }

    /**
     * These picker and match tests run on a screen 2000dp tall, so the lists have room to lay out
     * their rows.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void viewingFormTakesAnyListingPickedFromTheWholeList() throws Exception {
        ActivityController<HouseSelectAllListActivity> picker = openViewingFormPicker();
        // The form is waited on until KY2024000001 shows, so it has loaded before the picker is
        // used.
        Screens.awaitText(form, "KY2024000001");
        // the whole list holds rent listings too: FY2024000003 rents at 6500 a month
        HouseSteps.tapRow(Screens.awaitText(picker.get(), "6500"));
        // The picker is taken through pause, stop and destroy by hand before the form's house_id
        // is checked.
        picker.pause().stop().destroy();
        // House id 3 is FY2024000003, the listing renting at 6500, so the form has taken the rent
        // listing tapped in the picker.
        TestSupport.waitFor(() -> "3".equals(Screens.form(form, "house_id").getParamValue()));
        Screens.awaitText(form, "FY2024000003");
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void listingPickedAfterTheScreenTurnsReachesTheViewingForm() throws Exception {
        ActivityController<HouseSelectAllListActivity> picker = openViewingFormPicker();
        // recreate() destroys and rebuilds the picker as a screen turn would; the pick made
        // afterwards must still reach the form's house_id.
        picker.recreate();
        HouseSteps.tapRow(Screens.awaitText(picker.get(), "6500"));
        picker.pause().stop().destroy();
        TestSupport.waitFor(() -> "3".equals(Screens.form(form, "house_id").getParamValue()));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void customerMatchListsOnlyHousesWithinItsNeeds() throws Exception {
        CustomerDetailActivity detail = HouseSteps.openCustomer(TestSupport.logInToMain("zhangwei", "123456"), "陈先生");
        // Waiting for 东城区 makes sure the customer's details have loaded before the match menu is
        // used.
        Screens.awaitText(detail, "东城区");
        shadowOf(detail).clickMenuItem(R.id.action_customer_match_house);
        MatchParamsHouseListActivity match = Screens.follow(detail, MatchParamsHouseListActivity.class);
        // 陈先生 wants 2 rooms, 80-100 m², 250-350 万, floors 1-10, fine decoration: only FY2024000001 at 320万
        HouseSteps.tapRow(Screens.awaitText(match, "320万"));
        // The first RecyclerView in the window is the match list, and it must hold exactly one
        // row, so no other seeded listing meets every need.
        assertEquals(1, HouseSteps.rows(Screens.first(match.getWindow().getDecorView(), RecyclerView.class)));
        TestSupport.awaitStarted(match, HouseDetailActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void pickerSearchByCodeListsThatHouseOnly() throws Exception {
        HouseSelectAllListActivity picker = openViewingFormPicker().get();
        RecyclerView rows = picker.findViewById(R.id.xRecyclerView);
        // Before searching, the whole list shows four rows, sale and rent listings together.
        TestSupport.waitFor(() -> HouseSteps.rows(rows) == 4);
        shadowOf(picker).clickMenuItem(R.id.action_form_search);
        // The search menu opens a dialog rather than a new screen, so the latest dialog shown is
        // taken as the search box.
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.first(search.getWindow().getDecorView(), android.widget.EditText.class).setText("FY2024000002");
        TestSupport.tap(search.getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> HouseSteps.rows(rows) == 1);
        // Rows are only bound after a layout pass, so the list is laid out before its text is
        // checked.
        HouseSteps.layout(rows);
        // 560 is FY2024000002's price, so the one row left is the house searched for by code.
        assertEquals(true, HouseSteps.shows(rows, "560"));
    }
}
