/*
 * Drives the bargain add forms end to end: each test logs in, opens the bargain list from the main
 * screen, picks an add item from its menu, fills the form and checks the record the backend
 * stored. Pickers the form starts are built here by hand from the intent it sent, and the photo
 * picker's reply is handed to the form as an activity result. fillAndSave waits for the upload to
 * reach the store before saving, then keeps pressing save until the form finishes.
 */
package com.welterex.work.bargain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.bargain.BargainAddNewHouseActivity;
import com.welterex.work.ui.activity.bargain.BargainAddSecHouseActivity;
import com.welterex.work.ui.activity.bargain.BargainListActivity;
import com.welterex.work.ui.activity.bargain.BargainNewHouseDetailActivity;
import com.welterex.work.ui.activity.house.HouseSelectListActivity;
import com.welterex.work.ui.activity.other.OrgStoreTreeListActivity;
import com.welterex.work.ui.view.widget.form.RowForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** B3, B4 (and B5 on a saved one): adding a new-house and a second-hand bargain from the bargain list's menu, with a contract photo. */
@RunWith(RobolectricTestRunner.class)
public class BargainAddTest {

    private BackendServer backend;
    /**
     * Kept so the new-house test can go back to the bargain list after saving and open the saved
     * bargain's detail.
     */
    private BargainListActivity list;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the add screen from the bargain list's menu. */
    private <T extends Activity> T openAdd(int menuItem, Class<T> screen) throws Exception {
        // Every test logs in as the same account, and the list and then the form are reached from
        // the screens each one starts.
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        TestSupport.tap(main.findViewById(R.id.rlBargain));
        list = Screens.follow(main, BargainListActivity.class);
        // The menu item id decides which form opens, new-house or second-hand.
        shadowOf(list).clickMenuItem(menuItem);
        return Screens.follow(list, screen);
    }

    /** Picks the row showing the text in the picker the form started; pickers hand their choice back as they close. */
    private static void pick(Activity add, Class<? extends Activity> picker, String text) throws Exception {
        ActivityController<? extends Activity> screen = picker(add, picker);
        Screens.clickRow(Screens.awaitText(screen.get(), text));
        // The picker's lifecycle is run to its end here so that its choice has reached the form
        // before the test goes on.
        screen.pause().stop().destroy();
    }

    /** Builds the picker of the given type that the form started. */
    private static <T extends Activity> ActivityController<T> picker(Activity add, Class<T> picker) {
        Intent started = shadowOf(add).getNextStartedActivity();
        // Skips other intents the form started first, such as permission requests; when none is
        // left, started becomes null and getComponent throws.
        while (started.getComponent() == null || !started.getComponent().getClassName().equals(picker.getName())) {
            started = shadowOf(add).getNextStartedActivity();
        }
        // setup takes the picker through create, start and resume, so its list loads as it would
        // on screen.
        return Robolectric.buildActivity(picker, started).setup();
    }

    /** Fills what both kinds ask for: code, the signing store (from the org tree), models and a contract photo, then saves. */
    private void fillAndSave(final Activity add, String code) throws Exception {
        Screens.type(add, "code", code);
        Screens.tapField(Screens.form(add, "contract_org"));
        pick(add, OrgStoreTreeListActivity.class, "安家置业");
        // These three rows are set straight on their RowForm by value "1", without opening their
        // choices.
        for (String name : new String[]{"bill_type", "splited_model_ids", "flow_model"}) {
            ((RowForm) Screens.form(add, name)).selectByValue("1");
        }
        Screens.type(add, "bname", "周先生");
        File photo = new File(add.getCacheDir(), "contract.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x40 JPEG is written so that the upload has a decodable image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        TestSupport.tap(add.findViewById(R.id.addPictureAction));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        // Requests with no component, which name no screen, are skipped until the photo picker's
        // explicit one.
        while (picker.getComponent() == null) {
            picker = shadowOf(add).getNextStartedActivityForResult().intent;
        }
        // The form receives SELECTED_PHOTOS holding this one path, as the photo picker would
        // return it; the next wait then watches the store for the upload.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two records are awaited; the new-house test takes the second one as this photo's
                // record.
                return backend.store.all("bargain_file").size() == 2;
            }
        });
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Save is pressed on every pass, up to the 20 s limit of waitFor, so a save tried
                // before the form is ready is simply tried again.
                shadowOf(add).clickMenuItem(R.id.action_form_save);
                return add.isFinishing();
            }
        });
    }

    @Test
    public void newHouseBargainIsSavedWithItsPhoto() throws Exception {
        BargainAddNewHouseActivity add = openAdd(R.id.action_bargain_add_new_house, BargainAddNewHouseActivity.class);
        ((RowForm) Screens.form(add, "pay_type")).selectByValue("3");
        ((RowForm) Screens.form(add, "cus_source")).selectByValue("1");
        Screens.type(add, "housedic_name", "滨江壹号");
        Screens.type(add, "developer_name", "滨江地产");
        Screens.type(add, "developer_tel", "13600000008");
        fillAndSave(add, "XF2024000101");
        JsonObject saved = backend.store.find("bargain", "code", "XF2024000101");
        assertEquals("new_house_bargain", saved.get("bill_type").getAsString());
        // The bargain's file_temp_code must equal the uploaded photo's temp_code, which is what
        // ties the photo to the saved bargain.
        assertEquals(saved.get("file_temp_code").getAsString(), backend.store.all("bargain_file").get(1).get("temp_code").getAsString());
        // B5: its detail names the customer source, and the seller's phone is the developer's
        shadowOf(list).clickMenuItem(R.id.action_bargain_new_house);
        // The saved bargain is found in the list by its code, so its row can be tapped to open the
        // detail screen.
        Screens.clickRow(Screens.awaitText(list, "XF2024000101"));
        BargainNewHouseDetailActivity detail = Screens.follow(list, BargainNewHouseDetailActivity.class);
        TextView source = Screens.awaitText(detail, "来电");
        // The label is the first child of the row that holds the value, so this checks that "来电"
        // is shown under the customer-source label.
        assertEquals(Screens.text(R.string.bargain_add_cus_source), ((TextView) ((ViewGroup) source.getParent()).getChildAt(0)).getText().toString());
        TestSupport.tap(detail.findViewById(R.id.llPhoneOne));
        // The wait also needs a list view, since an AlertDialog showing only a message has none.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        // The seller's phone offered first must be the developer_tel typed on the form.
        assertEquals("13600000008", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
    }

    @Test
    public void secondHandBargainTakesThePickedHouse() throws Exception {
        BargainAddSecHouseActivity add = openAdd(R.id.action_bargain_add_sec_house, BargainAddSecHouseActivity.class);
        Screens.tapField(Screens.form(add, "house_id"));
        // The address checked after saving, 和平里东街8号, is never typed in this test, so it can only
        // come from the house picked here.
        pick(add, HouseSelectListActivity.class, "320万");
        ((RowForm) Screens.form(add, "pay_type")).selectByValue("1");
        ((RowForm) Screens.form(add, "cus_source")).selectByValue("1");
        Screens.type(add, "sname", "吴女士");
        Screens.type(add, "stel", "13600000003");
        Screens.type(add, "btel", "13500000005");
        fillAndSave(add, "HT2024000101");
        JsonObject saved = backend.store.find("bargain", "code", "HT2024000101");
        assertEquals("sec_house_bargain", saved.get("bill_type").getAsString());
        assertEquals("和平里东街8号", saved.get("house_addr").getAsString());
    }

    @Test
    public void housePickedAfterTheScreenTurnsReachesTheBargain() throws Exception {
        BargainAddSecHouseActivity add = openAdd(R.id.action_bargain_add_sec_house, BargainAddSecHouseActivity.class);
        Screens.tapField(Screens.form(add, "house_id"));
        ActivityController<HouseSelectListActivity> picker = picker(add, HouseSelectListActivity.class);
        // Recreating the picker, as a screen rotation does, comes before the pick so that the
        // choice must survive the new instance.
        picker.recreate();
        Screens.clickRow(Screens.awaitText(picker.get(), "320万"));
        picker.pause().stop().destroy();
        // house_id value "1" shows that the chosen house reached the form after the recreate.
        TestSupport.waitFor(() -> "1".equals(Screens.form(add, "house_id").getParamValue()));
    }

    @Test
    public void secondHandBargainWithoutAHouseIsFiledSecondHand() throws Exception {
        // No house is picked here; the address is typed instead, and the bargain must still be
        // filed as second-hand.
        BargainAddSecHouseActivity add = openAdd(R.id.action_bargain_add_sec_house, BargainAddSecHouseActivity.class);
        ((RowForm) Screens.form(add, "pay_type")).selectByValue("2");
        ((RowForm) Screens.form(add, "cus_source")).selectByValue("1");
        Screens.type(add, "sname", "吴女士");
        Screens.type(add, "stel", "13600000003");
        Screens.type(add, "btel", "13500000005");
        Screens.type(add, "house_addr", "和平里西街3号");
        fillAndSave(add, "HT2024000102");
        assertEquals("sec_house_bargain", backend.store.find("bargain", "code", "HT2024000102").get("bill_type").getAsString());
    }
}
