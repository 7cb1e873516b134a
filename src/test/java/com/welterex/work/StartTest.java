package com.welterex.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.welterex.work.binding.FindPasswordBinding;
import com.welterex.work.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The program's start: the backend stand-in, then the launcher activity the manifest names. Run on
 * its own (see README) it writes target/start.png, a screenshot of the first screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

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
    public void launcherShowsLoginAfterUpdateCheck() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        final Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        FindPasswordBinding binding = TestSupport.binding(activity);
        final Button submit = binding.submitButton;
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return submit.isEnabled();
            }
        });
        assertEquals(activity.getString(R.string.login_action), submit.getText().toString());
        assertTrue(binding.firstInput.isShown());
        assertTrue(binding.secondInput.isShown());
        TestSupport.screenshot(activity, "target/start.png");
    }
}
