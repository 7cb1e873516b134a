/*
 * Checks the app's start under Robolectric: a fresh backend runs for the test, the package's
 * launch intent must name LoginActivity, and once that screen's submit button is enabled the login
 * form must show its two inputs and the login label. The window is then drawn to a PNG.
 */
package com.welterex.work;

import android.content.Context;
import android.content.Intent;

import com.welterex.work.binding.FindPasswordBinding;
import com.welterex.work.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
        // startBackend reads the port from the backend_url setting, so each test's new backend
        // listens where the app connects.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test start its backend on the same port.
        backend.stop();
    }

    @Test
    public void launcherShowsLoginAfterUpdateCheck() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checking the manifest's launcher first means TestSupport.start, which builds
        // LoginActivity from this same intent, opens the real entry point.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // start returns only once the submit button is enabled, which is when the update check has
        // passed.
        LoginActivity activity = TestSupport.start();
        FindPasswordBinding binding = TestSupport.binding(activity);
        assertEquals(activity.getString(R.string.login_action), binding.submitButton.getText().toString());
        assertTrue(binding.firstInput.isShown());
        assertTrue(binding.secondInput.isShown());
        // The path is relative to the working directory, and the window must already be laid out
        // to have a size to draw.
        TestSupport.screenshot(activity, "target/start.png");
    }
}
