package com.welterex.work.ui.activity.postbar;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.data.model.PostBarEditInfoModel;
import com.welterex.work.data.model.PostBarTypeListModel;
import com.welterex.work.postbar.PostBarEditPresenter;
import com.welterex.work.postbar.PostBarEditPresenterImpl;
import com.welterex.work.postbar.PostBarEditView;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.EditVerticalForm;
import com.welterex.work.ui.view.widget.form.PicMultiForm;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.utils.image.CompressCallback;
import com.welterex.work.utils.image.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Writes or edits a post (extras isEdit, postBarId, postBarTypeListModelList): section, title,
 * text, reward points, pictures and a video link. Pictures are uploaded as they are picked.
 */
public class AddPostBarActivity extends FormActivity implements PostBarEditView {
    private PostBarEditPresenter presenter;
    private boolean isEdit;
    private String postBarId;
    private RowForm sectionForm;
    private EditForm titleForm;
    private EditVerticalForm contentsForm;
    private EditForm rewardForm;
    private PicMultiForm picForm;
    private EditForm videoForm;

    @Override
    protected void provideForms(List<BaseForm> forms) {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        postBarId = getIntent().getStringExtra("postBarId");
        setupToolbarWithRes(isEdit ? R.string.title_edit_post_bar : R.string.title_add_post_bar, true);
        presenter = new PostBarEditPresenterImpl(this);

        List<BaseDataModel> sections = new ArrayList<>();
        List<PostBarTypeListModel> types = (List<PostBarTypeListModel>) getIntent().getSerializableExtra("postBarTypeListModelList");
        if (types != null) {
            for (PostBarTypeListModel type : types) {
                sections.add(new BaseDataModel(type.getName(), type.getId()));
            }
        }
        sectionForm = new RowForm(this).withName("section_id").withTitleRes(R.string.post_bar_edit_section).withDataModels(sections);
        forms.add(sectionForm.setRequired(true));
        titleForm = new EditForm(this).setName("title").setTitleRes(R.string.post_bar_edit_title).setHintRes(R.string.post_bar_edit_title);
        forms.add(titleForm.setRequired(true));
        rewardForm = new EditForm(this).setName("reward_integral").setTitleRes(R.string.post_bar_list_reward_label).setInputType(InputType.TYPE_CLASS_NUMBER).setDetailRes(R.string.post_bar_list_integral);
        forms.add(rewardForm);
        contentsForm = new EditVerticalForm(this).setName("contents").setTitleRes(R.string.post_bar_edit_contents).setHintRes(R.string.post_bar_edit_contents);
        forms.add(contentsForm.setRequired(true));
        picForm = new PicMultiForm(this).setName("img_file_ids").setTitleRes(R.string.post_bar_edit_pictures).setMaxCount(9).setMultiSelect(true).setDeletable(true);
        forms.add(picForm);
        videoForm = new EditForm(this).setName("video_url").setTitleRes(R.string.post_bar_video_label).setHintRes(R.string.post_bar_edit_video_hint);
        forms.add(videoForm);

        if (isEdit && !TextUtils.isEmpty(postBarId)) {
            presenter.loadEditInfo(postBarId);
        }
    }

    @Override
    public void showEditInfo(PostBarEditInfoModel model) {
        sectionForm.selectByValue(model.getSection_id());
        titleForm.setValue(model.getTitle());
        contentsForm.setValue(model.getContents());
        rewardForm.setValue(model.getReward_integral());
        videoForm.setValue(model.getVideo_url());
        if (!TextUtils.isEmpty(model.getImg_file_ids())) {
            // The post keeps its pictures as urls, which serve as their ids too.
            for (String url : model.getImg_file_ids().split(getString(R.string.comma_english))) {
                picForm.addPicture(new FormAttachment(url, url));
            }
        }
    }

    @Override
    protected void onSave() {
        Map<String, Object> values = collectFormValues();
        if (values != null) {
            if (isEdit && !TextUtils.isEmpty(postBarId)) {
                values.put("id", postBarId);
            }
            presenter.submitEdit(values);
        }
    }

    /** The post was saved. */
    @Override
    public void showEmpty() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUploaded(String id, String url) {
        picForm.addPicture(new FormAttachment(id, url));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && photos.size() > 0) {
                ImageCompressor.compress(this, photos, new CompressCallback() {
                    @Override
                    public void onSuccess(File file, String path) {
                        presenter.uploadFile(file);
                    }

                    @Override
                    public void onError(String path) {
                        presenter.uploadFile(new File(path));
                    }
                });
            }
        }
    }

}
