/*
 * Drives the login screen under Robolectric against a backend server that is started before each
 * test and stopped after it. The tests cover the start-up update check that fills the local
 * base-data database, a login that succeeds, a login the server refuses, a login refused before
 * any request, the forgotten-password reset, and a session the server ends. TestSupport helpers
 * start the login screen, submit an account and password, and poll until an activity starts or a
 * dialog containing given text shows. Because the server answers asynchronously, each check after
 * a request waits on one of these polls rather than asserting at once.
 */
package com.welterex.work.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.FindPasswordBinding;
import com.welterex.work.binding.LoginBinding;
import com.welterex.work.data.model.PlaceTableModel;
import com.welterex.work.manager.LoginStore;
import com.welterex.work.manager.dictionary.BasicDataDbManager;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.login.LoginActivity;
import com.welterex.work.ui.activity.me.FindPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** S1-S4: the start's update check and base data, logging in, resetting a forgotten password, and a lost session. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Set per test in setUp; some tests also stop it early or end its sessions to provoke the
     * app's error paths.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // A new server per test and a stop in tearDown keep one test's stored changes and ended
        // sessions from reaching the next.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void updateCheckDownloadsTheBaseDataThatPickListsRead() throws Exception {
        // The returned screen is not needed here; starting it runs the update check, which is what
        // fills the base-data database read below.
        TestSupport.start();
        // The query selects places whose type column equals the given district value; an empty
        // result means the update check stored no base data.
        List<PlaceTableModel> districts = new BasicDataDbManager().queryPlaces("basicdata.db",
                "select id , name , type , pid from place where type = '区'");
        assertFalse(districts.isEmpty());
    }

    @Test
    public void seededAccountLogsInAndOpensTheMainScreen() throws Exception {
        LoginActivity activity = TestSupport.start();
        TestSupport.logIn(activity, "zhangwei", "123456");
        TestSupport.awaitStarted(activity, MainActivity.class);
        // Reaching the main screen is not enough on its own; the login must also have stored a
        // token and the account that was typed.
        assertNotNull(LoginStore.getToken());
        assertEquals("zhangwei", LoginStore.getAccount());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = TestSupport.start();
        TestSupport.logIn(activity, "zhangwei", "000000");
        // The dialog must carry the server's own refusal text, so a generic client-side message
        // would fail this wait.
        TestSupport.awaitDialog("密码错误");
    }

    @Test
    public void emptyAccountIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity activity = TestSupport.start();
        TestSupport.logIn(activity, "", "123456");
        // The login screen's binding is read as FindPasswordBinding; its firstInput is the account
        // field.
        FindPasswordBinding binding = TestSupport.binding(activity);
        // String.valueOf turns a missing error into the text "null", so the test fails on the
        // comparison instead of throwing a NullPointerException.
        assertEquals(activity.getString(R.string.login_account_error), String.valueOf(binding.firstInput.getError()));
    }

    @Test
    public void failedUpdateCheckOffersRetryOrExitInsteadOfTheLogin() throws Exception {
        // Stopping the server before the screen exists makes the start-up update check fail.
        backend.stop();
        // Built directly with setup, which runs create, start and resume, instead of through
        // TestSupport.start.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog shown = ShadowDialog.getLatestDialog();
                // button1 is the AlertDialog's positive button; a missing or hidden dialog yields
                // null, so the poll keeps waiting instead of throwing.
                Button retry = shown != null && shown.isShowing() ? (Button) shown.findViewById(android.R.id.button1) : null;
                return retry != null && retry.getText().toString().equals(login.getString(R.string.click_retry));
            }
        });
        // While only retry or exit is offered, the login button must stay disabled.
        assertFalse(TestSupport.<FindPasswordBinding>binding(login).submitButton.isEnabled());
    }

    @Test
    public void lostSessionOnTheMainScreenAsksToLogInAgainOnEachScreen() throws Exception {
        LoginActivity login = TestSupport.start();
        TestSupport.logIn(login, "zhangwei", "123456");
        TestSupport.awaitStarted(login, MainActivity.class);
        // Ending sessions on the server after a successful login leaves the token stored on the
        // device no longer accepted.
        backend.endSessions(null);
        // Building a main screen sends a request that finds the session lost.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog firstDialog = TestSupport.awaitDialog("登录已失效");
        // The lost-session message must show as a dialog only, not also as a toast.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("登录已失效"));
        // The first screen is torn down so the second one has to raise its own dialog; the
        // identity check against firstDialog below proves a new dialog appeared.
        first.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != firstDialog && ShadowDialog.getLatestDialog().isShowing());
        // The negative button is the one that leads back to the login screen, after which the
        // stored password must have been cleared.
        TestSupport.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        TestSupport.awaitStarted(null, LoginActivity.class);
        assertEquals(null, LoginStore.getPassword());
    }

    @Test
    public void forgottenPasswordResetSetsTheNextLoginsPassword() throws Exception {
        LoginActivity login = TestSupport.start();
        TestSupport.tap(login.findViewById(R.id.tvFindPassword));
        Intent started = shadowOf(login).getNextStartedActivity();
        // The intent the login screen actually started is replayed, so the reset screen gets
        // whatever extras the app put on it.
        FindPasswordActivity reset = Robolectric.buildActivity(FindPasswordActivity.class, started).setup().get();
        // The reset screen's binding is read as LoginBinding.
        LoginBinding binding = TestSupport.binding(reset);
        binding.accountInput.setText("lina");
        // This ID number is the one the server refuses for this account; the next one differs only
        // in its last digit.
        binding.idCardInput.setText("110101199002023457");
        // The submit button is the form's last view; it is bound by tag and has no id.
        ViewGroup form = (ViewGroup) binding.getRoot();
        View submit = form.getChildAt(form.getChildCount() - 1);
        TestSupport.tap(submit);
        TestSupport.awaitDialog("身份证");
        // After the refusal, no showing dialog may still hold the progress tip view, meaning the
        // loading dialog was dismissed rather than left over the form.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("the loading dialog stays over the form", dialog.isShowing() && dialog.findViewById(R.id.tvProgressTip) != null);
        }
        binding.idCardInput.setText("110101199002023456");
        TestSupport.tap(submit);
        // The accepted number ends in 023456, and the wait is for a success dialog mentioning the
        // last six digits.
        TestSupport.awaitDialog("后六位");

        // The password used before the reset is now refused, while 023456, the last six digits of
        // the accepted ID number, logs in.
        TestSupport.logIn(login, "lina", "654321");
        TestSupport.awaitDialog("密码错误");
        TestSupport.logIn(login, "lina", "023456");
        TestSupport.awaitStarted(login, MainActivity.class);
    }

    @Test
    public void idCardRefusedWithCodeZeroLeavesTheResetFormOpen() throws Exception {
        TestSupport.start();
        // Built without an intent, unlike the reset test above, which replays the login screen's
        // intent.
        FindPasswordActivity reset = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        LoginBinding binding = TestSupport.binding(reset);
        binding.accountInput.setText("lina");
        binding.idCardInput.setText("110101199002023457");
        ViewGroup form = (ViewGroup) binding.getRoot();
        TestSupport.tap(form.getChildAt(form.getChildCount() - 1));
        // awaitDialog returns the refusal dialog itself, and button1 is its positive button.
        TestSupport.tap(TestSupport.awaitDialog("身份证号与账号不符").findViewById(android.R.id.button1));
        // Idling the main looper runs any work the button click posted, such as a finish, before
        // the check below.
        shadowOf(Looper.getMainLooper()).idle();
        // Refusal code zero must not be handled like a successful reset, which would close the
        // form.
        assertFalse("a refusal is taken as a reset", reset.isFinishing());
    }
}
