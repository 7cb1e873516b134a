/*
 * Exercises the tabs of a house's detail screen and the viewing form it opens, against a backend
 * that is started and logged into before each test. Most tab checks go through assertTabShows: it
 * opens a house, takes a tab's list by index, waits for rows, lays the list out and then looks for
 * text. Tests that need extra data save it into the backend's store before opening the detail, so
 * the screen loads it along with the rest. Other tests drive the picture viewer, the
 * location-based address of a new viewing, and a follow-up recording played through Robolectric's
 * shadow media player.
 */
package com.welterex.work.house;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.binding.HousePicBinding;
import com.welterex.work.ui.activity.customer.CustomerSelectListActivity;
import com.welterex.work.ui.activity.house.AddSeeHouseActivity;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.other.ShowPicturesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H14, H16, H19-H21, H23, H24: the detail's tabs (pictures, lifecycle, keys, recordings, look-tel records, viewings, follow-ups' recordings) and registering a viewing. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTabsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // The returned main screen is not kept; only the logged-in session matters to the detail
        // screens opened later.
        TestSupport.logInToMain("zhangwei", "123456");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void assertTabShows(String houseId, int tab, String text) throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail(houseId);
        RecyclerView list = HouseSteps.tabList(detail, tab);
        TestSupport.waitFor(() -> HouseSteps.rows(list) > 0);
        // Rows can be bound but not yet measured; a layout pass creates their views so their text
        // can be searched.
        HouseSteps.layout(list);
        assertTrue(HouseSteps.shows(list, text));
    }

    @Test
    public void aPhotoOpenedFromThePicturesTabIsDeleted() throws Exception {
        // One picture row for house 1 is saved before the detail opens, so the pictures tab shows
        // exactly one thumbnail.
        JsonObject pic = new JsonObject();
        pic.addProperty("house_id", "1");
        pic.addProperty("type", "客厅");
        pic.addProperty("file_path", "/img/p1.jpg");
        pic.addProperty("saved", true);
        backend.store.save("house_pic", pic);
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        // Selecting tab 1 creates the pictures fragment; its data binding is then read from page 1
        // of the pager's adapter.
        HouseSteps.tabList(detail, 1);
        ViewPager pager = detail.findViewById(R.id.vpHouseDetail);
        HousePicBinding pics = DataBindingUtil.getBinding(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView());
        TestSupport.waitFor(() -> pics.housePicLayout.getChildCount() == 1);
        TestSupport.tap(pics.housePicLayout.getChildAt(0));
        ShowPicturesActivity viewer = Screens.follow(detail, ShowPicturesActivity.class);
        TestSupport.tap(viewer.findViewById(R.id.ivDelete));
        // Deleting from the viewer must remove the only picture row of house 1 from the store.
        TestSupport.waitFor(() -> backend.store.where("house_pic", "house_id", "1").isEmpty());
        // the viewer hands the deletion back once the answer has come
        TestSupport.waitFor(() -> shadowOf(viewer).getResultCode() == 20508);
    }

    @Test
    public void lifecycleTabShowsTheListingsHistory() throws Exception {
        // Tab indices used in this class: 1 pictures, 2 follow-ups, 4 keys, 5 viewings, 6 look-tel
        // records, 7 recordings, 8 lifecycle.
        assertTabShows("1", 8, "录入房源");
    }

    @Test
    public void keysTabShowsWhereTheKeyIs() throws Exception {
        // The key check uses house 2, and takes the expected text from the string resource so it
        // follows the app's own wording.
        assertTabShows("2", 4, RuntimeEnvironment.getApplication().getString(R.string.house_key_in));
    }

    @Test
    public void viewingsTabShowsTheHousesViewings() throws Exception {
        assertTabShows("1", 5, "客户对户型满意");
    }

    @Test
    public void lookTelTabShowsWhoLookedUpTheNumber() throws Exception {
        assertTabShows("1", 6, "李娜");
    }

    @Test
    public void recordingsTabListsTheCalls() throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        RecyclerView list = HouseSteps.tabList(detail, 7);
        TestSupport.waitFor(() -> HouseSteps.rows(list) == 1);
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void viewingIsSavedWithTheNearestPlacesAddressAndListed() throws Exception {
        // the device stands by 东湖新村, 250 m from 示例花园小区
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A simulated fix, stamped with the current time so it counts as recent, from which the
        // form fills its address.
        Location here = new Location("gps");
        here.setLatitude(39.9141);
        here.setLongitude(116.4020);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        shadowOf(detail).clickMenuItem(R.id.action_house_took_see_add);
        AddSeeHouseActivity add = Screens.follow(detail, AddSeeHouseActivity.class);
        TestSupport.tap(HouseAddSteps.clickable(Screens.form(add, "customer_id")));
        // The customer picker is not started for a result, so it is built from the next started
        // intent and torn down after a row is tapped.
        ActivityController<CustomerSelectListActivity> picker = Robolectric.buildActivity(CustomerSelectListActivity.class,
                shadowOf(add).getNextStartedActivity()).setup();
        TestSupport.tap(Screens.rowOf(Screens.awaitText(picker.get(), "陈先生")));
        picker.pause().stop().destroy();
        Screens.type(add, "see_content", "客户看中东湖新村的采光");
        // A small real JPEG is written to the cache, so the picked photo path points to a file
        // that can be decoded.
        File photo = new File(add.getCacheDir(), "viewing.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        TestSupport.tap(add.findViewById(R.id.addPictureAction));
        // The photo picker's reply is given directly: RESULT_OK with the file path in the
        // SELECTED_PHOTOS list.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Waits for all three fields, each of which arrives asynchronously: customer id 1 from the
        // picker, a non-empty image value, and the address resolved from the simulated location.
        TestSupport.waitFor(() -> "1".equals(Screens.form(add, "customer_id").getParamValue())
                && !Screens.form(add, "imgfile").getParamValue().isEmpty()
                && "示例市东城区东湖路88号".equals(Screens.form(add, "addr").getParamValue()));
        shadowOf(add).clickMenuItem(R.id.action_form_save);
        // Saving finishes the form only after the server answers, so the store lookup below finds
        // the row.
        TestSupport.waitFor(add::isFinishing);
        JsonObject saved = backend.store.where("see_house", "see_content", "客户看中东湖新村的采光").get(0);
        assertEquals("示例市东城区东湖路88号", saved.get("addr").getAsString());
        // The saved viewing must then appear on the detail's viewings tab, tab 5.
        assertTabShows("1", 5, "客户看中东湖新村的采光");
    }

    @Test
    public void playingAFollowUpsRecordingTurnsItsIcon() throws Exception {
        // Every media source reports a 2000 ms duration, so playback can start without real audio
        // data.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        JsonObject follow = new JsonObject();
        follow.addProperty("house_id", "1");
        follow.addProperty("category", "0");
        follow.addProperty("follow_type", "电话");
        follow.addProperty("contents", "业主来电确认降价");
        follow.addProperty("create_date", "2024-06-01 10:00:00");
        // The file path points at the local backend, which serves the recording fetched when play
        // is tapped.
        follow.addProperty("file_path", "http://localhost:18080/files/rec1");
        backend.store.save("house_follow", follow);
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        RecyclerView list = HouseSteps.tabList(detail, 2);
        TestSupport.waitFor(() -> HouseSteps.rows(list) == 2);
        HouseSteps.layout(list);
        // the newest follow-up is the first row, after the list's refresh header
        TestSupport.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPlay));
        HouseSteps.layout(list);
        ImageView icon = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPlay);
        // The holder is looked up again after a new layout because the tap may rebind the row; its
        // play icon must now be the stop drawable.
        assertEquals(R.drawable.ic_stop_green_32dp, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // the recording is fetched, then played: the loading closes
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
