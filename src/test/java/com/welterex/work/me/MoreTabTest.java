/*
 * Robolectric tests for the more tab's password reset, terminal authorisation, media share
 * settings and watermark camera, each against a backend started in setUp and stopped in tearDown.
 * setUp waits until the reset-password and authorisation rows are visible, so every test begins
 * with those rows shown. Tests act through the tab's binding, dialogs and activities they open,
 * then check the backend store, the toast or the files written. Lens replaces the camera's shutter
 * for the watermark test only, through that test's Config. edits collects a screen's text inputs
 * in layout order for the media share form.
 */
package com.welterex.work.me;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.view.SurfaceHolder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.CameraPreviewBinding;
import com.welterex.work.binding.PersonalSettingsBinding;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.other.AuthorizationListActivity;
import com.welterex.work.ui.activity.other.MediaShareMenuActivity;
import com.welterex.work.ui.activity.other.PhotoWaterTimeActivity;
import com.welterex.work.ui.fragment.navpage.NewMoreFragment;

import android.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S51-S54: the more tab's password reset, terminal authorisation, media share settings and watermark camera. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    private BackendServer backend;
    private MainActivity main;
    /**
     * Binding of the more tab's page, taken from NewMoreFragment's view in setUp and used by every
     * test to reach its rows.
     */
    private PersonalSettingsBinding more;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        main = MeSteps.main();
        more = DataBindingUtil.getBinding(MeSteps.page(main, NewMoreFragment.class).getView());
        // the rows show once the me page has kept the employee's permissions
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return more.cvResetPassword.getVisibility() == View.VISIBLE
                        && more.cvAuthorizationManager.getVisibility() == View.VISIBLE;
            }
        });
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void resetPasswordGivesTheEmployeeANewOne() throws Exception {
        TestSupport.tap(more.cvResetPassword);
        // Running the main looper's queued work lets the reset dialog appear before it is
        // answered.
        shadowOf(Looper.getMainLooper()).idle();
        // The answer is a phone number; the test then reads employee 1002's stored password, so
        // the reset must land on that employee's record.
        MeSteps.answer("13800000002");
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("重置成功");
            }
        });
        String pwd = backend.store.get("employee", "1002").get("pwd").getAsString();
        // Reading the password from the store after the reset means the toast must show exactly
        // the new stored value after its fixed prefix.
        assertEquals("重置成功，新密码：" + pwd, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pendingLoginIsAuthorised() throws Exception {
        // A pending login is saved before the authorisation list opens, so the list loaded on
        // opening includes the PHONE-7788 row.
        JsonObject login = new JsonObject();
        login.addProperty("job_num_name", "A002 李娜");
        login.addProperty("machine_code", "PHONE-7788");
        login.addProperty("terminal_type_str", "手机");
        backend.store.save("terminal_login", login);
        AuthorizationListActivity auth = MeSteps.open(main, more.cvAuthorizationManager, AuthorizationListActivity.class);
        final View root = auth.getWindow().getDecorView();
        // The tap goes to the llAuth view inside the row found by its machine code, then the
        // confirmation dialog's positive button is pressed.
        TestSupport.tap(MeSteps.row(root, "PHONE-7788").findViewById(R.id.llAuth));
        MeSteps.press(DialogInterface.BUTTON_POSITIVE);
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The authorised login must leave the pending list: the wait ends when no view
                // under the root shows PHONE-7788.
                return MeSteps.find(root, "PHONE-7788") == null;
            }
        });
        // the authorised logins' tab lists it, for good
        TestSupport.tap((View) MeSteps.find(root, "已授权登录").getParent());
        MeSteps.awaitText(MeSteps.row(root, "PHONE-7788"), "永久");
    }

    @Test
    public void cancelledTerminalStaysListedUnauthorised() throws Exception {
        AuthorizationListActivity auth = MeSteps.open(main, more.cvAuthorizationManager, AuthorizationListActivity.class);
        final View root = auth.getWindow().getDecorView();
        // Switching to the authorised terminals' tab before tapping the PC-0001 row.
        TestSupport.tap((View) MeSteps.find(root, "已授权终端").getParent());
        TestSupport.tap(MeSteps.row(root, "PC-0001").findViewById(R.id.llAuth));
        MeSteps.press(DialogInterface.BUTTON_POSITIVE);
        // The row goes through two confirmed taps: after the first, the screen must show the
        // cancel-authorisation text, and the second tap is made on the same row.
        MeSteps.awaitText(root, "取消授权");
        TestSupport.tap(MeSteps.row(root, "PC-0001").findViewById(R.id.llAuth));
        MeSteps.press(DialogInterface.BUTTON_POSITIVE);
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                JsonObject terminal = backend.store.get("terminal", "1");
                // The wait accepts either the terminal record gone or its is_auth flag false; the
                // next line then reads auth_str from that record.
                return terminal == null || !terminal.get("is_auth").getAsBoolean();
            }
        });
        assertEquals("未授权", backend.store.get("terminal", "1").get("auth_str").getAsString());
    }

    @Test
    public void mediaShareSwitchesForcedShareAndUploadsItsContent() throws Exception {
        final MediaShareMenuActivity share = MeSteps.open(main, more.cvMediaShare, MediaShareMenuActivity.class);
        View root = share.getWindow().getDecorView();
        TestSupport.tap(MeSteps.first(root, Switch.class));
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // has is checked first because Gson's get returns null for a missing member, and
                // getAsInt on that would throw.
                return backend.store.config("settings").has("forceShare")
                        && backend.store.config("settings").get("forceShare").getAsInt() == 1;
            }
        });
        // An 8 by 8 PNG is written to the cache directory so the picker's result can name a real
        // file.
        File img = new File(share.getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestSupport.tap(root.findViewById(R.id.addPictureAction));
        ArrayList<String> photos = new ArrayList<>();
        photos.add(img.getPath());
        // getNextStartedActivity takes the picker intent started by the tap above, so it must
        // follow that tap; the result hands back the file's path under SELECTED_PHOTOS.
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        List<EditText> inputs = new ArrayList<>();
        // The inputs are collected depth first in layout order, so index 0 is taken as the title
        // and index 1 as the link.
        edits(root, inputs);
        inputs.get(0).setText("春季看房节");
        inputs.get(1).setText("http://share.example/spring");
        shadowOf(share).clickMenuItem(R.id.action_form_save);
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen finishing is taken as the save being done before the stored share is
                // read.
                return share.isFinishing();
            }
        });
        JsonObject saved = backend.store.all("share").get(0);
        assertEquals("春季看房节", saved.get("title").getAsString());
        // The stored img must be a URL beginning with http, not the local cache path handed to the
        // screen.
        assertTrue(saved.get("img").getAsString().startsWith("http"));
    }

    /** The device's camera: its shutter hands over a JPEG frame (Robolectric's hands over no bytes). */
    @Implements(Camera.class)
    public static class Lens extends ShadowCamera {
        /**
         * The Camera this shadow stands for, passed back to the JPEG callback with the frame.
         */
        @RealObject
        private Camera camera;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // A 320 by 240 bitmap compressed as JPEG at quality 90 becomes the frame; only the
            // jpeg callback is called, never shutter or raw, and a null jpeg callback would throw.
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, frame);
            jpeg.onPictureTaken(frame.toByteArray(), camera);
        }
    }

    /** Native graphics, as the gallery insert decodes the saved photo. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = Lens.class)
    public void watermarkCameraSavesTheStampedPhoto() throws Exception {
        // the device stands at 示例花园小区: the place line shows the nearest place's address
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A GPS fix stamped with the current time is simulated after the location permission is
        // granted, so the screen can read a recent position.
        Location here = new Location("gps");
        here.setLatitude(39.9153);
        here.setLongitude(116.4045);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        PhotoWaterTimeActivity camera = MeSteps.open(main, more.photoTime, PhotoWaterTimeActivity.class);
        CameraPreviewBinding preview = TestSupport.binding(camera);
        MeSteps.awaitText(preview.photoAddressView, "示例市东城区和平路12号");
        // The date line must begin with today in yyyy-MM-dd under the default locale, for example
        // 2024-06-20 followed by the time.
        String stamp = preview.photoDataView.getText().toString();
        assertTrue(stamp.startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())));
        // the system creates the preview surface; the camera opens on it
        SurfaceHolder holder = preview.surfaceView.getHolder();
        // Each callback registered on Robolectric's fake holder is handed the preview's holder
        // through surfaceCreated.
        for (SurfaceHolder.Callback callback : shadowOf(preview.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // the timer starts its count; the shutter takes the photo at once
        TestSupport.tap(preview.startButton);
        TestSupport.tap(preview.takePhotoButton);
        // Robolectric's camera hands over its frame; the screen stamps it and saves it as a JPEG
        String saved = ShadowToast.getTextOfLatestToast();
        // The toast text is the assertion message, so a failure shows what was said instead.
        assertTrue(saved, saved.startsWith("照片已保存："));
        // The path runs from the first slash to the end of the toast, for example
        // 照片已保存：/data/water/images/a.jpg gives /data/water/images/a.jpg; a toast with no slash
        // makes substring throw.
        File photo = new File(saved.substring(saved.indexOf('/')));
        // File.length returns 0 for a missing file, so a positive length shows the photo was
        // written with content.
        assertTrue(photo.getPath().contains("water/images") && photo.length() > 0);
        // and the media scanner is handed it for the gallery
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo.getPath()));
    }

    /**
     * Walks the view tree in pre-order and appends each EditText it reaches to out, giving inputs
     * in the order the layout declares them.
     */
    private static void edits(View root, List<EditText> out) {
        if (root instanceof EditText) {
            out.add((EditText) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                edits(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }
}
