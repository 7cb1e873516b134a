/*
 * Drives the forced daily share through the main screen. The test switches forceShare on in the
 * settings config, saves one share item, makes WeChat appear installed, logs in and waits for the
 * prompt. Confirming the prompt must start a WeChat activity carrying the share's url. The test
 * then builds WeChat's reply, builds the activity that reply starts and expects the success toast.
 * A second main screen must not show the prompt again.
 */
package com.welterex.work.shell;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** S10: with the forced share switched on and WeChat on the phone, the main screen asks for the day's share, sends it to WeChat, and WeChat's answer marks the day. */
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

    @Test
    public void mainScreenAsksForTheDaysShareUntilWeChatAnswersThatItWasShared() throws Exception {
        // forceShare is set to 1 before login, so the main screen sees it when it starts.
        backend.store.config("settings").addProperty("forceShare", 1);
        JsonObject share = new JsonObject();
        share.addProperty("title", "春季新房特惠");
        share.addProperty("url", "http://example.com/spring");
        share.addProperty("cont", "请分享今日活动到朋友圈");
        backend.store.save("share", share);
        TestSupport.installWeChat();
        TestSupport.logInToMain("zhangwei", "123456");
        // The prompt is recognised by the share's cont text.
        final Dialog asked = TestSupport.awaitDialog("请分享今日活动到朋友圈");
        TestSupport.tap(((AlertDialog) asked).getButton(DialogInterface.BUTTON_POSITIVE));
        final Context app = RuntimeEnvironment.getApplication();
        // Drains every intent the application started, looking for one addressed to the
        // com.tencent.mm package whose extras contain the share's url. Every intent read here is
        // consumed.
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
        // WeChat answers the app's package at its WeChat entry, as WeChat does
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // ERR_OK makes the reply a success, which the toast check below depends on.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        // The reply is addressed to the app's own package.
        answer.targetPkgName = app.getPackageName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send starts an activity in the app. The test builds whatever class that intent names, so
        // the check does not depend on the entry activity's name.
        MMessageActV2.send(app, answer);
        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(entry.getComponent().getClassName()).asSubclass(Activity.class), entry).setup();
        assertEquals(app.getString(R.string.we_chat_error_code_success), ShadowToast.getTextOfLatestToast());
        // the next start of the main screen doesn't ask again today
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the notice text shows that the new screen has loaded before its dialogs are
        // checked.
        ShellSteps.awaitText(again.getWindow().getDecorView(), "端午节放假通知");
        // The first prompt is excluded by identity because it was already shown earlier in this
        // test. Any other dialog that is showing with the prompt text fails the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog != asked && dialog.isShowing() && ShellSteps.shows(dialog.getWindow().getDecorView(), "请分享今日活动到朋友圈"));
        }
    }
}
