/*
 * Robolectric tests of the rent list's add menu. Each of its four items must open the matching
 * form with its houseType, and a shop area must keep a leading decimal point. A residence saved
 * from the form must be stored and listed, and a listing the server refused must come back once as
 * a draft. fillResidence drives the residence form through the estate and doorplate pickers, the
 * two floor inputs, the balcony picker dialog and the row choices, and leaves saving to the
 * caller. Each test starts its own backend and checks the rent list's text, the backend store or
 * the saved preferences.
 */
package com.welterex.work.rent;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.house.HouseAddSteps;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.view.widget.form.NumberPickerForm;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.TwoEditForm;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.ui.activity.renthouse.RentHouseAddDefaultActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseAddOfficeBuildingActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseAddShopActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseAddVillaActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseListActivity;
import com.welterex.work.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R3, R9: the add menu's four rent forms, and resuming an unsaved rent draft. */
@RunWith(RobolectricTestRunner.class)
public class RentAddTest {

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
    public void addMenuOpensTheFormOfEachKind() throws Exception {
        RentHouseListActivity list = RentListTest.openRentList();
        // Three arrays matched by index: the menu item, the form class, and the houseType its
        // intent must carry.
        int[] items = {R.id.action_form_residence, R.id.action_form_shop, R.id.action_form_office_building, R.id.action_form_villa};
        Class<?>[] forms = {RentHouseAddDefaultActivity.class, RentHouseAddShopActivity.class,
                RentHouseAddOfficeBuildingActivity.class, RentHouseAddVillaActivity.class};
        int[] types = {0, 2, 3, 6};
        for (int i = 0; i < items.length; i++) {
            shadowOf(list).clickMenuItem(items[i]);
            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(forms[i].getName(), started.getComponent().getClassName());
            // The default of -1 makes a missing extra fail, even for type 0.
            assertEquals(types[i], started.getIntExtra("houseType", -1));
            // asSubclass narrows Class<?> so buildActivity accepts it.
            Activity form = Robolectric.buildActivity(forms[i].asSubclass(Activity.class), started).setup().get();
            assertTrue(Screen.text(form), Screen.text(form).contains(list.getString(R.string.house_add_rent)));
        }
    }

    @Test
    public void pointTypedFirstIntoTheShopAreaIsKept() throws Exception {
        RentHouseListActivity list = RentListTest.openRentList();
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_form_shop, 0);
        // The shop form is started through the toolbar menu's performIdentifierAction, and
        // Screen.started returns it.
        RentHouseAddShopActivity form = Screen.started(list, RentHouseAddShopActivity.class);
        Screens.type(form, "total_price", "5200");
        // the area is begun with its decimal point, as in .5
        Screens.type(form, "area", ".");
        // The field's param value must still be the lone point after it is typed as the first
        // character.
        assertEquals(".", Screens.form(form, "area").getParamValue());
    }

    /** R3: a residence let from the add menu's form, at 阳光花园 1号楼 1单元 101 (a sale listing's doorplate), is stored and listed when the list is opened again. */
    @Test
    public void residenceSavedFromTheAddMenuIsListed() throws Exception {
        RentHouseListActivity list = RentListTest.openRentList();
        // 89.5 is both the area typed here and the 89.5㎡ the fresh list must show.
        RentHouseAddDefaultActivity form = fillResidence(list, "阳光", "1号楼", "101", "1", "6", "89.5");
        assertTrue(Screen.text(form), Screen.text(form).contains("新增住宅"));
        shadowOf(form).clickMenuItem(R.id.action_form_save);
        // Waits on the backend store for a house owned by 孔先生, the owner fillResidence types in.
        TestSupport.waitFor(() -> backend.store.find("house", "house_owner_name", "孔先生") != null);
        // The continue-adding dialog is dismissed with its negative button.
        TestSupport.tap(((AlertDialog) TestSupport.awaitDialog(form.getString(R.string.dialog_house_continue_add_message))).getButton(DialogInterface.BUTTON_NEGATIVE));
        // A newly opened rent list must show the 5200 rent from fillResidence as 5200元/月, along
        // with the area.
        RentHouseListActivity again = RentListTest.openRentList();
        TestSupport.waitFor(() -> Screen.text(again).contains("5200元/月") && Screen.text(again).contains("89.5㎡"));
    }

    /** R9: a listing the server refused stays as a draft, which the add menu offers and restores once. */
    @Test
    public void listingTheServerRefusedIsOfferedAgainAndRestoredOnce() throws Exception {
        RentHouseListActivity list = RentListTest.openRentList();
        // room 1806 of 金融街公寓 is let already (FY2024000003), so the save is refused and kept as a draft
        RentHouseAddDefaultActivity form = fillResidence(list, "金融街", "A座", "1806", "18", "28", "65");
        shadowOf(form).clickMenuItem(R.id.action_form_save);
        // The refusal toast must name FY2024000003, the listing that already lets the room.
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("FY2024000003"));
        // The form is finished by hand. The shop menu item then raises the
        // house_list_dialog_message dialog, and its positive button opens the residence form, not
        // the shop form.
        form.finish();
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_form_shop, 0);
        TestSupport.tap(((AlertDialog) TestSupport.awaitDialog(list.getString(R.string.house_list_dialog_message))).getButton(DialogInterface.BUTTON_POSITIVE));
        Activity resumed = Screen.started(list, RentHouseAddDefaultActivity.class);
        assertTrue(Screen.text(resumed), Screen.text(resumed).contains("金融街公寓") && Screen.text(resumed).contains("1806"));
        // The rent typed before the refusal must come back in total_price.
        assertEquals("5200", Screens.form(resumed, "total_price").getParamValue());
        // restored once: the draft is gone
        assertEquals(null, PreferenceUtils.getString(EmployeeInfo.getEmployeeId(), "rentHouseInfo"));
    }

    /** Opens the add menu's residence form and fills it for 孔先生's room in the estate the keyword finds. */
    private static RentHouseAddDefaultActivity fillResidence(RentHouseListActivity list, String estate, String building,
                                                             String room, String floor, String totalFloor, String area) throws Exception {
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_form_residence, 0);
        RentHouseAddDefaultActivity form = Screen.started(list, RentHouseAddDefaultActivity.class);
        // Picks the estate by keyword, then building, unit 1单元 and room.
        HouseAddSteps.pickEstate(form, estate);
        HouseAddSteps.pickDoorplate(form, building, "1单元", room);
        List<EditText> floors = new ArrayList<>();
        // Collects the TwoEditForm's inputs in layout order: the first takes the floor, the second
        // the total floors.
        all(Screen.find(form.getWindow().getDecorView(), TwoEditForm.class), EditText.class, floors);
        floors.get(0).setText(floor);
        floors.get(1).setText(totalFloor);
        Screens.type(form, "area", area);
        // Tapping the NumberPickerForm's input raises the balcony_unit dialog, which is confirmed
        // with its positive button. Idling the main looper applies that choice before the row
        // selections.
        TestSupport.tap(Screen.find(Screen.find(form.getWindow().getDecorView(), NumberPickerForm.class), EditText.class));
        TestSupport.tap(((AlertDialog) Screen.dialogShowing(form.getString(R.string.balcony_unit))).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        ((RowForm) Screens.form(form, "orientation_id")).selectByValue("3");
        ((RowForm) Screens.form(form, "renovation_id")).selectByValue("3");
        // 5200 is the rent later looked for as 5200元/月 in the list and restored from the draft.
        Screens.type(form, "total_price", "5200");
        Screens.type(form, "house_owner_name", "孔先生");
        Screens.type(form, "tels", "13900000001");
        ((RowForm) Screens.form(form, "property_right")).selectByValue("1");
        return form;
    }

    /**
     * Pre-order collection of every view of the given type under view. Unlike inputs in
     * ReportsTest, it keeps searching inside a matching view, and the loop's instanceof check
     * stops at plain views.
     */
    private static <T extends View> void all(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

}
