package com.welterex.work.shell;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.welterex.work.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S10: with the forced share switched on and WeChat on the phone, the main screen asks for the day's share and sends it to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class DailyShareTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Installs WeChat on the device, signed with the certificate the WeChat SDK checks for. */
    private static void installWeChat() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = DailyShareTest.class.getClassLoader().getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
            for (int b; (b = in.read()) >= 0; ) {
                bytes.write(b);
            }
        }
        Matcher cert = Pattern.compile("308202eb[0-9a-f]+").matcher(bytes.toString("ISO-8859-1"));
        assertTrue(cert.find());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.signatures = new Signature[]{new Signature(cert.group())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void mainScreenAsksForTheDaysShareAndSendsItToWeChat() throws Exception {
        backend.store.config("settings").addProperty("forceShare", 1);
        JsonObject share = new JsonObject();
        share.addProperty("title", "春季新房特惠");
        share.addProperty("url", "http://example.com/spring");
        share.addProperty("cont", "请分享今日活动到朋友圈");
        backend.store.save("share", share);
        installWeChat();
        TestSupport.logInToMain("zhangwei", "123456");
        ((AlertDialog) TestSupport.awaitDialog("请分享今日活动到朋友圈")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent sent;
                while ((sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (sent.getComponent() != null && "com.tencent.mm".equals(sent.getComponent().getPackageName())
                            && String.valueOf(sent.getExtras()).contains("http://example.com/spring")) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
