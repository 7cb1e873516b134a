/*
 * Runs a barcode scanner screen on the ZXing embedded CaptureManager and DecoratedBarcodeView.
 * onCreate sets up the manager from the launching intent and saved state, then starts decoding.
 * Each lifecycle, state-saving and permission callback is passed to the manager, so its state
 * follows the activity. Leaving by back or by toolbar navigation finishes the
 * FaceAuthenticationActivity instance and opens MainActivity before this screen closes.
 */
package com.welterex.work.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.welterex.work.R;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.activity.house.FaceAuthenticationActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;

public class ScanActivity extends BaseActivity {

    private CaptureManager captureManager;
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        setupToolbarWithRes(R.string.title_scan, true);

        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        // The manager wraps the scanner view from the layout. initializeFromIntent reads scan
        // settings from the intent and saved state, and it runs before decode starts.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager resumes after the activity does, and in onPause it pauses after the activity
        // does.
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is passed on to the manager, since the base activity does nothing with it
        // here.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; only keys it does not consume go to the default
        // handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Both exit paths take the same three steps: finish the face authentication screen through
        // its static instance field, start MainActivity, then let the base class close this
        // screen.
        FaceAuthenticationActivity.instance.finish();
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
    }

    @Override
    protected void onNavigateBack() {
        FaceAuthenticationActivity.instance.finish();
        startActivity(new Intent(this, MainActivity.class));
        super.onNavigateBack();
    }
}
