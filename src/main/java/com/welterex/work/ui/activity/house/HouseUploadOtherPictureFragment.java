/*
 * Builds one multi-picture form for each picture type and uploads the pictures picked into each
 * form. The types come from the basedata table, or from three built-in types when the query
 * returns null. A picker result is matched to its form by request code, because each form's tag
 * and request code are both the type value. The picked images are compressed and submitted, and
 * the returned ids are attached to that form. pendingForms ties each submitted file to its form
 * until onFilesUploaded arrives. Deleting a picture goes through picUploader, and the form drops
 * the picture only in onPicUploaded.
 */
package com.welterex.work.ui.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.mvp.house.FileSubmitter;
import com.welterex.work.mvp.house.FileSubmitPresenter;
import com.welterex.work.mvp.house.FileSubmitView;
import com.welterex.work.mvp.house.PicUploader;
import com.welterex.work.mvp.house.PicUploadPresenter;
import com.welterex.work.mvp.house.PicView;
import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.manager.dictionary.BasicDataDbManager;
import com.welterex.work.ui.fragment.HouseUploadImgFragment;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.PicMultiForm;
import com.welterex.work.utils.image.CompressCallback;
import com.welterex.work.utils.image.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseUploadOtherPictureFragment extends HouseUploadImgFragment implements FileSubmitView, PicView, PicMultiForm.OnPictureActionListener
{
    /**
     * Uploads picked files and reports the ids through onFilesUploaded.
     */
    private FileSubmitter fileSubmitter;
    /**
     * Handles delete requests and reports back through onPicUploaded.
     */
    private PicUploader picUploader;

    private String houseId;
    /**
     * The form that most recently received a picker result; used as a fallback target in
     * onFilesUploaded.
     */
    private PicMultiForm picForm;
    /**
     * Holds each file awaiting upload with the form it belongs to; entries are removed when their
     * upload is reported.
     */
    private final Map<File, PicMultiForm> pendingForms = new HashMap<>();

    public static HouseUploadOtherPictureFragment newInstance()
    {
        return new HouseUploadOtherPictureFragment();
    }

    @Override
    protected void setupForms(List<BaseForm> forms)
    {
        houseId = getActivity().getIntent().getStringExtra("houseId");
        searchTextRes = R.string.app_save;
        fileSubmitter = new FileSubmitPresenter(this);
        picUploader = new PicUploadPresenter(this);
        BasicDataDbManager dbManager = new BasicDataDbManager();
        // Reads the picture types whose value is not in the excluded list, with their name, value
        // and code.
        List<BaseDataModel> mList = dbManager.queryBaseData("select name , value , code from basedata where code = 'h_pictype' and value not in(1,2,4,6,7,8,12,13)");
        // The built-in types 9, 10 and 11 are used only on null; an empty result builds no picture
        // forms, only the closing LineForm.
        if(mList == null)
        {
            mList = new ArrayList<BaseDataModel>();
            mList.add(new BaseDataModel(getString(R.string.house_upload_other),"9"));
            mList.add(new BaseDataModel(getString(R.string.house_upload_public),"10"));
            mList.add(new BaseDataModel(getString(R.string.house_upload_entrust),"11"));
        }
        for(int i = 0;i<mList.size();i++)
        {
            BaseDataModel bm = mList.get(i);
            StringBuilder sb = new StringBuilder(bm.getName());
            // A two-character name gets an ideographic space (U+3000) inserted after its first
            // character. For example, a name of two characters becomes three character widths
            // long.
            if(!TextUtils.isEmpty(sb) && sb.length() == 2)
            {
                sb.insert(1, "\u3000");
            }
            // The type value is both the form's tag and its request code, so a picker result for
            // type "9" returns with requestCode 9 and findFormByTag("9") finds this form.
            // Integer.parseInt throws if a value is not numeric.
            forms.add(new PicMultiForm(getActivity())
                    .setTitleText(sb.toString())
                    .setTagValue(bm.getValue())
                    .setMultiSelect(true)
                    .setDeletable(true)
                    .setRequestCode(Integer.parseInt(bm.getValue()))
                    .setListener(this));
        }
        forms.add(new LineForm(getActivity()).setSplitVisible(false));
    }

    public void onImagesResult(int requestCode, int resultCode, Intent data)
    {
        // Looks up the target form; each upload's files are mapped to it for onFilesUploaded.
        picForm = (PicMultiForm) findFormByTag(String.valueOf(requestCode));
        // The form is captured in a final local, so a later result that changes picForm does not
        // redirect this batch's files.
        final PicMultiForm targetForm = picForm;
        if (resultCode == Activity.RESULT_OK && picForm != null && data != null)
        {
            final ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // A missing or empty photo list starts no compression or upload.
            if (photos != null && photos.size() > 0)
            {
                // 压缩多个文件
                ImageCompressor.compress(getActivity(), photos, new CompressCallback()
                {
                    private List<File> files = new ArrayList<>();

                    @Override
                    public void onSuccess(File file, String source)
                    {
                        // 每张图片压缩完后回调,file为压缩后的图片,source为压缩前图片路径
                        files.add(file);
                    }

                    @Override
                    public void onError(String source)
                    {
                        // If compression fails, the original file is uploaded instead, so each
                        // picked photo still yields one file.
                        files.add(new File(source));
                    }

                    @Override
                    protected void onFinish()
                    {
                        // Every file is mapped to its form before the submit, so onFilesUploaded
                        // can find the form when the upload returns.
                        for (File f : files)
                        {
                            pendingForms.put(f, targetForm);
                        }
                        // The request code is sent as the picture type of the upload.
                        fileSubmitter.submitFiles(houseId, String.valueOf(requestCode), files);
                    }
                });
            }
        }
    }

    @Override
    public void onFilesUploaded(List<String> uuids, List<File> files)
    {
        // The form is looked up from the first file alone; onFinish maps a whole batch to one
        // form, so any file would give the same answer. An empty list or an unmapped file falls
        // back to picForm.
        PicMultiForm target = files.isEmpty() ? null : pendingForms.get(files.get(0));
        if (target == null)
        {
            target = picForm;
        }
        for (File f : files)
        {
            // Removes the batch from the map so reported uploads leave no entries behind.
            pendingForms.remove(f);
        }
        if (target != null)
        {
            // Pairs uuids.get(i) with files.get(i), which assumes files holds at least as many
            // entries as uuids, in the same order.
            for (int i = 0; i < uuids.size(); i++)
            {
                target.addPicture(new FormAttachment(uuids.get(i), files.get(i)));
            }
        }
    }

    @Override
    public void onDeleteRequested(PicMultiForm form, FormAttachment model, int index)
    {
        // Sends the delete with the attachment id and its index; the picture stays in the form
        // until onPicUploaded reports back.
        picUploader.uploadPic(form, model.getId(), index);
    }

    @Override
    public void onPicUploaded(PicMultiForm form, int index)
    {
        form.removePicture(index);
    }
}
