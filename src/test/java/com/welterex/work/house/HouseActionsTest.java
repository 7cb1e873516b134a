/*
 * Checks what house 1's detail menu can add: a price-cut follow-up carrying a picked call
 * recording, and a key record tied to a store. setUp starts the backend and logs in before each
 * test, and fromDetailMenu opens the detail and builds the screen that a menu item starts. The
 * recording list's answer goes back to the follow-up form through receiveResult. Each save is
 * confirmed by polling the backend's store until the row exists and the form is finishing.
 */
package com.welterex.work.house;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.house.AddHouseKeepUpActivity;
import com.welterex.work.ui.activity.house.AddHouseKeyRecordActivity;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.house.HouseSoundRecordingListActivity;
import com.welterex.work.ui.view.widget.form.RowForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H17, H18, H22: what the detail's menu adds to a house (follow-ups with recordings, keys). */
@RunWith(RobolectricTestRunner.class)
public class HouseActionsTest {

    private BackendServer backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        main = TestSupport.logInToMain("zhangwei", "123456");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens house 1's detail and follows its menu item to the screen it starts. */
    private <T extends Activity> T fromDetailMenu(int item, Class<T> screen) throws Exception {
        // Always house 1, whose recordings list is expected to hold exactly one call, with id 1.
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        shadowOf(detail).clickMenuItem(item);
        return Screens.follow(detail, screen);
    }

    /** From the price-cut follow-up form, the audio row's "house recording" choice opens the recording list. */
    private HouseSoundRecordingListActivity openRecordings(AddHouseKeepUpActivity add) throws Exception {
        TestSupport.tap(add.findViewById(R.id.addAudioAction));
        // The tap on the audio row shows a choice dialog, so its list is taken from the latest
        // dialog Robolectric recorded.
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recylAlertDialog);
        // Index 0 is the first choice, which starts the recording list for a result.
        HouseSteps.clickRow(choices, 0);
        // The start request is peeked rather than consumed, so it stays queued for
        // getNextStartedActivityForResult when the result is later delivered back to the form.
        return Robolectric.buildActivity(HouseSoundRecordingListActivity.class,
                shadowOf(add).peekNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void recordingListReturnsThePickedCall() throws Exception {
        AddHouseKeepUpActivity add = fromDetailMenu(R.id.action_house_keep_up_add_lower_prices, AddHouseKeepUpActivity.class);
        HouseSoundRecordingListActivity recordings = openRecordings(add);
        RecyclerView list = recordings.findViewById(R.id.xRecyclerView);
        // The list loads asynchronously; waiting for exactly one row both lets it fill and pins
        // the recording count the tap relies on.
        TestSupport.waitFor(() -> HouseSteps.rows(list) == 1);
        HouseSteps.clickRow(list, 0);
        // Picking a row must finish the list and return that recording's id under the "id" extra.
        assertTrue(recordings.isFinishing());
        assertEquals("1", shadowOf(recordings).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void priceCutFollowUpIsStoredWithItsRecording() throws Exception {
        AddHouseKeepUpActivity add = fromDetailMenu(R.id.action_house_keep_up_add_lower_prices, AddHouseKeepUpActivity.class);
        Screens.type(add, "oldPrice", "320");
        Screens.type(add, "nowPrice", "300");
        Screens.type(add, "contents", "业主同意降价");
        HouseSoundRecordingListActivity recordings = openRecordings(add);
        RecyclerView list = recordings.findViewById(R.id.xRecyclerView);
        TestSupport.waitFor(() -> HouseSteps.rows(list) == 1);
        HouseSteps.clickRow(list, 0);
        // Consumes the request peeked in openRecordings and delivers the list's result, which is
        // how the form learns which recording to send.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent,
                shadowOf(recordings).getResultCode(), shadowOf(recordings).getResultIntent());
        shadowOf(add).clickMenuItem(R.id.action_form_save);
        // The follow-up this form stores has category 1; waiting for both the row and isFinishing
        // ensures the save's answer was handled, not just sent.
        TestSupport.waitFor(() -> backend.store.where("house_follow", "category", "1").size() == 1 && add.isFinishing());
        JsonObject follow = backend.store.where("house_follow", "category", "1").get(0);
        assertTrue(follow.get("contents").getAsString().contains("业主同意降价"));
        // The new price typed above is expected inside the stored contents, next to the typed
        // text.
        assertTrue(follow.get("contents").getAsString().contains("300"));
        // The stored file path must be the picked recording's path.
        assertTrue(follow.get("file_path").getAsString().contains("/files/rec1/"));
        // the recording picked from the list (house 1's call, id 1) is the one the follow-up is sent with
        assertEquals("1", follow.get("rfile_id").getAsString());
    }

    @Test
    public void keyRecordIsStored() throws Exception {
        AddHouseKeyRecordActivity add = fromDetailMenu(R.id.action_house_key_add, AddHouseKeyRecordActivity.class);
        // the place 本公司 (the first choice) asks for the store that holds the key
        TestSupport.tap(HouseAddSteps.clickable(Screens.form(add, "place_type")));
        // Choosing the first place option makes a store field appear further down the form.
        HouseSteps.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recylAlertDialog), 0);
        ViewGroup forms = add.findViewById(R.id.llFormContent);
        // Scans every form row and keeps the last visible RowForm whose parameter is bus_id,
        // skipping hidden rows of the same name; if none is shown, store stays null and the next
        // call fails the test.
        RowForm store = null;
        for (int i = 0; i < forms.getChildCount(); i++) {
            View f = forms.getChildAt(i);
            store = f.getVisibility() == View.VISIBLE && f instanceof RowForm && "bus_id".equals(((RowForm) f).getParamName()) ? (RowForm) f : store;
        }
        // Store value 3 is expected both as bus_id and as the store name appended to the place
        // text.
        store.selectByValue("3");
        Screens.type(add, "tel", "13900000009");
        shadowOf(add).clickMenuItem(R.id.action_form_save);
        TestSupport.waitFor(() -> backend.store.where("house_key", "house_id", "1").size() == 1 && add.isFinishing());
        JsonObject key = backend.store.where("house_key", "house_id", "1").get(0);
        assertEquals("3", key.get("bus_id").getAsString());
        // The stored place joins the chosen place label and the picked store's name with a space.
        assertEquals("本公司 东湖店", key.get("place").getAsString());
    }
}
