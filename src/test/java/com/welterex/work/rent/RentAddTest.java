package com.welterex.work.rent;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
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
        int[] items = {R.id.action_form_residence, R.id.action_form_shop, R.id.action_form_office_building, R.id.action_form_villa};
        Class<?>[] forms = {RentHouseAddDefaultActivity.class, RentHouseAddShopActivity.class,
                RentHouseAddOfficeBuildingActivity.class, RentHouseAddVillaActivity.class};
        int[] types = {0, 2, 3, 6};
        for (int i = 0; i < items.length; i++) {
            shadowOf(list).clickMenuItem(items[i]);
            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(forms[i].getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getIntExtra("houseType", -1));
            Activity form = Robolectric.buildActivity(forms[i].asSubclass(Activity.class), started).setup().get();
            assertTrue(Screen.text(form), Screen.text(form).contains(list.getString(R.string.house_add_rent)));
        }
    }

    @Test
    public void unsavedDraftIsOfferedAndRestoredOnce() throws Exception {
        RentHouseListActivity list = RentListTest.openRentList();
        String employee = EmployeeInfo.getEmployeeId();
        PreferenceUtils.putString(employee, "rentHouseInfo", "{\"house_type\":0,\"house_title\":\"住宅\",\"house_dic\":\"2\",\"house_dic_name\":\"金融街公寓\","
                + "\"houseInfoModel\":{\"area\":\"西城区\",\"sanjak\":\"金融街\"},\"doorplateItemList\":[{},{},{}],\"total_price\":\"4500\",\"area\":\"66\"}");
        PreferenceUtils.putInt(employee, "rentHouseType", 0);
        shadowOf(list).clickMenuItem(R.id.action_form_shop);
        AlertDialog ask = (AlertDialog) TestSupport.awaitDialog(list.getString(R.string.house_list_dialog_message));
        TestSupport.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> true);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(RentHouseAddDefaultActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isLast", false));
        Activity form = Robolectric.buildActivity(RentHouseAddDefaultActivity.class, started).setup().get();
        assertTrue(Screen.text(form), Screen.text(form).contains("金融街公寓") && Screen.text(form).contains("西城区金融街"));
        assertEquals(null, PreferenceUtils.getString2(employee, "rentHouseInfo"));
    }
}
