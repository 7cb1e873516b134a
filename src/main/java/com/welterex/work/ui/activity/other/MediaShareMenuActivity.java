package com.welterex.work.ui.activity.other;

import android.content.Intent;
import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.management.ToggleContract;
import com.welterex.work.management.TogglePresenter;
import com.welterex.work.management.ToggleView;
import com.welterex.work.management.UploadContract;
import com.welterex.work.management.UploadPresenter;
import com.welterex.work.management.UploadView;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.EditVerticalForm;
import com.welterex.work.ui.view.widget.form.OnItemSelectedListener;
import com.welterex.work.ui.view.widget.form.PicMultiForm;
import com.welterex.work.ui.view.widget.form.SwitchForm;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Media share settings: the switch for the daily forced WeChat share, and the content that share
 * sends (title, link, description and a picture), uploaded with the save button.
 */
public class MediaShareMenuActivity extends FormActivity implements ToggleView, UploadView {
    private ToggleContract togglePresenter;
    private UploadContract uploadPresenter;
    private SwitchForm switchForm;
    private EditForm titleForm;
    private EditForm urlForm;
    private EditVerticalForm contForm;
    private PicMultiForm picForm;
    private File imageFile;
    /** Set while the server's state is shown, so showing it sends nothing back. */
    private boolean showingStatus;

    @Override
    protected void provideForms(List<BaseForm> forms) {
        setupToolbarWithRes(R.string.title_media_share, true);
        togglePresenter = new TogglePresenter(this);
        uploadPresenter = new UploadPresenter(this);
        switchForm = new SwitchForm(this).withName("value").withTitleRes(R.string.media_share_force)
                .withChangeListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(BaseDataModel model) {
                        if (showingStatus) {
                            return;
                        }
                        if ("true".equals(model.getValue())) {
                            togglePresenter.enable();
                        } else {
                            togglePresenter.disable();
                        }
                    }
                });
        forms.add(switchForm);
        titleForm = new EditForm(this).setName("title").setTitleRes(R.string.media_share_title).setHintRes(R.string.media_share_title);
        forms.add(titleForm.setRequired(true));
        urlForm = new EditForm(this).setName("url").setTitleRes(R.string.media_share_url).setHintRes(R.string.media_share_url);
        forms.add(urlForm.setRequired(true));
        contForm = new EditVerticalForm(this).setName("cont").setTitleRes(R.string.media_share_cont).setHintRes(R.string.media_share_cont);
        forms.add(contForm);
        picForm = new PicMultiForm(this).setName("img").setTitleRes(R.string.media_share_img).setMaxCount(1).setDeletable(true);
        forms.add(picForm.setRequired(true));
    }

    @Override
    protected void onPostCreate(android.os.Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // reads the switch's current state
        togglePresenter.enableAll();
    }

    @Override
    protected void onSave() {
        String title = titleForm.getParamValue();
        String url = urlForm.getParamValue();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url) || imageFile == null) {
            showShortToastRes(R.string.media_share_fill_all);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("url", url);
        map.put("cont", contForm.getParamValue());
        uploadPresenter.upload(map, imageFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && photos.size() > 0) {
                imageFile = new File(photos.get(0));
                picForm.addPicture(new FormAttachment(photos.get(0), imageFile));
            }
        }
    }

    @Override
    public void showStatus(boolean enable) {
        showingStatus = true;
        switchForm.withValue(enable ? "true" : "false");
        showingStatus = false;
    }

    /** The switch could not be changed: show the server's state again. */
    @Override
    public void showAll() {
        togglePresenter.enableAll();
    }

    @Override
    public void showUploaded() {
        finish();
    }

}
