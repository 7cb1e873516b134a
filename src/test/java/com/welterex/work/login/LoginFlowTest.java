package com.welterex.work.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1-S4: the start's update check and base data, logging in, resetting a forgotten password, and a lost session. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The launcher, once its update check has passed. */
    private LoginActivity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        final FindPasswordBinding binding = TestSupport.binding(activity);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return binding.submitButton.isEnabled();
            }
        });
        return activity;
    }

    private void logIn(LoginActivity activity, String account, String password) {
        FindPasswordBinding binding = TestSupport.binding(activity);
        binding.firstInput.setText(account);
        binding.secondInput.setText(password);
        binding.submitButton.performClick();
    }

    /** Waits until the activity (or, given null, the application) starts the screen; other intents, such as permission requests, are passed over. */
    private static void awaitStarted(final Activity from, final Class<? extends Activity> screen) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent started;
                while ((started = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                        : shadowOf(from).getNextStartedActivity()) != null) {
                    if (started.getComponent() != null && started.getComponent().getClassName().equals(screen.getName())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** Waits for a shown dialog whose message contains the text. */
    private static Dialog awaitDialog(final String text) throws Exception {
        final Dialog[] found = new Dialog[1];
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    TextView message = dialog.isShowing() ? (TextView) dialog.findViewById(android.R.id.message) : null;
                    if (message != null && message.getText().toString().contains(text)) {
                        found[0] = dialog;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    @Test
    public void updateCheckDownloadsTheBaseDataThatPickListsRead() throws Exception {
        start();
        List<PlaceTableModel> districts = new BasicDataDbManager().queryPlaces("basicdata.db",
                "select id , name , type , pid from place where type = '区'");
        assertFalse(districts.isEmpty());
    }

    @Test
    public void seededAccountLogsInAndOpensTheMainScreen() throws Exception {
        LoginActivity activity = start();
        logIn(activity, "zhangwei", "123456");
        awaitStarted(activity, MainActivity.class);
        assertNotNull(LoginStore.getToken());
        assertEquals("zhangwei", LoginStore.getAccount());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = start();
        logIn(activity, "zhangwei", "000000");
        awaitDialog("密码错误");
    }

    @Test
    public void emptyAccountIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity activity = start();
        logIn(activity, "", "123456");
        FindPasswordBinding binding = TestSupport.binding(activity);
        assertEquals(activity.getString(R.string.login_account_error), String.valueOf(binding.firstInput.getError()));
    }

    @Test
    public void lostSessionReturnsToTheLogin() throws Exception {
        LoginActivity login = start();
        logIn(login, "zhangwei", "123456");
        awaitStarted(login, MainActivity.class);
        backend.endSessions(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog reLogin = awaitDialog("登录已失效");
        ((AlertDialog) reLogin).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitStarted(null, LoginActivity.class);
        assertEquals(null, LoginStore.getPassword());
    }

    @Test
    public void forgottenPasswordResetSetsTheNextLoginsPassword() throws Exception {
        FindPasswordActivity reset = Robolectric.setupActivity(FindPasswordActivity.class);
        LoginBinding binding = TestSupport.binding(reset);
        binding.accountInput.setText("lina");
        binding.idCardInput.setText("110101199002023456");
        // The submit button is the form's last view; it is bound by tag and has no id.
        ViewGroup form = (ViewGroup) binding.getRoot();
        form.getChildAt(form.getChildCount() - 1).performClick();
        awaitDialog("身份证");

        LoginActivity login = start();
        logIn(login, "lina", "654321");
        awaitDialog("密码错误");
        logIn(login, "lina", "023456");
        awaitStarted(login, MainActivity.class);
    }
}
