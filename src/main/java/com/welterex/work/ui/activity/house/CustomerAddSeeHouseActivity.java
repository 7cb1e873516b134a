/*
 * Records a viewing for one customer passed in by the launching Intent, with the house picked
 * through a search field. provideForms builds the fields, creates the upload presenter and starts
 * positioning. onLocation keeps the coordinates and address that onSave requires before it merges
 * them, with the house type, into the collected values and posts them. Photos returned from the
 * picker are compressed, scaled to 800, timestamped and uploaded as bytes, and each result is
 * shown in the picture form. Location errors reset the location row for a retry, and one code
 * opens the system location settings.
 */
package com.welterex.work.ui.activity.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.mvp.house.FileBytesUploadPresenter;
import com.welterex.work.mvp.house.FileBytesUploader;
import com.welterex.work.mvp.house.FormView;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.PicMultiForm;
import com.welterex.work.ui.view.widget.form.SearchForm;
import com.welterex.work.ui.view.widget.form.TextForm;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.DateFormatUtil;
import com.welterex.work.utils.image.BitmapUtils;
import com.welterex.work.utils.image.CompressCallback;
import com.welterex.work.utils.image.ImageCompressor;
import com.welterex.work.utils.image.WatermarkUtils;
import com.welterex.work.utils.location.LocationListener;
import com.welterex.work.utils.location.LocationManager;
import com.baidu.location.BDLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerAddSeeHouseActivity extends FormActivity implements FormView, LocationListener {

    /**
     * This default is overwritten by the "houseType" extra in provideForms and becomes null if the
     * extra is missing. onSave then posts that null under house_type.
     */
    private String houseType = "oldHouse";
    private PicMultiForm picForm;
    private TextForm locationForm;
    private FileBytesUploader presenter;
    /**
     * Both coordinates start at -1, meaning no fix. onSave blocks submission until onLocation has
     * replaced them and set a non-empty address.
     */
    private double longitude = -1;
    private double latitude = -1;
    private String address;

    /**
     * The presenter is built first so that later uploads and the final post have a receiver.
     */
    @Override
    protected void provideForms(List<BaseForm> baseForms) {
        setupToolbarWithRes(R.string.title_add_customer_see_house, true);
        presenter = new FileBytesUploadPresenter(this);
        Intent intent = getIntent();
        houseType = intent.getStringExtra("houseType");
        String nameValue = intent.getStringExtra("nameValue");
        String idValue = intent.getStringExtra("idValue");
        // The fixed row displays nameValue as the customer and carries idValue as its data value.
        // Unlike the house row in the search below, it is not marked required.
        baseForms.add(new TextForm(this)
                .withName("customer_id")
                .withTitleRes(R.string.see_house_customer_code)
                .withValueText(nameValue)
                .withDataValue(idValue));
        baseForms.add(new SearchForm(this)
                .withName("house_id")
                .withTitleRes(R.string.see_house_house_code)
                .withSelectMode(-1)
                .setRequired(true));
        baseForms.add(new LineForm(this));
        baseForms.add(new EditForm(this)
                .setName("see_content")
                .setTitleRes(R.string.see_house_content)
                .setHintRes(R.string.see_house_content_hint)
                .setSplitVisible(true)
                .setRequired(true));
        baseForms.add(new LineForm(this));
        // The row begins with the in-progress label. onLocation overwrites both its label and its
        // data with the address, and onError shows the reload label.
        baseForms.add((locationForm = new TextForm(this)
                .withName("addr")
                .withTitleRes(R.string.location)
                .withTag("i0")
                .withValueRes(R.string.location_process))
                .setRequired(true)
                .setSplitVisible(true));
        baseForms.add(new LineForm(this));
        baseForms.add((picForm = new PicMultiForm(this)
                .setName("imgfile")
                .setTitleRes(R.string.see_house_picture)
                .setTagValue("0"))
                .setDeletable(true)
                .setRequired(true)
                .setSplitVisible(true));
        baseForms.add(new LineForm(this).setSplitVisible(false));
        // Tapping the row is the retry path after a location failure.
        locationForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocation();
            }
        });
        // Started only after locationForm is assigned, because both location callbacks write to
        // it.
        startLocation();
    }

    @Override
    public void onSave() {
        // A missing fix stops the save before any field is collected. Choosing yes restarts
        // positioning, and saving must be tried again.
        if (longitude == -1 || latitude == -1 || TextUtils.isEmpty(address)) {
            AlertDialogUtil.getInstance().showAlert(this, R.string.app_tip, R.string.see_house__no_location_info_message,
                    R.string.app_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startLocation();
                        }
                    }, R.string.app_no, null);
            return;
        }
        // A null result means nothing is posted. Otherwise the house type and both coordinates
        // join the field values in one map.
        Map<String, Object> map = collectFormValues();
        if (map != null) {
            map.put("house_type", houseType);
            map.put("longitude", longitude);
            map.put("latitude", latitude);
            presenter.postMap(map);
        }
    }

    /**
     * The screen closes rather than resetting its fields.
     */
    @Override
    public void clearForm() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233: photos picked; 10505: back from the system location settings
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                ArrayList<String> pathList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (pathList != null && pathList.size() > 0) {
                    // Either callback ends in one uploadBytes call. Success decodes the original
                    // and names the upload after the compressed file, while failure uses the
                    // original for both.
                    ImageCompressor.compress(this, pathList, new CompressCallback() {
                        @Override
                        public void onSuccess(File sourceFile, String resultFilePath) {
                            File resultFile = new File(resultFilePath);
                            // The source path is decoded here, and the compressed file at
                            // resultFilePath only provides the name and time.
                            Bitmap source = BitmapFactory.decodeFile(sourceFile.getPath());
                            Bitmap bitmap = BitmapUtils.scaleBitmap(source, 800.0);
                            // Bitmaps are recycled as soon as the next stage exists, so at most
                            // two are held at once.
                            source.recycle();
                            // The time comes from lastModified() in milliseconds, truncated to
                            // seconds by integer division. For example, 2500 ms becomes "2".
                            Bitmap newBit = WatermarkUtils.addWatermark(
                                    CustomerAddSeeHouseActivity.this,
                                    bitmap,
                                    DateFormatUtil.formatUnixTimeSeconds(String.valueOf(resultFile.lastModified() / 1000L)),
                                    13,
                                    Color.WHITE,
                                    1,
                                    1
                            );
                            bitmap.recycle();
                            byte[] bytes = BitmapUtils.toByteArray(newBit);
                            newBit.recycle();
                            presenter.uploadBytes(resultFile.getName(), bytes);
                        }

                        // After a compression failure the original file is processed the same way
                        // and uploaded under its own name.
                        @Override
                        public void onError(String filePath) {
                            File file = new File(filePath);
                            Bitmap source = BitmapFactory.decodeFile(filePath);
                            // An unreadable file is skipped with no upload and no message.
                            if (source == null) {
                                return;
                            }
                            Bitmap bitmap = BitmapUtils.scaleBitmap(source, 800.0);
                            source.recycle();
                            Bitmap newBit = WatermarkUtils.addWatermark(
                                    CustomerAddSeeHouseActivity.this,
                                    bitmap,
                                    DateFormatUtil.formatUnixTimeSeconds(String.valueOf(file.lastModified() / 1000L)),
                                    13,
                                    Color.WHITE,
                                    1,
                                    1
                            );
                            bitmap.recycle();
                            byte[] bytes = BitmapUtils.toByteArray(newBit);
                            newBit.recycle();
                            presenter.uploadBytes(file.getName(), bytes);
                        }
                    });
                }
            }
        } else if (requestCode == 10505) {
            LocationManager.getInstance().startLocation(this);
        }
    }

    /**
     * Each upload result is wrapped as a FormAttachment and appended to the picture form.
     */
    @Override
    public void showUploadResult(String headPic, String imgPath) {
        if (picForm != null) {
            picForm.addPicture(new FormAttachment(headPic, imgPath));
        }
    }

    private void startLocation() {
        LocationManager.getInstance().startLocation(this);
    }

    /**
     * The fix is kept for onSave's check, and the address is written as both the row's text and
     * its data value.
     */
    @Override
    public void onLocation(BDLocation location) {
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        address = location.getAddrStr();
        locationForm.withValueText(address);
        locationForm.withDataValue(address);
    }

    /**
     * Positioning is stopped and the reload label is shown, so tapping the row starts a new
     * attempt.
     */
    @Override
    public void onError(int errCode, int resId) {
        LocationManager.getInstance().stopLocation(this);
        locationForm.withValueRes(R.string.location_reload);
        // Only code 62 shows the dialog that opens the system location settings. Returning from
        // there restarts positioning without checking the result code, and any other code is
        // reported as a toast of resId.
        if (errCode == 62) {
            AlertDialogUtil.getInstance().showAlert(this, R.string.app_tip, resId, R.string.app_open,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent( android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 10505);
                        }
                    }, R.string.app_cancel, null);
        } else {
            showToastResource(resId);
        }
    }

    /**
     * The listener is removed from the LocationManager singleton so that it stops calling back
     * into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        LocationManager.getInstance().removeListener(this);
        super.onDestroy();
    }
}
