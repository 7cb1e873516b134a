package com.welterex.work.manager;

import android.os.Looper;

import com.welterex.work.TestSupport;
import com.welterex.work.api.login.LoginApiImpl;
import com.welterex.work.api.main.ButtonPermissionApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.ButtonPermissionModel;
import com.welterex.work.data.model.LoginModel;
import com.welterex.work.utils.jwt.JWT;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Requests from the app's Api classes reach the backend stand-in; each outcome comes back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Records the one outcome a callback gets, and on which thread. */
    static class Outcome<T> implements ObjectCallback<T> {
        String kind;
        T value;
        String message;
        boolean onMainThread;

        private void done(String kind, String message) {
            this.kind = kind;
            this.message = message;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override public void onSuccess(T object) { value = object; done("success", null); }
        @Override public void onFailure(String error) { done("failure", error); }
        @Override public void onUnauthorized(String message) { done("unauthorized", message); }
        @Override public void onNoNetwork() { done("noNetwork", null); }

        Outcome<T> await() throws Exception {
            TestSupport.waitFor(new Callable<Boolean>() {
                @Override public Boolean call() { return kind != null; }
            });
            assertTrue(onMainThread);
            return this;
        }
    }

    private Outcome<LoginModel> login(String account, String password) throws Exception {
        Outcome<LoginModel> outcome = new Outcome<LoginModel>() { };
        new LoginApiImpl().loginByAccount(account, password, 1080, 1920, 0, 0, "", "127.0.0.1", "test-device", "acmehome", outcome);
        return outcome.await();
    }

    @Test
    public void loginReplyIsParsedAndItsSessionOpensOtherPaths() throws Exception {
        Outcome<LoginModel> outcome = login("zhangwei", "123456");
        assertEquals("success", outcome.kind);
        JWT jwt = new JWT(outcome.value.getToken());
        LoginStore.setSecret(jwt.getClaim("key").asString());
        LoginStore.setToken(jwt.getClaim("token").asString());

        Outcome<List<ButtonPermissionModel>> permissions = new Outcome<List<ButtonPermissionModel>>() { };
        new ButtonPermissionApiImpl().getButtonPermissionList(permissions);
        permissions.await();
        assertEquals("success", permissions.kind);
        assertFalse(permissions.value.isEmpty());
        assertNotNull(permissions.value.get(0).getMenu_code());
    }

    @Test
    public void serverErrorComesBackAsItsMessage() throws Exception {
        Outcome<LoginModel> outcome = login("zhangwei", "wrong");
        assertEquals("failure", outcome.kind);
        assertEquals("密码错误", outcome.message);
    }

    @Test
    public void missingSessionIsUnauthorized() throws Exception {
        Outcome<List<ButtonPermissionModel>> outcome = new Outcome<List<ButtonPermissionModel>>() { };
        new ButtonPermissionApiImpl().getButtonPermissionList(outcome);
        assertEquals("unauthorized", outcome.await().kind);
    }
}
