/*
 * Collects a working-time value plus one photo each for the positive and back card forms, then
 * uploads them together through the multi-file presenter. provideForms builds the three required
 * forms. Photos picked elsewhere come back in onActivityResult, are compressed, and are kept both
 * in their picture form for display and in a File field for upload. onSave sends the collected
 * values with both files, showUploadSuccess closes the screen, and the hardware back key is
 * consumed while the screen is open.
 */
package com.welterex.work.ui.activity.main;

import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;

import com.welterex.work.R;
import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.homepage.MultiFileUploadAction;
import com.welterex.work.homepage.MultiFileUploadPresenter;
import com.welterex.work.homepage.MultiFileUploadView;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.PicMultiForm;
import com.welterex.work.utils.image.CompressCallback;
import com.welterex.work.utils.image.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主卡绑定
 */
public class MainCardBindingActivity extends FormActivity implements MultiFileUploadView{
    private PicMultiForm positiveCardForm;
    private PicMultiForm backCardForm;

    private File positiveCardFile;
    private File backCardFile;
    private MultiFileUploadAction presenter;

    @Override
    protected void provideForms(List<BaseForm> forms) {
        setupToolbarTitle(R.string.title_main_card_binding);
        presenter = new MultiFileUploadPresenter(this);

        // TYPE_NULL gives the field no text input type, so the soft keyboard doesn't edit it as
        // text.
        forms.add(new EditForm(this)
                .setName("worktime")
                .setTitleRes(R.string.main_card_binding_work_time)
                .setInputType(InputType.TYPE_NULL)
                .setHintRes(R.string.main_card_binding_work_time_hint)
                .setDetailRes(R.string.year_unit)
                .setRequired(true));

        // Request codes 100 here and 101 below are how setSelectedPhoto tells which form a
        // returned photo belongs to; each form holds at most one picture.
        positiveCardForm = new PicMultiForm(this)
                .setName("file0")
                .setTitleRes(R.string.main_card_positive_card)
                .setMaxCount(1)
                .setDeletable(true)
                .setRequestCode(100);
        forms.add(positiveCardForm.setRequired(true));

        backCardForm = new PicMultiForm(this)
                .setName("file1")
                .setTitleRes(R.string.main_card_back_card)
                .setMaxCount(1)
                .setDeletable(true)
                .setRequestCode(101);
        forms.add(backCardForm.setRequired(true));

        showToastResource(R.string.main_card_dialog_message);
    }

    @Override
    protected void onSave() {
        HashMap<String,Object> valueMap = collectFormValues();
        // Nothing is uploaded when collectFormValues returns null. The files go in the order
        // positive then back, the same order as the forms named file0 and file1.
        if(valueMap != null){
            List<File> files = new ArrayList<>();
            files.add(positiveCardFile);
            files.add(backCardFile);
            presenter.uploadMultiFiles(valueMap, files);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK && data != null){
            ArrayList<String> tempPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if(tempPaths != null && tempPaths.size() > 0){//压缩相片并显示
                // On success the compressed file is used; on error the original path is used
                // instead, so a failed compression still sets a photo.
                ImageCompressor.compress(this, tempPaths, new CompressCallback() {
                    @Override
                    public void onSuccess(File file, String compressPath) {
                        setSelectedPhoto(requestCode, file);
                    }
                    @Override
                    public void onError(String fullPath) {
                        setSelectedPhoto(requestCode, new File(fullPath));
                    }
                });
            }
        }
    }
    /**
     * Each new photo replaces the stored File, so the upload sends the latest pick for each side;
     * any other request code is ignored.
     */
    private void setSelectedPhoto(int requestCode, File file){
        if(requestCode == 100){
            positiveCardFile = file;
            positiveCardForm.addPicture(new FormAttachment("", file));
        }else if(requestCode == 101){
            backCardFile = file;
            backCardForm.addPicture(new FormAttachment("", file));
        }
    }

    @Override
    public void showUploadSuccess() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**拦截返回键*/
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Returning true consumes the back key, so the default back handling that would close
            // the activity never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
