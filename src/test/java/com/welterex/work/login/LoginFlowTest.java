package com.welterex.work.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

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

    @Test
    public void updateCheckDownloadsTheBaseDataThatPickListsRead() throws Exception {
        TestSupport.start();
        List<PlaceTableModel> districts = new BasicDataDbManager().queryPlaces("basicdata.db",
                "select id , name , type , pid from place where type = '区'");
        assertFalse(districts.isEmpty());
    }

    @Test
    public void seededAccountLogsInAndOpensTheMainScreen() throws Exception {
        LoginActivity activity = TestSupport.start();
        TestSupport.logIn(activity, "zhangwei", "123456");
        TestSupport.awaitStarted(activity, MainActivity.class);
        assertNotNull(LoginStore.getToken());
        assertEquals("zhangwei", LoginStore.getAccount());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = TestSupport.start();
        TestSupport.logIn(activity, "zhangwei", "000000");
        TestSupport.awaitDialog("密码错误");
    }

    @Test
    public void emptyAccountIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity activity = TestSupport.start();
        TestSupport.logIn(activity, "", "123456");
        FindPasswordBinding binding = TestSupport.binding(activity);
        assertEquals(activity.getString(R.string.login_account_error), String.valueOf(binding.firstInput.getError()));
    }

    @Test
    public void lostSessionReturnsToTheLogin() throws Exception {
        LoginActivity login = TestSupport.start();
        TestSupport.logIn(login, "zhangwei", "123456");
        TestSupport.awaitStarted(login, MainActivity.class);
        backend.endSessions(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog reLogin = TestSupport.awaitDialog("登录已失效");
        ((AlertDialog) reLogin).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.awaitStarted(null, LoginActivity.class);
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
        TestSupport.awaitDialog("身份证");

        LoginActivity login = TestSupport.start();
        TestSupport.logIn(login, "lina", "654321");
        TestSupport.awaitDialog("密码错误");
        TestSupport.logIn(login, "lina", "023456");
        TestSupport.awaitStarted(login, MainActivity.class);
    }
}
