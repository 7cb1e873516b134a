/*
 * Robolectric tests of the survey-photo forms, with a backend started and the seeded account
 * logged in before each test. pick writes a small JPEG into the cache, taps the room form's add
 * button and answers the started picker with that file's path. photos counts the ids a room form
 * holds, and saved counts the room's pictures the backend store marks as saved. Each test picks
 * photos room by room, taps the save button, waits for the screen to finish and checks the store
 * room by room.
 */
package com.welterex.work.house;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.house.HouseUploadImgActivity;
import com.welterex.work.ui.activity.house.HouseUploadPictureActivity;
import com.welterex.work.ui.view.widget.form.PicMultiForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** H15, H15b: a house's survey photos per room, from the detail's menu and as the standalone form. */
@RunWith(RobolectricTestRunner.class)
public class HouseUploadTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Logging in here, before each test, is what lets openDetail show a house's detail.
        TestSupport.logInToMain("zhangwei", "123456");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the add button of the room's picture form and answers the picker with one photo. */
    private static void pick(Activity host, View root, String room) throws Exception {
        // The file is named by room, so picks for different rooms never share a file.
        File photo = new File(host.getCacheDir(), "room" + room + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Any small valid image works; a 40 by 40 bitmap is written as a JPEG of quality 90.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Each room's picture form is found by a tag equal to the room's code.
        TestSupport.tap(root.findViewWithTag(room).findViewById(R.id.addPictureAction));
        // The result must follow the tap: it answers the last intent started for a result, passing
        // the photo's path in a one-item SELECTED_PHOTOS list.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getPath()))));
    }

    /** How many photos the room's form holds. */
    private static int photos(View root, String room) {
        // The form's value holds its photo ids joined by commas, so "11,12" counts 2.
        String ids = ((PicMultiForm) root.findViewWithTag(room)).getParamValue();
        // The empty case is checked first because splitting an empty string gives one item, which
        // would count as 1.
        return ids.isEmpty() ? 0 : ids.split(",").length;
    }

    private int saved(String room) {
        int n = 0;
        // Only this room type's pictures flagged as saved count, so a photo uploaded but left out
        // of the save counts 0.
        for (JsonObject p : backend.store.where("house_pic", "pic_type", room)) {
            n += p.get("saved").getAsBoolean() ? 1 : 0;
        }
        return n;
    }

    @Test
    public void surveyPhotosPickedBeforeTheFirstUploadReturnsKeepTheirRooms() throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        shadowOf(detail).clickMenuItem(R.id.action_house_pic_add);
        HouseUploadImgActivity upload = Screens.follow(detail, HouseUploadImgActivity.class);
        ViewPager pager = upload.findViewById(R.id.vpSelectContent);
        // The survey form is the pager's first page.
        View survey = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // the master bedroom and the living room are picked at once, before either upload returns
        pick(upload, survey, "2");
        pick(upload, survey, "4");
        // Both picks are made before either wait, so the two rooms' uploads are pending together,
        // and each room must still end with just its own photo.
        TestSupport.waitFor(() -> photos(survey, "2") == 1 && photos(survey, "4") == 1);
        for (String room : new String[]{"6", "7", "8"}) {
            pick(upload, survey, room);
            TestSupport.waitFor(() -> photos(survey, room) == 1);
        }
        // The button with id btnSearch saves the forms on this screen.
        TestSupport.tap(survey.findViewById(R.id.btnSearch));
        // The screen finishing is taken as the sign that the save is done before the store is
        // read.
        TestSupport.waitFor(() -> upload.isFinishing());
        for (String room : new String[]{"2", "4", "6", "7", "8"}) {
            assertEquals(1, saved(room));
        }
    }

    @Test
    public void emptyPicturesTabOpensTheUploadFormWhichSavesWhatIsLeftAfterADelete() throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail("2");
        // Selecting the pictures tab, the detail's second page, brings up the upload entry tapped
        // next.
        HouseSteps.tabList(detail, 1);
        HouseSteps.tapRow(Screens.awaitText(detail, Screens.text(R.string.upload_img)));
        HouseUploadPictureActivity upload = Screens.follow(detail, HouseUploadPictureActivity.class);
        // The upload form first shows a notice that must be confirmed before its forms are used.
        TestSupport.tap(TestSupport.awaitDialog(Screens.text(R.string.bind_info_uploadpic_message)).findViewById(android.R.id.button1));
        View forms = upload.findViewById(R.id.llFormContent);
        pick(upload, forms, "2");
        TestSupport.waitFor(() -> photos(forms, "2") == 1);
        // the master bedroom's photo is taken out again before the other rooms' uploads
        TestSupport.tap(forms.findViewWithTag("2").findViewById(R.id.deletePictureAction));
        for (String room : new String[]{"4", "6"}) {
            pick(upload, forms, room);
            TestSupport.waitFor(() -> photos(forms, room) == 1);
        }
        TestSupport.tap(upload.findViewById(R.id.btnSearch));
        TestSupport.waitFor(() -> upload.isFinishing());
        // The deleted bedroom photo is left unsaved, while each photo still shown is saved once.
        assertEquals(0, saved("2"));
        assertEquals(1, saved("4"));
        assertEquals(1, saved("6"));
        // the save sent the two shown photos, each once
        assertEquals(1, backend.store.where("house_follow", "contents", "上传实勘图片2张").size());
    }
}
