package com.welterex.work.ui.activity.other;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;

import com.baidu.location.BDLocation;
import com.welterex.work.R;
import com.welterex.work.binding.CameraPreviewBinding;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.utils.StorageUtils;
import com.welterex.work.utils.image.WatermarkUtils;
import com.welterex.work.utils.location.LocationListener;
import com.welterex.work.utils.location.LocationManager;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 水印相机: a photo stamped with the time and the place it was taken, saved to the app's picture
 * folder and the gallery. The shutter takes it at once, the timer button after a 3-second count.
 */
public class PhotoWaterTimeActivity extends BaseActivity implements SurfaceHolder.Callback, LocationListener,
        Camera.PictureCallback {
    private CameraPreviewBinding binding;
    private Camera camera;
    private CountDownTimer countDown;
    private String address = "";
    private boolean taking;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_water_time);
        setupToolbarWithRes(R.string.title_photo_water_time, true);
        binding.surfaceView.getHolder().addCallback(this);
        binding.photoDataView.setText(now());
        binding.countDownView.setVisibility(View.GONE);
        binding.takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        binding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountDown();
            }
        });
        LocationManager.getInstance().startLocation(this);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    private void startCountDown() {
        if (countDown != null) {
            return;
        }
        binding.countDownView.setVisibility(View.VISIBLE);
        countDown = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.countDownView.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                countDown = null;
                binding.countDownView.setVisibility(View.GONE);
                takePicture();
            }
        };
        countDown.start();
    }

    private void takePicture() {
        if (camera == null) {
            showShortToastRes(R.string.photo_water_no_camera);
            return;
        }
        if (taking) {
            return;
        }
        taking = true;
        binding.photoDataView.setText(now());
        camera.takePicture(null, null, this);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        taking = false;
        Bitmap photo = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (photo == null) {
            showShortToastRes(R.string.photo_water_save_failed);
            return;
        }
        String mark = binding.photoDataView.getText() + (TextUtils.isEmpty(address) ? "" : "  " + address);
        Bitmap marked = WatermarkUtils.addWatermark(this, photo, mark, 14, Color.WHITE, 10, 10);
        String path = StorageUtils.getSubPath("water/images", "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(path)) {
            marked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            showShortToastRes(R.string.photo_water_save_failed);
            return;
        }
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), path, null, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
        }
        showShortToast(getString(R.string.photo_water_saved, path));
        camera.startPreview();
    }

    @Override
    public void onLocation(BDLocation location) {
        address = location.getAddrStr() == null ? "" : location.getAddrStr();
        binding.photoAddressView.setText(address);
    }

    @Override
    public void onError(int errorCode, int messageId) {
        binding.photoAddressView.setText(messageId);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception e) {
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            taking = false;
        }
    }

    @Override
    protected void onDestroy() {
        if (countDown != null) {
            countDown.cancel();
        }
        LocationManager.getInstance().stopLocation(this);
        releaseCamera();
        super.onDestroy();
    }
}
