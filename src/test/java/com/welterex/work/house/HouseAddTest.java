/*
 * Adds a sale listing of each kind (residence, shop, office, villa) through its form and checks
 * the house row the backend stores, plus two form behaviours: the status choices and the unit
 * price. Most tests go through openAtRoom1806, which opens the form from the house tab's menu,
 * picks the estate and doorplate through HouseAddSteps and waits for the room's area to load.
 * fillAndSave then types the fields the kinds share, saves and polls the store for the row by
 * owner name. Each test therefore fills only the fields its kind adds.
 */
package com.welterex.work.house;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.activity.house.HouseAddDefaultActivity;
import com.welterex.work.ui.activity.house.HouseAddOfficeBuildingActivity;
import com.welterex.work.ui.activity.house.HouseAddShopActivity;
import com.welterex.work.ui.activity.house.HouseAddVillaActivity;
import com.welterex.work.ui.view.widget.form.RowForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** H26-H30: adding a sale listing of each kind, and resuming a draft. */
@RunWith(RobolectricTestRunner.class)
public class HouseAddTest {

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
    public void residenceIsSavedAsAWholeSaleListingWithTheRoomsData() throws Exception {
        // The residence form alone needs a status, set here to value 1 before the shared fields
        // are filled.
        HouseAddDefaultActivity add = openAtRoom1806(R.id.action_form_residence, HouseAddDefaultActivity.class);
        ((RowForm) Screens.form(add, "house_status")).selectByValue("1");
        // The picked estate and room come back as housedic 2 and room_id 3 in the stored row.
        JsonObject house = HouseAddSteps.fillAndSave(add, backend, "孔先生");
        assertEquals("2", house.get("housedic").getAsString());
        assertEquals("3", house.get("room_id").getAsString());
        // Every kind is stored with is_sell 0; house_type tells the kinds apart: 0 residence, 2
        // shop, 3 office, 6 villa, as the assertions in these tests show.
        assertEquals(0, house.get("is_sell").getAsInt());
        assertEquals(0, house.get("house_type").getAsInt());
        assertEquals("1", house.get("house_status").getAsString());
    }

    @Test
    public void shopIsSavedWithItsDepth() throws Exception {
        HouseAddShopActivity add = openAtRoom1806(R.id.action_form_shop, HouseAddShopActivity.class);
        Screens.type(add, "in_depth", "12");
        JsonObject house = HouseAddSteps.fillAndSave(add, backend, "孔先生");
        assertEquals(2, house.get("house_type").getAsInt());
        assertEquals("12", house.get("in_depth").getAsString());
        assertEquals(0, house.get("is_sell").getAsInt());
    }

    @Test
    public void officeIsSavedWithItsLifts() throws Exception {
        HouseAddOfficeBuildingActivity add = openAtRoom1806(R.id.action_form_office_building, HouseAddOfficeBuildingActivity.class);
        Screens.type(add, "elevator_num", "4");
        JsonObject house = HouseAddSteps.fillAndSave(add, backend, "孔先生");
        assertEquals(3, house.get("house_type").getAsInt());
        assertEquals("4", house.get("elevator_num").getAsString());
        assertEquals("3", house.get("room_id").getAsString());
    }

    @Test
    public void villaIsSavedWithItsVillaType() throws Exception {
        HouseAddVillaActivity add = openAtRoom1806(R.id.action_form_villa, HouseAddVillaActivity.class);
        ((RowForm) Screens.form(add, "villa_type_id")).selectByValue("1");
        JsonObject house = HouseAddSteps.fillAndSave(add, backend, "孔先生");
        assertEquals(6, house.get("house_type").getAsInt());
        assertEquals("1", house.get("villa_type_id").getAsString());
        assertEquals("3", house.get("room_id").getAsString());
    }

    @Test
    public void statusFieldOffersWholeAndPartSale() throws Exception {
        HouseAddDefaultActivity add = HouseAddSteps.openForm(TestSupport.logInToMain("zhangwei", "123456"),
                R.id.action_form_residence, HouseAddDefaultActivity.class);
        TestSupport.tap(HouseAddSteps.clickable(Screens.form(add, "house_status")));
        RecyclerView options = Screens.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        HouseSteps.layout(options);
        // The status dialog must offer exactly two choices, whole sale and part sale, each matched
        // against its string resource.
        assertEquals(2, HouseSteps.rows(options));
        assertNotNull(Screens.find(options, Screens.text(R.string.house_add_htype1)));
        assertNotNull(Screens.find(options, Screens.text(R.string.house_add_htype2)));
    }

    @Test
    public void unitPriceWaitsWhileTheAreaIsOnlyADecimalPoint() throws Exception {
        HouseAddDefaultActivity add = HouseAddSteps.openForm(TestSupport.logInToMain("zhangwei", "123456"),
                R.id.action_form_residence, HouseAddDefaultActivity.class);
        Screens.type(add, "total_price", "300");
        // A lone decimal point is not yet a number, so typing it must not break the unit price
        // calculation before the real area comes.
        Screens.type(add, "area", ".");
        Screens.type(add, "area", "60");
        // 300 as the total over an area of 60 gives 300 × 10000 / 60 = 50000, so the total is
        // counted in tens of thousands and the result is printed as a double.
        assertEquals("50000.0", Screens.form(add, "unit_price").getParamValue());
    }

    /** Opens the kind's form from the house tab's add menu and picks room 1806 of the estate 金融街公寓 (a rent listing holds it, no sale listing). */
    private <T extends Activity> T openAtRoom1806(int menuItem, Class<T> screen) throws Exception {
        T add = HouseAddSteps.openForm(TestSupport.logInToMain("zhangwei", "123456"), menuItem, screen);
        HouseAddSteps.pickEstate(add, "金融");
        HouseAddSteps.pickDoorplate(add, "A座", "1单元", "1806");
        // An area of 65 comes from the picked room's data; waiting for it keeps the caller's
        // typing from racing that fill.
        TestSupport.waitFor(() -> "65".equals(Screens.form(add, "area").getParamValue()));
        return add;
    }
}
