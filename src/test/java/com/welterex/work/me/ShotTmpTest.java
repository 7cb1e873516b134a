package com.welterex.work.me;

import com.welterex.work.TestSupport;
import com.welterex.work.binding.MainNavigationBinding;
import com.welterex.work.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotTmpTest {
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
    public void shots() throws Exception {
        MainActivity main = MeSteps.main();
        ((MainNavigationBinding) TestSupport.binding(main)).bottomNavigation.setCurrentItem(3);
        MeSteps.awaitText(main.getWindow().getDecorView(), "张伟");
        TestSupport.waitFor(() -> true);
        TestSupport.screenshot(main, "/tmp/shots/me.png");
    }
}
