/*
 * Runs a face check before a QR login or a clock-in: a start dialog opens the camera, a
 * three-second countdown takes one photo, and the shrunken, rotated photo is uploaded as a form
 * together with the current location's address. When the upload succeeds the ZXing scanner opens,
 * and the scanned text is routed by its prefix to a QR login, an attendance location update, a PDF
 * viewer or a generic result screen. A QR login goes through QrLoginAction first; its result is
 * then repackaged as JSON and emitted over the shared SocketClient socket, whose acknowledgement
 * opens MainActivity. The camera, countDownRunnable, countDown and countingDown are shared across
 * lifecycle callbacks: onPause releases the camera and stops the ticks, and onResume or
 * surfaceCreated reopens it to carry on an interrupted countdown. The socket listeners bound here
 * show at most one status dialog at a time, tracked in connectDialog.
 */
package com.welterex.work.ui.activity.house;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welterex.mylibraries.datepicker.PermissionConstants;
import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.homepage.SingleFileUploadAction;
import com.welterex.work.homepage.SingleFileUploadPresenter;
import com.welterex.work.homepage.SingleFileUploadView;
import com.welterex.work.login.LocationUpdatePresenter;
import com.welterex.work.login.LocationUpdater;
import com.welterex.work.login.QrLoginAction;
import com.welterex.work.login.QrLoginPresenter;
import com.welterex.work.login.QrLoginView;
import com.welterex.work.data.model.LoginQrCodeLoginModel;
import com.welterex.work.data.model.LoginQrCodeLoginNewModel;
import com.welterex.work.data.model.base.QrCodeLoginModel;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.activity.main.EWMPdfActivity;
import com.welterex.work.ui.activity.other.ScanActivity;
import com.welterex.work.ui.activity.other.ScanResultActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.PicMultiForm;
import com.welterex.work.utils.CameraSizeHelper;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.SocketClient;
import com.welterex.work.utils.location.LocationListener;
import com.welterex.work.utils.location.LocationManager;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 人脸识别界面
 */

public class FaceAuthenticationActivity extends FormActivity implements Camera.FaceDetectionListener, Camera.PictureCallback, SurfaceHolder.Callback, View.OnClickListener, QrLoginView, SingleFileUploadView, LocationListener {
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private ImageView startButton;
    private TextView countDownView;

    private Camera camera;
    /**
     * Seconds left to show. countDownRunnable shows 3, 2 and 1, takes the photo at 0, then sets it
     * to -1 to end the ticks. Only the retry dialog sets it back to 3, so a countdown resumed
     * after a pause continues from the value it had.
     */
    private int countDown = 3;
    /**
     * Created along with the activity on the main thread, so every countdown tick posted here runs
     * on the UI thread, where the views and the camera are used.
     */
    private Handler handler = new Handler();
    /**
     * True between surfaceCreated and surfaceDestroyed. resumeCountDown reopens the camera only
     * while it is true, so the preview is never attached to a surface that is gone.
     */
    private boolean surfaceReady = false;
    /**
     * Set when openCamera posts the first tick and cleared once the photo is taken. It stays true
     * through onPause, which is how resumeCountDown tells that a countdown was cut off.
     */
    private boolean countingDown = false;

    private static final String TAG = "FaceAuthenticationActivity";
    /**
     * Static, so every instance shares them; openCamera recomputes both sizes each time it runs.
     */
    private static Camera.Size pictureSize;
    private static Camera.Size previewSize;
    private Camera.Parameters cameraParams;
    private int maxFaceCount = 1;
    private File photoFile;
    /**
     * While this is non-null, each socket listener skips building a new dialog. onStart clears it
     * so that an event arriving after the screen comes back can show one again.
     */
    private AlertDialog connectDialog;
    private AlertDialog startDialog;
    private AlphaAnimation alphaAnimation;
    private ScaleAnimation scaleAnimation;
    private AlertDialog retryDialog;
    private QrLoginAction qrLoginAction;
    private SingleFileUploadAction uploadAction;

    /**
     * Assigned in onCreate, so it holds the most recently created instance.
     */
    public static FaceAuthenticationActivity instance;
    /**
     * Holds "1" until onRestart sets "0". surfaceChanged shows the start dialog only while it is
     * not "0", so coming back to a stopped screen does not restart the face check.
     */
    private String restartFlag = "1";
    private LocationUpdater locationUpdater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_authentication);
        setupToolbar("人脸识别", true);
        instance = this;
        qrLoginAction = new QrLoginPresenter(this);
        // Connects now, so the socket is up by the time a PC's code is scanned: loginWithSocket
        // sends only on a connected socket.
        SocketClient.getInstance().bindListeners(connectedListener, disconnectListener, connectErrorListener, connectTimeoutListener, errorListener);

        // The upload sends the location's address, so location starts here when permission is
        // already held. Otherwise the request uses code 101, which onRequestPermissionsResult
        // matches before starting location.
        if (EasyPermissions.hasPermissions(this, PermissionConstants.LOCATION_PERMISSIONS)) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_location_permission_house_qr_code),
                    R.string.app_open, R.string.app_cancel, 101, PermissionConstants.LOCATION_PERMISSIONS);
        }
        locationUpdater = new LocationUpdatePresenter(this);
        // initViews must run before initSurface, which uses the surfaceView and startButton found
        // there.
        initViews();
        initSurface();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location starts only for request 101 when every location permission is now held. A
        // denial leaves address at its initial value.
        if (requestCode == 101 && EasyPermissions.hasPermissions(this, PermissionConstants.LOCATION_PERMISSIONS)) {
            startLocation();
        }
    }

    @Override
    protected void provideForms(List<BaseForm> formList) {
        // Fixed platform field sent with every upload.
        formList.add(new EditForm(this).setName("system").setValue("android"));

        // Replaced by the current address in onSave.
        formList.add(new EditForm(this).setName("addr").setValue(address));

        // The photo is not read from this field; onSave passes photoFile to uploadSingleFile
        // separately.
        formList.add(new PicMultiForm(this).setName("file"));
    }

    @Override
    protected void onSave() {
        // collectFormValues comes from FormActivity. A null map skips the upload, so neither the
        // success path nor the error dialog follows.
        HashMap<String, Object> valueMap = collectFormValues();
        if (valueMap != null) {
            // the address known now, not the one the form was built with
            valueMap.put("addr", address);
            // A new presenter is made for each upload and given this activity as its
            // SingleFileUploadView, whose showUploadSuccess and showUploadError below carry the
            // flow on.
            uploadAction = new SingleFileUploadPresenter(this);
            uploadAction.uploadSingleFile(valueMap, photoFile);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The camera is released and the pending tick removed, so a running countdown cannot call
        // takePicture while the screen is closing.
        releaseCamera();
        if (countDownRunnable != null) {
            handler.removeCallbacks(countDownRunnable);
        }
    }

    @Override
    protected void onNavigateBack() {
        super.onNavigateBack();
        // Same teardown as onBackPressed, for navigation that goes through onNavigateBack.
        releaseCamera();
        if (countDownRunnable != null) {
            handler.removeCallbacks(countDownRunnable);
        }
    }

    /**
     * Emits the login JSON under the event name held in SocketClient's namespace, with an Ack for
     * the server's reply. Listeners are bound again first. The message goes out only if the socket
     * is connected at that moment; otherwise a toast is the only result and nothing is queued for
     * later.
     */
    private void loginWithSocket(String messgae) {
        SocketClient.getInstance().bindListeners(connectedListener, disconnectListener, connectErrorListener, connectTimeoutListener, errorListener);
        if (SocketClient.getInstance().socket.connected()) {
            SocketClient.getInstance().socket.emit(SocketClient.getInstance().namespace, messgae, new Ack() {
                @Override
                public void call(Object... args) {
                    // The first Ack argument is read as a JSONObject and mapped by Gson into
                    // QrCodeLoginModel. Both branches store the server's message in
                    // App.qrLoginMessage and open MainActivity, so success and failure differ only
                    // in that text.
                    QrCodeLoginModel qrCodeLoginModel = new Gson().fromJson(String.valueOf(((JSONObject) (args[0]))), QrCodeLoginModel.class);
                    if (qrCodeLoginModel.getCode().equals("200")) {//扫描login数据成功
                        App.qrLoginMessage = qrCodeLoginModel.getMsg();
                        startActivity(new Intent(FaceAuthenticationActivity.this, MainActivity.class));
                    } else {//扫描login数据失败
                        App.qrLoginMessage = qrCodeLoginModel.getMsg();
                        startActivity(new Intent(FaceAuthenticationActivity.this, MainActivity.class));
                    }
                }
            });
        } else {
            Toast.makeText(this, "socket连接失败，无法发送消息！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed only when the activity is not finishing. The field itself stays
        // set until onStart clears it.
        if (connectDialog != null && !isFinishing())
            connectDialog.dismiss();
        // Only one client can hold a Camera at a time, so it is released on every pause.
        // countingDown is left as it is, so resumeCountDown can pick the countdown up again.
        releaseCamera();
        handler.removeCallbacks(countDownRunnable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Lets the next socket event after a return show a fresh status dialog; onPause already
        // dismissed the old one.
        connectDialog = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopening also needs surfaceReady. If the surface is recreated after onResume,
        // surfaceCreated makes the same call. Whichever call comes second finds camera non-null
        // and does nothing.
        resumeCountDown();
    }

    /** Reopens the camera and carries on a countdown that a pause interrupted. */
    private void resumeCountDown() {
        // countingDown is cleared first so that openCamera posts a new tick. countDown keeps its
        // value: a countdown paused after showing 2 holds 1, and resumes by showing 1.
        if (countingDown && camera == null && surfaceReady) {
            countingDown = false;
            openCamera();
        }
    }

    private void initViews() {
        surfaceView = findViewById(R.id.surface_view);
        startButton = findViewById(R.id.start);
        countDownView = findViewById(R.id.count_down);
    }

    private void initSurface() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        startButton.setOnClickListener(this);
        // The same two animations are reused for every tick. The digit fades in from transparent
        // and grows from half to double size around its centre over 1000 ms, which matches the
        // one-second tick interval.
        alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000);
        scaleAnimation = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        resumeCountDown();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Runs on every surface change. Once onRestart has set "0", such as after returning from
        // the scanner, no start dialog is built.
        if (restartFlag.equals("0")) {
            return;
        }
        // The positive button opens the camera, which starts the countdown; the negative button
        // finishes the activity. Touching outside does not close the dialog, so one of the two
        // must be chosen.
        startDialog = new AlertDialog.Builder(this).setMessage("请正对摄相头准备进行人脸识别之后才可以扫描登录内网系统!").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setPositiveButton("开始人脸认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openCamera();
                dialog.dismiss();
            }
        }).create();
        startDialog.setCanceledOnTouchOutside(false);
        startDialog.show();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops resumeCountDown from reopening the camera onto a destroyed surface.
        surfaceReady = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so the start dialog does not outlive the activity's window.
        if (startDialog != null)
            startDialog.dismiss();
        // The shared socket outlives this screen, the only one that binds listeners to it, so
        // they are all removed with it; the next screen binds its own.
        SocketClient.getInstance().socket.off();
    }

    /**
     * Opens the camera or reuses an open one, starts the countdown if none is running, then sets
     * sizes and orientation and starts the preview. handler.post only queues the first tick, so it
     * runs after this method has finished setting up the preview.
     */
    private void openCamera() {
        // A device with a single camera opens id CAMERA_FACING_BACK and any other opens
        // CAMERA_FACING_FRONT. A camera that is still open is reused, which the retry dialog
        // relies on after onPictureTaken restarts the preview.
        if (Camera.getNumberOfCameras() == 1) {
            if (camera == null)
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        } else {
            if (camera == null)
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
        cameraParams = camera.getParameters();
        maxFaceCount = cameraParams.getMaxNumDetectedFaces();
        if (!countingDown) {
            countingDown = true;
            handler.post(countDownRunnable);
        }

        // The screen's pixel size drives both size choices. Each chosen size is applied only when
        // the helper returns non-null; otherwise the camera's default size stays.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        List<Camera.Size> pictureSizes = cameraParams.getSupportedPictureSizes();
        pictureSize = CameraSizeHelper.getInstance().findPreviewSize(pictureSizes, height);
        List<Camera.Size> previewSizes = cameraParams.getSupportedPreviewSizes();
        previewSize = CameraSizeHelper.findClosestSize(true, width, height, previewSizes);
        if (previewSize != null)
            cameraParams.setPreviewSize(previewSize.width, previewSize.height);
        if (pictureSize != null)
            cameraParams.setPictureSize(pictureSize.width, pictureSize.height);
        // Preview rate is fixed at 20 frames a second, and the preview is turned 90 degrees
        // clockwise on screen.
        cameraParams.setPreviewFrameRate(20);
        camera.setDisplayOrientation(90);
        camera.setParameters(cameraParams);
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (Exception e) {
        }
        camera.startPreview();
    }

    /**
     * Clears the preview surface, stops the preview and releases the camera, then nulls the field
     * so openCamera and resumeCountDown see it as closed. An exception in any step skips the steps
     * after it, including the nulling.
     */
    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception e) {

            }
        }
    }

    /**
     * One tick per second. Starting from 3, the screen shows 3 at once, 2 after 1 s and 1 after 2
     * s, and the photo is taken after 3 s. A value of -1 makes any later tick do nothing.
     */
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countDown > 0) {
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(scaleAnimation);
                countDownView.startAnimation(animationSet);
                countDownView.setText(countDown + "");
                countDown--;
                // Posting itself again keeps the chain going; removeCallbacks in onPause or on
                // back navigation breaks it.
                handler.postDelayed(countDownRunnable, 1000);
            } else if (countDown == 0) {
                countDownView.setText("");
                // Only the last of the four callbacks is given, so onPictureTaken receives the
                // JPEG bytes, with no shutter, raw or postview callbacks.
                camera.takePicture(null, null, null, FaceAuthenticationActivity.this);
                playShutterSound();
                countingDown = false;
                // Keeps any stray tick a no-op until the retry dialog puts 3 back.
                countDown = -1;
            } else if (countDown == -1) {
                return;
            }
        }
    };

    @Override
    public void onFaceDetection(Camera.Face[] faces, Camera camera) {

    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        FileOutputStream fos = null;
        try {
            // Each photo gets a new file in the external storage root, named by the current time
            // in milliseconds. photoFile keeps it for onSave.
            photoFile = new File(Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + ".png");
            fos = new FileOutputStream(photoFile);
            // The JPEG is decoded, shrunk through sampleBitmap, then rotated 90 degrees
            // counter-clockwise before it is written. PNG is lossless and ignores the quality
            // value of 100.
            Bitmap oldBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Bitmap newBitmap = sampleBitmap(oldBitmap);
            Matrix matrix = new Matrix();
            matrix.setRotate(-90);
            Bitmap rotatedBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
            rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // The upload starts only after the file has been flushed and closed.
            onSave();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A save failure shows the same retry dialog as a failed upload.
            showUploadError("照片保存失败，请重新人脸识别");
        } catch (IOException e) {
            e.printStackTrace();
            showUploadError("照片保存失败，请重新人脸识别");
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // takePicture stops the preview, so it is restarted whether or not saving succeeded. This
        // is the camera field, not the callback's parameter.
        this.camera.startPreview();
    }

    /**
     * 压缩图片
     */
    private Bitmap sampleBitmap(Bitmap bitmap) {
        // Re-encodes as JPEG at quality 100, and at 50 if that comes to more than 1024 KB, so the
        // bytes decoded below are always a JPEG. Example: 1500 KB at 100 is encoded again at 50.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight; the
        // returned bitmap is not used.
        Bitmap newBitmap = BitmapFactory.decodeStream(bais, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float hh = 300f;
        float ww = 300f;
        //缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;
        // The sample factor comes from the longer side measured against 300 px. Example: 3000×4000
        // gives 4000/300 = 13, and Android documents that the decoder rounds inSampleSize down to
        // a power of two, here 8. A square image, or one whose longer side is at most 300, keeps
        // 1.
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bais = new ByteArrayInputStream(baos.toByteArray());
        newBitmap = BitmapFactory.decodeStream(bais, null, newOpts);
        //压缩好比例大小后再进行质量压缩
        newBitmap = compressBitmap(newBitmap);
        return newBitmap;
    }

    /**
     * Lowers JPEG quality until the encoded bytes are at most 100 KB, then decodes them back into
     * a Bitmap that carries the quality loss. The first loop pass repeats quality 100. Example:
     * 250 KB at 100, again 250 KB at 100, 160 KB at 90, then 95 KB at 80, where it stops.
     */
    private Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(bais, null, null);
        return bitmap;
    }

    /**
     * Plays the system camera click file only when the notification stream volume is not zero.
     * MediaPlayer.create returns null if the file cannot be opened, and the player releases itself
     * when playback completes.
     */
    public void playShutterSound() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        if (volume != 0) {
            MediaPlayer shootMP = MediaPlayer.create(this, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
            if (shootMP != null) {
                shootMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                shootMP.start();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Marks that the activity was stopped and is coming back, which surfaceChanged checks.
        restartFlag = "0";
    }

    /**
     * Opens the ZXing scanner with ScanActivity as the capture screen; the scan comes back through
     * onActivityResult.
     */
    public void startScan() {
        IntentIntegrator integrator = new IntentIntegrator(FaceAuthenticationActivity.this);
        integrator.setPrompt(getString(R.string.scan_prompt));
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The flow has moved past the start and retry dialogs, so any that are still showing are
        // closed.
        if (retryDialog != null) {
            retryDialog.dismiss();
        }
        if (startDialog != null) {
            startDialog.dismiss();
        }
        // parseActivityResult gives null for results that do not come from the scanner, and
        // getContents is null when the scan was cancelled; both end here without action.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            String content = result.getContents();
            if (content != null) {
                if (content.startsWith("houseqrcode_")) {
                    // Login codes go to QrLoginAction, which answers through showLoginResult or
                    // showQrLoginError.
                    qrLoginAction.submitQrCode(content);
                } else if (content.startsWith("AttendData")) {
                    // With forced GPS, the coordinates come from the extras of the Intent that
                    // started this activity, 0 when absent. Otherwise only the token is sent. The
                    // updater reports through onUpdateComplete or onUpdateFailed.
                    if (AppConfig.isForcedGps()) {
                        Intent data = getIntent();
                        double longitude = data.getDoubleExtra("longitude", 0);
                        double latitude = data.getDoubleExtra("latitude", 0);
                        String addressName = data.getStringExtra("addressName");
                        locationUpdater.updateLocation(content, longitude, latitude, addressName);
                    } else {
                        locationUpdater.loadByToken(content);
                    }
                } else if (content.startsWith("pd") && content.endsWith("f")) { //扫描二维码 pdf
                    startActivity(new Intent(this, EWMPdfActivity.class).putExtra("content", content));
                } else if (requestCode == 10505) {
                    LocationManager.getInstance().startLocation(this);
                } else {
                    // Any content that matches none of the cases above is shown as plain text.
                    startActivity(new Intent(this, ScanResultActivity.class).putExtra("content", content));
                }
            }
        }
    }

    @Override
    public void showUploadError(String message) {
        // Also shown for local save failures in onPictureTaken. Retrying resets countDown to 3 and
        // countingDown to false, so openCamera posts a fresh three-second countdown and reuses the
        // camera if it is still open.
        retryDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("重新人脸识别", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        countDown = 3;
                        countingDown = false;
                        openCamera();
                        dialog.dismiss();
                    }
                })
                .create();
        retryDialog.setCanceledOnTouchOutside(false);
        retryDialog.show();
    }

    /**
     * Set at construction, before onCreate, so it holds a value before any location callback.
     * onLocation replaces it with the text address of each fix.
     */
    private String address = "  ";

    private void startLocation() {
        LocationManager.getInstance().startLocation(this);
    }

    @Override
    public void onLocation(BDLocation bdLocation) {
        // Each fix overwrites the address; onSave reads whatever value is current when the photo
        // is saved.
        address = bdLocation.getAddrStr();
    }

    @Override
    public void onError(int errorCode, int errorCount) {
        // Any location error offers to retry startLocation or to close the screen; errorCode and
        // errorCount are not checked.
        AlertDialogUtil.getInstance().showAlert(this, R.string.app_tip, R.string.main_no_location_info_message, R.string.app_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startLocation();
            }
        }, R.string.app_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Override
    public void showLoginResult(LoginQrCodeLoginModel result) {
        // Copies the HTTP login result into the socket message shape: socketId at the top level
        // and the user details nested under value. The whole object is then serialized with Gson.
        LoginQrCodeLoginNewModel loginQrCodeLoginNewModel = new LoginQrCodeLoginNewModel();
        LoginQrCodeLoginNewModel.LoginQrCodeCheakModel loginQrCodeCheakModel = new LoginQrCodeLoginNewModel.LoginQrCodeCheakModel();
        loginQrCodeLoginNewModel.setSocketId(result.getSocketId());
        loginQrCodeCheakModel.setAlertNotice(result.getAlertNotice());
        loginQrCodeCheakModel.setQuanNotice(result.getQuanNotice());
        loginQrCodeCheakModel.setName(result.getName());
        loginQrCodeCheakModel.setEmId(result.getEmId());
        loginQrCodeCheakModel.setOrgId(result.getOrgId());
        loginQrCodeCheakModel.setCompanyName(result.getCompanyName());
        loginQrCodeCheakModel.setToken(result.getToken());
        loginQrCodeLoginNewModel.setValue(loginQrCodeCheakModel);
        Gson gson = new Gson();
        String loginNewJson = gson.toJson(loginQrCodeLoginNewModel).toString();
        loginWithSocket(loginNewJson);
        // The login is under way, so the retry and start dialogs are closed if present.
        if (retryDialog != null) {
            retryDialog.dismiss();
        }
        if (startDialog != null) {
            startDialog.dismiss();
        }
    }

    @Override
    public void showQrLoginError(String message) {
        // Both buttons close the screen, so a rejected login code ends the flow here.
        AlertDialogUtil.getInstance().showAlert(this, R.string.app_tip, message, R.string.app_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FaceAuthenticationActivity.this.finish();
            }
        }, R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FaceAuthenticationActivity.this.finish();
            }
        }, false);
    }
    /** The face matched: scan the PC's login code or the attendance code next. */
    @Override
    public void showUploadSuccess() {
        startScan();
    }

    /**
     * MainActivity receives the clock-in result text in the "daka" extra. onUpdateFailed does
     * the same.
     */
    @Override
    public void onUpdateComplete() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("daka", "打卡成功!");
        startActivity(intent);
    }

    @Override
    public void onUpdateFailed() {
        // Same route as onUpdateComplete, with the failure text in "daka".
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("daka", "打卡失败!");
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so this class puts nothing in the options menu.
        return true;
    }

    // 服务器连接成功的回调接口
    private Emitter.Listener connectedListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The dialog work is posted with runOnUiThread, so it runs on the main thread
            // whichever thread delivers the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {//连接服务器成功
                    // Through the connectDialog check, a connected notice appears only when no
                    // other status dialog is tracked; confirming just closes it.
                    if (connectDialog == null) {
                        connectDialog = new AlertDialog.Builder(FaceAuthenticationActivity.this)
                                .setMessage("连接成功了:::" + " !")
                                .setNegativeButton("", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        connectDialog.setCanceledOnTouchOutside(false);
                        connectDialog.show();
                    }
                }
            });
        }
    };

    // 服务器断开连接的回调接口
    private Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {//断开服务器链接
                    if (connectDialog == null) {
                        connectDialog = new AlertDialog.Builder(FaceAuthenticationActivity.this)
                                .setMessage("连接通信服务器已断开:::" + " disconnect" + "!")
                                .setNegativeButton("", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming a disconnect reopens the scanner, with the
                                        // same setup as startScan, so the user can scan again.
                                        IntentIntegrator integrator = new IntentIntegrator(FaceAuthenticationActivity.this);
                                        integrator.setPrompt(getString(R.string.scan_prompt));
                                        integrator.setCaptureActivity(ScanActivity.class);
                                        integrator.initiateScan();
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        connectDialog.setCanceledOnTouchOutside(false);
                        connectDialog.show();
                    }
                }
            });
        }
    };
    // 服务器连接失败的回调接口
    private Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {//链接服务器失败
                    if (connectDialog == null) {
                        connectDialog = new AlertDialog.Builder(FaceAuthenticationActivity.this)
                                .setMessage("连接通信服务器失败:::" + " connect_error" + "!")
                                .setNegativeButton("", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming a connection error also reopens the scanner.
                                        IntentIntegrator integrator = new IntentIntegrator(FaceAuthenticationActivity.this);
                                        integrator.setPrompt(getString(R.string.scan_prompt));
                                        integrator.setCaptureActivity(ScanActivity.class);
                                        integrator.initiateScan();
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        connectDialog.setCanceledOnTouchOutside(false);
                        connectDialog.show();
                    }
                }
            });
        }
    };
    private Emitter.Listener connectTimeoutListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (connectDialog == null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {//服务器连接超时
                        connectDialog = new AlertDialog.Builder(FaceAuthenticationActivity.this)
                                .setMessage("连接通信服务器已超时:::" + " connect_timeout" + "!")
                                .setNegativeButton("", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming a timeout also reopens the scanner.
                                        IntentIntegrator integrator = new IntentIntegrator(FaceAuthenticationActivity.this);
                                        integrator.setPrompt(getString(R.string.scan_prompt));
                                        integrator.setCaptureActivity(ScanActivity.class);
                                        integrator.initiateScan();
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        connectDialog.setCanceledOnTouchOutside(false);
                        connectDialog.show();
                    }
                });
            }
        }
    };
    private Emitter.Listener errorListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {//服务器发生错误
                    // Same single-dialog check as the other listeners.
                    if (connectDialog == null) {
                        connectDialog = new AlertDialog.Builder(FaceAuthenticationActivity.this)
                                .setMessage("连接通信服务器发生错误:::" + " error" + "!")
                                .setNegativeButton("", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming a socket error also reopens the scanner.
                                        IntentIntegrator integrator = new IntentIntegrator(FaceAuthenticationActivity.this);
                                        integrator.setPrompt(getString(R.string.scan_prompt));
                                        integrator.setCaptureActivity(ScanActivity.class);
                                        integrator.initiateScan();
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        connectDialog.setCanceledOnTouchOutside(false);
                        connectDialog.show();
                    }
                }
            });
        }
    };

    @Override
    public void showErrorToast(int stringId) {
        // Errors given as a resource id go to FormActivity's short toast helper; the String
        // overload below does the same for plain text.
        showShortToastRes(stringId);
    }

    @Override
    public void showErrorToast(String error) {
        showShortToast(error);
    }
}
