/*
 * Tests two device-facing features after a login to the main screen. First, a custom "inform"
 * message from the IM manager, addressed to the logged-in account, must raise a single system
 * notification, and sending that notification's content intent must start the web view on the
 * notice's detail page. Second, a ringing call from a known customer's number must add a caller
 * pop-up window, and a call that ends before the lookup replies must leave no pop-up. Each test
 * starts a local backend in setUp and stops it in tearDown. Results are read from Robolectric's
 * shadows of the notification manager, the started-activity queue and the window manager.
 */
package com.welterex.work.shell;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.ui.activity.other.UniversalWebViewActivity;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S5, S9: an IM push becomes a notification that opens the notice; a ringing call shows who is calling. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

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
    public void noticePushBecomesANotificationThatOpensTheNotice() throws Exception {
        TestSupport.logInToMain("zhangwei", "123456");
        // the IM server relays the company's push to the logged-in account; one sent to another account stays away
        TIMManager.getInstance().deliverCustomMessage("lina", "inform", "六月业绩表彰⊥2", "祝贺东湖店获月度冠军。");
        // The third argument joins a title and an id with ⊥; the assertions below expect the part
        // before ⊥ as the notification title and id 1 in the detail URL.
        TIMManager.getInstance().deliverCustomMessage("zhangwei", "inform", "端午节放假通知⊥1", "6月10日放假一天。");
        Context app = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is allowed: the message sent to the other account must not
        // produce one.
        assertEquals(1, shown.size());
        assertEquals("端午节放假通知", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // Sending the PendingIntent records the activity start on the application's shadow, which
        // is read next.
        shown.get(0).contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activity starts may sit ahead of the web view in the queue, so intents are taken
        // one by one until the component is UniversalWebViewActivity.
        while (!opened.getComponent().getClassName().equals(UniversalWebViewActivity.class.getName())) {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The URL must begin with the backend base plus the detail page for id 1, which is the id
        // carried after ⊥ in the second message.
        assertTrue(opened.getStringExtra("url").startsWith(app.getString(R.string.backend_url) + "aspx/InfromDetail.aspx?id=1"));
    }

    @Test
    public void ringingCallFromACustomerShowsTheCallerPopUp() throws Exception {
        TestSupport.logInToMain("zhangwei", "123456");
        final Context app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Moving the shadow TelephonyManager to RINGING with a number notifies the registered
        // call-state listeners with that incoming number.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13700000001");
        // The pop-up is added straight to the window manager rather than to an activity, so the
        // test polls every window view until one shows the customer's label.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
                for (View view : windows.getViews()) {
                    if (ShellSteps.shows(view, "客户：陈先生")) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void callerPopUpIsNotShownAfterTheCallEnded() throws Exception {
        TestSupport.logInToMain("zhangwei", "123456");
        TestSupport.waitFor(() -> true); // starts the phone listening service
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13700000001");
        // The state goes back to IDLE right after RINGING, before the main looper has run
        // anything. The customer lookup triggered by the ring can therefore only reply after the
        // hang-up.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        // the caller's reply arrives after the hang-up
        for (int i = 0; i < 75; i++) {
            // 75 rounds of a main-looper idle plus a 20 ms sleep give roughly 1.5 s for the
            // backend reply and its main-thread callback to arrive.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // Every view still attached to the window manager is checked; with no views at all, the
        // test passes.
        for (View view : windows.getViews()) {
            assertFalse(ShellSteps.shows(view, "客户：陈先生"));
        }
    }
}
