/*
 * Camera screen that shows a live preview under a watermark of the date, time, operation, address
 * and user name. The date and time come from the moment the screen opens, and the other fields
 * come from the starting intent. The SurfaceHolder callbacks drive the camera: surfaceCreated
 * opens it, surfaceChanged attaches the holder and starts preview, and surfaceDestroyed stops and
 * releases it. onStart also opens the back camera if none is held. The shutter disables itself
 * until PictureSaveCallback reports the picture, and tapping the preview asks for autofocus.
 */
package com.welterex.work.ui.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welterex.work.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class WaterCameraActivity extends AppCompatActivity implements SurfaceHolder.Callback{

    private Context context;
    /**
     * Watermark text. Date and time come from one timestamp taken when the screen opens, and the
     * other fields are intent extras, which are null when missing.
     */
    private String date = "";//当前日期
    private String time = "";//当前时间
    private String address = "";//地址
    private String username = "";//用户名称
    private String operation = "";//操作

    private SurfaceView surfaceView;
    private ImageButton takePhotoButton;
    private TextView timeView, usernameView, addressView, dateView, operationView;
    private Button backButton;
    private ImageButton switchCameraButton;
    private ImageButton flashButton;

    /**
     * Set to the back-facing id in initWaterMark. Both openCamera and surfaceCreated use this id.
     */
    private int cameraId;
    private Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

    /**
     * onActivityResult passes a child's data back only when the child was started with this code.
     */
    private final int requestCode = 1001;

    private Intent sourceIntent;

    private Camera camera;
    private SurfaceHolder surfaceHolder;

    /**
     * A single capture time in milliseconds, so the date and time labels always describe the same
     * moment.
     */
    private long timestamp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.water_picture);
        initViews();
        initWaterMark();
        initListeners();
    }

    /**控件初始化*/
    private void initViews() {
        surfaceView = findViewById(R.id.sfv_camera);
        takePhotoButton = findViewById(R.id.btn_takePic);
        timeView = findViewById(R.id.tv_time);
        usernameView = findViewById(R.id.tv_username);
        addressView = findViewById(R.id.tv_address);
        dateView = findViewById(R.id.tv_date);
        operationView = findViewById(R.id.tv_operation);
        flashButton = findViewById(R.id.imgvBtn_switchFlash);
        switchCameraButton = findViewById(R.id.imgvBtn_switchCamera);
        backButton = findViewById(R.id.imgvBtn_back);
        context = this;
    }

    private void initWaterMark() {
        surfaceView.setFocusable(true); // 设置SurfaceView组件能够获得输入焦点
        surfaceHolder = surfaceView.getHolder(); // 获取显示预览图片的surfaceHolder对象
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // 设置surfaceHolder的显示类型，这里是直接推送
        surfaceHolder.setKeepScreenOn(true); // 保持屏幕常亮
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT); // 设置图片显示格式
        surfaceHolder.addCallback(this); // 设置surfaceHolder状态改变的监听器

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd"); // 生成当前的日期
        timestamp = System.currentTimeMillis();
        date = simpleDateFormat.format(timestamp); // 格式化显示水印日期
        dateView.setText(date);

        // HH:mm is 24-hour time, so a quarter past two in the afternoon shows as 14:15.
        SimpleDateFormat timeDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        time = timeDateFormat.format(timestamp); // 格式化显示水印时间
        timeView.setText(time);

        Intent intent = getIntent();
        // Extras that are missing come back as null, and those labels then show empty.
        if (intent != null) {
            sourceIntent = intent;
            operation = intent.getStringExtra("operation");
            address = intent.getStringExtra("address");
            username = intent.getStringExtra("username");
            operationView.setText(operation);
            addressView.setText(address);
            usernameView.setText(username);
        }
        cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;//摄像头默认为：手机背面的摄像头
    }

    private void initListeners() {
        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no open camera, because none exists or opening failed, the tap does
                // nothing.
                if (camera == null) {
                    return;
                }
                // The JPEG bytes go to PictureSaveCallback.onPictureTaken, which enables the
                // shutter again.
                v.setEnabled(false);
                camera.takePicture(null, null,
                        new PictureSaveCallback(WaterCameraActivity.this));
            }
        });
        switchCameraButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (camera != null) {
                    camera.autoFocus(autoFocusCallback);
                }
                // Each touch asks for autofocus, and returning false lets other touch handling
                // carry on.
                return false;
            }
        });
    }
    private Camera.AutoFocusCallback autoFocusCallback  = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {

        }
    };

    @Override
    protected void onStart(){
        // Opens the camera before super.onStart when the device has one and none is held, for
        // example after surfaceDestroyed has released it.
        if(hasCamera(this) && camera == null){
            openCamera();
        }
        super.onStart();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result closes this screen. Its data is forwarded only for code 1001, and no
        // result is set here for other codes.
        if (RESULT_OK == resultCode) {
            if (requestCode == this.requestCode){
                setResult(RESULT_OK, data);
            }
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**在SurfaceView创建之后，执行初始化动作：*/
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // If opening throws, the exception is only printed, camera keeps its previous value,
            // and a null camera leaves the shutter and focus handlers doing nothing.
            camera = Camera.open(cameraId); // 打开系统相机
            Camera.getCameraInfo(cameraId, cameraInfo); // 将CameraInfo对象获取到，并赋值给cameraInfo
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Runs after surfaceCreated and again on each size or format change, binding the preview
        // to the current holder.
        if (camera != null) {
            startPreview(camera, surfaceHolder); // 开始预览
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if(camera != null){
            camera.stopPreview(); // 停止预览
            camera.release(); // 释放相机资源
            camera = null; // 将camera对象置为null，在下次使用时需要重新获取相机资源
            // The shutter is enabled again so it works once a camera is reopened.
            takePhotoButton.setEnabled(true);
        }
    }
    private boolean hasCamera(Context context) {
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)){
            return true;
        }else{
            return false;
        }
    }

    private void openCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info); // 将CameraInfo对象获取到，并赋值给cameraInfo
        cameraInfo = info;
        // CAMERA_FACING_BACK is 0, so this branch runs for the default id. Camera.open() with no
        // argument opens the first back-facing camera.
        if(cameraId == 0){
            try {
                camera = Camera.open();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 打开相机
            if (camera != null) {
                camera.startPreview(); // 开始预览
            }
        }
    }

    /**图像预览*/
    private void startPreview(Camera camera, SurfaceHolder holder) {
        try {
            // An IOException while attaching the holder is only printed, and startPreview is still
            // called.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    @Override
    protected void onDestroy() {
        // The camera is also released here in case the surface was not destroyed first, so it is
        // not kept open after the activity ends.
        if(camera != null){
            camera.stopPreview(); // 停止预览
            camera.release(); // 释放相机资源
            camera = null; // 将camera对象置为null，在下次使用时需要重新获取相机资源
        }
        super.onDestroy();
    }

    /**拍照后的回调*/
    class PictureSaveCallback implements Camera.PictureCallback {
        private Activity activity;
        public PictureSaveCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Preview stops after takePicture, so it is restarted here before the shutter is
            // enabled again.
            camera.startPreview();
            takePhotoButton.setEnabled(true);
        }
    }

}
