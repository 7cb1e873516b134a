/*
 * Tests the PC QR login through the socket server. A separate socket.io client plays the PC login
 * page: it connects to the socket address the phone's login stored and records the first qrlogin
 * event it gets. The phone runs the face check with a generated JPEG, answers the scan request
 * with a code carrying the PC socket's id, and must then show the PC-login-success dialog on a new
 * main screen. The PC must receive the user's name, and the backend must hold one pc_login record.
 * A second test checks that destroying the face check leaves no connect listener on the app's
 * shared socket. tearDown closes the PC socket before stopping the backend.
 */
package com.welterex.work.shell;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.welterex.work.TestSupport;
import com.welterex.work.manager.LoginStore;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.house.FaceAuthenticationActivity;
import com.welterex.work.ui.activity.other.ScanActivity;
import com.welterex.work.utils.SocketClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

import backend.BackendServer;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** S6: after the face check, scanning a PC's login code logs that PC in as the phone's user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PcQrLoginTest {

    private BackendServer backend;
    private Socket pc;
    /**
     * A one-element array lets the listener, which runs on the socket's thread, pass the qrlogin
     * payload back to the test.
     */
    private final JSONObject[] pcLogin = new JSONObject[1];

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        if (pc != null) {
            pc.close();
        }
        backend.stop();
    }

    @Test
    public void scannedPcCodeLogsThePcIn() throws Exception {
        TestSupport.logInToMain("zhangwei", "123456");
        // the PC's login page connects where the login's socket address points and shows its code
        IO.Options options = new IO.Options();
        // forceNew gives the PC client its own connection, so it is not multiplexed with any other
        // socket in the same process.
        options.forceNew = true;
        pc = IO.socket("http://" + LoginStore.getSocketUrl(), options);
        pc.on("qrlogin", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                pcLogin[0] = (JSONObject) args[0];
            }
        });
        pc.connect();
        final FaceAuthenticationActivity face = Robolectric.buildActivity(FaceAuthenticationActivity.class).setup().get();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 64x64 bitmap compressed as JPEG stands in for the camera frame handed to
        // onPictureTaken below.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // surfaceChanged is called directly with 720x1280, as the preview surface would be, since
        // no real surface exists.
        face.surfaceChanged(null, 0, 720, 1280);
        TestSupport.tap(((AlertDialog) TestSupport.awaitDialog("人脸识别")).getButton(DialogInterface.BUTTON_POSITIVE));
        // The main looper is idled so the work posted by the dialog tap runs before the picture
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        face.onPictureTaken(jpeg.toByteArray(), null);
        final Intent[] scan = new Intent[1];
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowActivity.IntentForResult started;
                // Recorded for-result starts are drained until one targets ScanActivity; any other
                // intent found first is discarded.
                while (scan[0] == null && (started = shadowOf(face).getNextStartedActivityForResult()) != null) {
                    boolean isScan = started.intent.getComponent() != null
                            && started.intent.getComponent().getClassName().equals(ScanActivity.class.getName());
                    scan[0] = isScan ? started.intent : null;
                }
                // the phone's socket is up too, as the face check's 连接成功 dialog tells its user
                return scan[0] != null && pc.connected() && pc.id() != null
                        && SocketClient.getInstance().socket.connected();
            }
        });
        // The scan result "houseqrcode_" plus the PC socket's id is what tells the phone which
        // connected PC to log in.
        shadowOf(face).receiveResult(scan[0], Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "houseqrcode_" + pc.id()));
        TestSupport.awaitStarted(face, MainActivity.class);
        // Because starts are only recorded, a new MainActivity is built so the success dialog has
        // a screen to appear on.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.awaitDialog("电脑端登录成功");
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pcLogin[0] != null;
            }
        });
        assertEquals("张伟", pcLogin[0].getString("name"));
        // Exactly one pc_login record means the scan logged the PC in once.
        assertEquals(1, backend.store.all("pc_login").size());
    }

    @Test
    public void closedFaceCheckLeavesNoListenerOnTheSharedSocket() throws Exception {
        TestSupport.logInToMain("zhangwei", "123456");
        ActivityController<FaceAuthenticationActivity> face = Robolectric.buildActivity(FaceAuthenticationActivity.class).setup();
        // closed once connected, so no half-open connection outlives this test's backend
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SocketClient.getInstance().socket.connected();
            }
        });
        // The full pause, stop and destroy sequence runs, so whichever lifecycle step unregisters
        // the listener is covered.
        face.pause().stop().destroy();
        // The shared socket must have no listener left for "connect" once the face check is
        // destroyed.
        assertFalse("the closed screen still hears the socket", SocketClient.getInstance().socket.hasListeners("connect"));
    }
}
