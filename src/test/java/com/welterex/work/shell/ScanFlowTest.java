/*
 * Robolectric tests, run in native graphics mode, for the face check and for what a scanned code
 * leads to, against a backend stub started fresh per test. faceChecked logs in and opens the face
 * screen with a position and address name. It confirms the face dialog, hands over a JPEG photo,
 * and waits until the face screen starts ScanActivity for result, keeping that intent in scan.
 * scanned then answers that intent with a SCAN_RESULT, as the scanner would. So each test must
 * call faceChecked before scanned. Results are checked in the backend's store (face_check, attend)
 * and in the activities started for a PDF code and for plain text.
 */
package com.welterex.work.shell;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.house.FaceAuthenticationActivity;
import com.welterex.work.ui.activity.main.EWMPdfActivity;
import com.welterex.work.ui.activity.other.ScanActivity;
import com.welterex.work.ui.activity.other.ScanResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** S6-S8: the face check, then a scanned code: a PC's login, the attendance clock-in, a PDF or plain text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanFlowTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Logs in, passes the face check with a camera photo and returns the face screen, now asking for a scan. */
    private FaceAuthenticationActivity faceChecked() throws Exception {
        // The backend answers paths that need a session with 401 when there is none, so logging in
        // comes first.
        TestSupport.logInToMain("zhangwei", "123456");
        FaceAuthenticationActivity face = Robolectric.buildActivity(FaceAuthenticationActivity.class,
                new Intent().putExtra("longitude", 114.3).putExtra("latitude", 30.5).putExtra("addressName", "东湖店")).setup().get();
        // With this class's native graphics mode, compress encodes the blank 64×64 bitmap as JPEG
        // bytes at quality 90.
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // the surface appears, the user starts the check, and the camera hands over its photo
        face.surfaceChanged(null, 0, 720, 1280);
        TestSupport.tap(((AlertDialog) TestSupport.awaitDialog("人脸识别")).getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling the main looper runs the work posted by the dialog's button before the photo is
        // handed over.
        shadowOf(Looper.getMainLooper()).idle();
        face.onPictureTaken(jpeg.toByteArray(), null);
        final FaceAuthenticationActivity screen = face;
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll takes the next activity started for result. It keeps the intent only
                // if it targets ScanActivity, so other starts are consumed and skipped, and scan
                // keeps any earlier match.
                ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
                scan = started != null && started.intent.getComponent() != null
                        && started.intent.getComponent().getClassName().equals(ScanActivity.class.getName()) ? started.intent : scan;
                return scan != null;
            }
        });
        return face;
    }

    /**
     * Null until faceChecked has seen the scanner started; scanned uses it as the request its
     * result answers.
     */
    private Intent scan;

    /** The scanner hands its content back to the face screen. */
    private void scanned(FaceAuthenticationActivity face, String content) {
        // receiveResult pairs this intent with the earlier start for result and delivers RESULT_OK
        // with the content to the face screen.
        shadowOf(face).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", content));
    }

    @Test
    public void faceCheckThenAttendanceCodeClocksIn() throws Exception {
        FaceAuthenticationActivity face = faceChecked();
        // Exactly one face_check record shows that the photo reached the backend once.
        assertEquals(1, backend.store.all("face_check").size());
        scanned(face, "AttendData-store-3");
        // The attendance code sends the face screen back to the main screen once the clock-in is
        // done.
        TestSupport.awaitStarted(face, MainActivity.class);
        List<JsonObject> attend = backend.store.where("attend", "emp_id", "1001");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The last attend record of employee 1001 must carry today's date, formatted in yyyy-MM-dd
        // in the JVM's default time zone.
        assertEquals(today, attend.get(attend.size() - 1).get("attend_date").getAsString());
    }

    @Test
    public void scannedPdfCodeShowsThePrintedContractAndOtherTextIsShown() throws Exception {
        FaceAuthenticationActivity face = faceChecked();
        scanned(face, "pdHT2024000003f");
        // getNextStartedActivity consumes this start, so the later call returns the one for the
        // text code.
        Intent pdf = shadowOf(face).getNextStartedActivity();
        EWMPdfActivity document = Robolectric.buildActivity(EWMPdfActivity.class, pdf).setup().get();
        final ViewGroup pages = document.findViewById(R.id.remote_pdf_root);
        // the contract's PDF arrives and its pages take the screen (a code naming no contract gets "PDF加载失败")
        TestSupport.waitFor(() -> pages.getChildCount() == 1 && pages.getChildAt(0) instanceof ViewPager);
        scanned(face, "欢迎光临东湖店");
        Intent text = shadowOf(face).getNextStartedActivity();
        // Text that is neither an attendance code nor a PDF code opens ScanResultActivity.
        assertEquals(ScanResultActivity.class.getName(), text.getComponent().getClassName());
        ScanResultActivity shown = Robolectric.buildActivity(ScanResultActivity.class, text).setup().get();
        ShellSteps.awaitText(shown.getWindow().getDecorView(), "欢迎光临东湖店");
    }
}
