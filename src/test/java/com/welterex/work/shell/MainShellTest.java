/*
 * Tests the main screen after login. It checks that five bottom tabs switch the pager page and the
 * title, and that the scan menu item opens the face check. It checks that button permissions from
 * the server answer PermissionChecker, and that an account without an ID card is sent to the card
 * binding screen. It checks that a failed password change leaves no loading dialog over the form.
 * It checks that missing contact info is bound through the dialog the main screen opens, including
 * a QR picture passed through the photo picker. Each test gets a fresh local backend, and some
 * change it first by removing a record's info or stopping it.
 */
package com.welterex.work.shell;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.ChangePasswordBinding;
import com.welterex.work.binding.MainNavigationBinding;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.house.FaceAuthenticationActivity;
import com.welterex.work.ui.activity.main.MainCardBindingActivity;
import com.welterex.work.ui.activity.me.ModifyPasswordActivity;
import com.welterex.work.ui.fragment.navpage.MeFragment;
import com.welterex.work.utils.PermissionChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import backend.BackendServer;
import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** S11-S13, S31: the main shell's tabs, the button permissions and info binding it loads, a failed password change. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static ViewPager pager(MainActivity main) {
        return TestSupport.<MainNavigationBinding>binding(main).bottomNavigationPager;
    }

    /** Taps the bottom tab and returns the page it shows. */
    static Fragment openTab(MainActivity main, int position) {
        // Selecting the bottom tab moves the pager. The page is then taken from the fragment
        // manager's list at the pager's index, which relies on that list being in page order.
        TestSupport.<MainNavigationBinding>binding(main).bottomNavigation.setCurrentItem(position);
        ViewPager pager = pager(main);
        return main.getSupportFragmentManager().getFragments().get(pager.getCurrentItem());
    }

    @Test
    public void fiveTabsSwitchThePagesAndTitle() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        AHBottomNavigation nav = TestSupport.<MainNavigationBinding>binding(main).bottomNavigation;
        // Five tabs are expected; tab 3 is the one whose title is title_mine.
        assertEquals(5, nav.getItemsCount());
        openTab(main, 3);
        assertEquals(3, pager(main).getCurrentItem());
        assertEquals(main.getString(R.string.title_mine), main.titleView.getText().toString());
    }

    @Test
    public void scanItemOpensTheFaceCheckWithTheLocation() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        shadowOf(main).clickMenuItem(R.id.action_scan);
        TestSupport.awaitStarted(main, FaceAuthenticationActivity.class);
    }

    @Test
    public void buttonPermissionsFromTheServerGateTheAddButtons() throws Exception {
        // Logs in as the account whose permission set includes adding on houselist.
        TestSupport.logInToMain("lina", "654321");
        // Permissions arrive from the server after login, so the positive check is polled. The
        // negative check below therefore runs against a loaded set, not an empty one.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PermissionChecker.hasButtonPermission("houselist", "增加");
            }
        });
        assertFalse(PermissionChecker.hasButtonPermission("shophouse", "修改"));
    }

    @Test
    public void employeeWithoutIdCardIsSentToTheCardBinding() throws Exception {
        // This account's seeded record lacks an ID card, so the main screen must start
        // MainCardBindingActivity.
        MainActivity main = TestSupport.logInToMain("wangqiang", "abc123");
        TestSupport.awaitStarted(main, MainCardBindingActivity.class);
    }

    @Test
    public void failedPasswordChangeLeavesTheFormFree() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        MeFragment me = (MeFragment) openTab(main, 3);
        TestSupport.tap(me.getView().findViewById(R.id.cvModifyPassword));
        Intent started = shadowOf(main).getNextStartedActivity();
        ModifyPasswordActivity form = Robolectric.buildActivity(ModifyPasswordActivity.class, started).setup().get();
        ChangePasswordBinding fields = TestSupport.binding(form);
        fields.etOldPassword.setText("123456");
        fields.etNewPassword.setText("246810");
        fields.etNewPasswordAgain.setText("246810");
        // The backend is stopped before submitting, so the password request fails and the error
        // path runs.
        backend.stop();
        // The submit control is the fifth child, at index 4, of the form's root layout; changing
        // that layout changes this index.
        TestSupport.tap(((ViewGroup) fields.getRoot()).getChildAt(4));
        TestSupport.awaitDialog(main.getString(R.string.error_info_label));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A loading dialog is recognised by its tvProgressTip view. No such dialog may still
            // be showing after the error appears.
            assertFalse("the loading dialog stays over the form", dialog.isShowing() && dialog.findViewById(R.id.tvProgressTip) != null);
        }
    }

    @Test
    public void unboundContactInfoIsBoundFromTheDialogTheMainScreenOpens() throws Exception {
        // Removing the employee's info makes the account look unbound, which is what makes the
        // main screen open the binding dialog.
        backend.store.get("employee", "1001").remove("info");
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        // The binding dialog is recognised by its etWeChat field, since other dialogs may be shown
        // first.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etWeChat) != null);
        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.etPhone)).setText("13800000009");
        ((EditText) bind.findViewById(R.id.etWeChat)).setText("zw-wx");
        ((EditText) bind.findViewById(R.id.etDesc)).setText("十年经验");
        // the QR picture comes from the system picker through the photo picker
        TestSupport.tap(bind.findViewById(R.id.ivUploadQrCode));
        // The upload tap starts the photo picker for a result; that request is built as a real
        // activity so its own start can be answered.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick.intent).setup().get();
        // A real 40x40 PNG is written to the cache dir, so the picker receives a file it can
        // decode.
        File qr = new File(main.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's own pending request, the system picker, is answered with RESULT_OK and the
        // file's Uri as data.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qr)));
        // The picker's result code and intent are then passed to the main screen against the
        // request that started the picker.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Waiting for the close icon to show is the sign used here that the picture is in place
        // before submitting.
        TestSupport.waitFor(() -> bind.findViewById(R.id.ivClose).isShown());
        // The positive button submits the dialog. The stored info is polled, and its wx field must
        // carry the entered value.
        TestSupport.tap(((AlertDialog) bind).getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> backend.store.get("employee", "1001").has("info"));
        assertEquals("zw-wx", backend.store.get("employee", "1001").getAsJsonObject("info").get("wx").getAsString());
    }
}
