/*
 * Lets a user pick, compress and upload house pictures by picture type, then save the uploaded ids
 * against a house. provideForms builds one multi-select picture form per type, tagged and
 * request-coded by the type value. A pick returns through onActivityResult, is compressed,
 * recorded per room and handed to FileSubmitter, whose onFilesUploaded reply is matched back to
 * its form through pickForms. Uploaded ids feed per-type lists from which buildDataList rebuilds
 * imageDataList, the payload that the save button sends through ImageSaver; onImageSaved then
 * closes the screen. Deleting types 2, 4, 6, 7 and 8 is done locally, while other types go through
 * PicUploader and return in onPicUploaded.
 */
package com.welterex.work.ui.activity.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import com.welterex.work.R;
import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.data.model.MobileUpSavaImg;
import com.welterex.work.manager.dictionary.BasicDataDbManager;
import com.welterex.work.mvp.house.FileSubmitPresenter;
import com.welterex.work.mvp.house.FileSubmitView;
import com.welterex.work.mvp.house.FileSubmitter;
import com.welterex.work.mvp.house.ImageSavePresenter;
import com.welterex.work.mvp.house.ImageSaveView;
import com.welterex.work.mvp.house.ImageSaver;
import com.welterex.work.mvp.house.PicUploadPresenter;
import com.welterex.work.mvp.house.PicUploader;
import com.welterex.work.mvp.house.PicView;
import com.welterex.work.ui.activity.base.FromActivityCancel;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.PicMultiForm;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.image.CompressCallback;
import com.welterex.work.utils.image.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class HouseUploadPictureActivity extends FromActivityCancel
        implements FileSubmitView, ImageSaveView, PicView, PicMultiForm.OnPictureActionListener {

    /**
     * Created in provideForms with the other two presenters, each taking this activity as its
     * view.
     */
    private FileSubmitter picPresenter;
    private ImageSaver saveImagesPresenter;
    private PicUploader deletePicPresenter;
    /** The form of each pick, by the file list that its upload reports back. */
    private final Map<List<File>, PicMultiForm> pickForms = new IdentityHashMap<>();

    private String houseId;

    /**
     * Ids of the latest upload for types 1, 10 and 11: each reply replaces the list rather than
     * adding to it, and these stay null until a reply for that type arrives.
     */
    private List<String> roomPictures;
    /**
     * Uploaded ids for types 2, 4, 6, 7 and 8, appended per reply and removed by id on delete;
     * buildDataList turns them into imageDataList.
     */
    private List<String> masterBedroomPictures = new ArrayList<>();
    private List<String> livingRoomPictures = new ArrayList<>();
    private List<String> kitchenPictures = new ArrayList<>();
    private List<String> toiletPictures = new ArrayList<>();
    private List<String> locationPictures = new ArrayList<>();
    private List<String> publicPictures;
    private List<String> entrustPictures;
    /**
     * Compressed files per room in pick order, so a form picture's index also indexes its room
     * list when deleting; onSearchClick checks these for completeness.
     */
    private List<File> masterBedroomFiles = new ArrayList<>();
    private List<File> livingRoomFiles = new ArrayList<>();
    private List<File> kitchenFiles = new ArrayList<>();
    private List<File> toiletFiles = new ArrayList<>();
    private List<File> locationFiles = new ArrayList<>();
    /**
     * Save payload rows of type and file id, rebuilt by buildDataList after each upload and pruned
     * by removeSaved on delete.
     */
    List<MobileUpSavaImg.DataListBean> imageDataList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The house id goes into every upload call and into the save payload.
        houseId = getIntent().getStringExtra("houseId");
    }

    @Override
    protected void provideForms(List<BaseForm> forms) {
        setupToolbarWithRes(R.string.title_house_upload_picture, true);

        // The base toolbar's search button is relabelled as save, so onSearchClick acts as the
        // save action.
        showSearchButton = true;
        showCancelButton = true;
        searchTextRes = R.string.app_save;

        showTipDialog();

        picPresenter = new FileSubmitPresenter(this);
        saveImagesPresenter = new ImageSavePresenter(this);
        deletePicPresenter = new PicUploadPresenter(this);
        BasicDataDbManager dbManager = new BasicDataDbManager();
        // Reads the picture-type dictionary, limited to values 1, 2, 4, 6, 7 and 8.
        List<BaseDataModel> models = dbManager.queryBaseData("select name , value , code from basedata where code = 'h_pictype' " +
                "and value in(1,2,4,6,7,8)");
        // Fall back to the built-in picture types when the dictionary table has none
        if (models == null) {
            models = new ArrayList<>();
            models.add(new BaseDataModel(getString(R.string.house_upload_room), "1"));
            models.add(new BaseDataModel(getString(R.string.house_upload_master_bedroom), "2"));
            models.add(new BaseDataModel(getString(R.string.house_upload_living_room), "4"));
            models.add(new BaseDataModel(getString(R.string.house_upload_kitchen), "6"));
            models.add(new BaseDataModel(getString(R.string.house_upload_toilet), "7"));
            models.add(new BaseDataModel(getString(R.string.house_upload_location), "8"));
            models.add(new BaseDataModel(getString(R.string.house_upload_other), "9"));
            models.add(new BaseDataModel(getString(R.string.house_upload_public), "10"));
            models.add(new BaseDataModel(getString(R.string.house_upload_entrust), "11"));
        }

        // Each type becomes one form whose tag is the type value and whose request code is that
        // value parsed as an int, so onActivityResult can turn a request code back into the tag; a
        // non-numeric value would throw here.
        for (int i = 0; i < models.size(); i++) {
            BaseDataModel model = models.get(i);
            StringBuilder builder = new StringBuilder(model.getName());
            if (!TextUtils.isEmpty(builder)) {
                // Pad two-character titles with an ideographic space so they line up
                if (builder.length() == 2) {
                    builder.insert(1, "　");
                }
            }
            // Positions 1 to 5 get required forms, whichever types sit there; with the fallback
            // list that is types 2, 4, 6, 7 and 8, while type 1 at position 0 and types 9, 10 and
            // 11 stay optional.
            if (i > 0 && i < 6) {
                forms.add(new PicMultiForm(this)
                        .setTitleText(builder.toString())
                        .setTagValue(model.getValue())
                        .setMultiSelect(true)
                        .setDeletable(true)
                        .setRequestCode(Integer.parseInt(model.getValue()))
                        .setListener(this)
                        .setRequired(true)
                );
            } else {
                forms.add(new PicMultiForm(this)
                        .setTitleText(builder.toString())
                        .setTagValue(model.getValue())
                        .setMultiSelect(true)
                        .setDeletable(true)
                        .setRequestCode(Integer.parseInt(model.getValue()))
                        .setListener(this)
                );
            }

        }

        // A disabled line form closes the list.
        forms.add(new LineForm(this).setValueEnabled(false));
    }

    private void showTipDialog() {
        // Shows the upload tip with a single OK button whose listener does nothing.
        AlertDialogUtil.getInstance().showAlert(this, R.string.app_tip,
                R.string.bind_info_uploadpic_message, R.string.app_ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, R.string.app_null, null, false);
    }

    @Override
    protected void onSearchClick(View view) {
        super.onSearchClick(view);
        // The payload wraps the live imageDataList, so it holds whatever buildDataList and
        // removeSaved last left there.
        MobileUpSavaImg savePhotoInfo = new MobileUpSavaImg(houseId,
                imageDataList);
        if (masterBedroomFiles != null && livingRoomFiles != null && kitchenFiles != null
                && toiletFiles != null && locationFiles != null) {
            // When any of the five room lists is empty the warning toast shows, but the save still
            // goes ahead with the ids collected so far.
            if (masterBedroomFiles.size() > 0 && livingRoomFiles.size() > 0 && kitchenFiles.size() > 0
                    && toiletFiles.size() > 0 && locationFiles.size() > 0) {
                saveImagesPresenter.saveImage(savePhotoInfo);
            } else {
                Toast.makeText(HouseUploadPictureActivity.this, "实勘图片上传不完整请补充！", Toast.LENGTH_SHORT).show();
                saveImagesPresenter.saveImage(savePhotoInfo);
            }

        } else {
            Toast.makeText(HouseUploadPictureActivity.this, "实勘图片上传不完整请补充！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Rebuilds the payload from the five room id lists, tagging each id with its type code; types
     * 1, 10 and 11 are not included. Each add inserts at index i, so every later room's ids go in
     * front of what is already there: with master bedroom ids M0, M1 and living room id L0 the
     * list becomes L0, M0, M1.
     */
    private void buildDataList() {
        imageDataList.clear();
        if (masterBedroomPictures != null && masterBedroomPictures.size() > 0) {
            for (int i = 0; i < masterBedroomPictures.size(); i++) {
                MobileUpSavaImg.DataListBean bean = new MobileUpSavaImg.DataListBean("2", masterBedroomPictures.get(i));
                imageDataList.add(i, bean);
            }
        }
        if (livingRoomPictures != null && livingRoomPictures.size() > 0) {
            for (int i = 0; i < livingRoomPictures.size(); i++) {
                MobileUpSavaImg.DataListBean bean = new MobileUpSavaImg.DataListBean("4", livingRoomPictures.get(i));
                imageDataList.add(i, bean);
            }
        }
        if (kitchenPictures != null && kitchenPictures.size() > 0) {
            for (int i = 0; i < kitchenPictures.size(); i++) {
                MobileUpSavaImg.DataListBean bean = new MobileUpSavaImg.DataListBean("6", kitchenPictures.get(i));
                imageDataList.add(i, bean);
            }
        }
        if (toiletPictures != null && toiletPictures.size() > 0) {
            for (int i = 0; i < toiletPictures.size(); i++) {
                MobileUpSavaImg.DataListBean bean = new MobileUpSavaImg.DataListBean("7", toiletPictures.get(i));
                imageDataList.add(i, bean);
            }
        }
        if (locationPictures != null && locationPictures.size() > 0) {
            for (int i = 0; i < locationPictures.size(); i++) {
                MobileUpSavaImg.DataListBean bean = new MobileUpSavaImg.DataListBean("8", locationPictures.get(i));
                imageDataList.add(i, bean);
            }
        }
    }

    @Override
    protected void onCancelClick(View view) {
        super.onCancelClick(view);
        // Cancel closes the screen without calling the save presenter.
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code was set from the form's type value, so it maps back to the form tag;
        // unknown codes and cancelled picks return early.
        final PicMultiForm currentForm = (PicMultiForm) findFormByTag(String.valueOf(requestCode));
        if (resultCode != RESULT_OK || currentForm == null) {
            return;
        }
        if (data != null) {
            // Photo paths come back under SELECTED_PHOTOS; an empty or absent list does nothing.
            ArrayList<String> picList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (picList != null && picList.size() > 0) {
                // Each compressed file is collected in onSuccess, or the uncompressed one in
                // onError, and onFinish registers and uploads the batch.
                ImageCompressor.compress(this, picList, new CompressCallback() {

                    // One list per pick; its identity is the key that lets onFilesUploaded find
                    // this form again.
                    private List<File> selectedFiles = new ArrayList<File>();

                    @Override
                    protected void onFinish() {
                        // Registered before submitting so that the reply for this list can find
                        // its form.
                        pickForms.put(selectedFiles, currentForm);
                        // Room types 2 to 8 go through submitAttachments, every other type through
                        // submitFiles; both send the house id, the type as a string and this
                        // pick's files.
                        if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("2"))) {
                            picPresenter.submitAttachments(houseId, String.valueOf(requestCode), selectedFiles);
                        } else if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("4"))) {
                            picPresenter.submitAttachments(houseId, String.valueOf(requestCode), selectedFiles);
                        } else if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("6"))) {
                            picPresenter.submitAttachments(houseId, String.valueOf(requestCode), selectedFiles);
                        } else if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("7"))) {
                            picPresenter.submitAttachments(houseId, String.valueOf(requestCode), selectedFiles);
                        } else if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("8"))) {
                            picPresenter.submitAttachments(houseId, String.valueOf(requestCode), selectedFiles);
                        } else {
                            picPresenter.submitFiles(houseId, String.valueOf(requestCode), selectedFiles);
                        }
                    }

                    @Override
                    public void onSuccess(File file, String path) {
                        // Each file also joins its room's file list when the form is one of the
                        // five room forms; other types keep only the batch list.
                        selectedFiles.add(file);
                        if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("2"))) {
                            masterBedroomFiles.add(file);
                        }
                        if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("4"))) {
                            livingRoomFiles.add(file);
                        }
                        if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("6"))) {
                            kitchenFiles.add(file);
                        }
                        if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("7"))) {
                            toiletFiles.add(file);
                        }
                        if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("8"))) {
                            locationFiles.add(file);
                        }

                    }

                    @Override
                    public void onError(String path) {
                        // Keep the original file when compression fails
                        onSuccess(new File(path), path);
                    }
                });
            }
        }
    }

    @Override
    public void onFilesUploaded(List<String> resultIds, List<File> files) {
        // Identity lookup: only the exact list sent in onFinish matches, and removing it means a
        // repeated reply for the same list finds nothing and is ignored.
        PicMultiForm currentForm = pickForms.remove(files);
        if (currentForm != null) {
            // Pairs ids and files by position, so the i-th id is taken to belong to the i-th file
            // of the batch.
            for (int i = 0; i < resultIds.size(); i++) {
                currentForm.addPicture(new FormAttachment(resultIds.get(i), files.get(i)));
            }

            if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("1"))) {
                roomPictures = resultIds;
            }

            if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("2"))) {
                masterBedroomPictures.addAll(resultIds);
            }

            if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("4"))) {
                livingRoomPictures.addAll(resultIds);
            }

            if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("6"))) {
                kitchenPictures.addAll(resultIds);
            }

            if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("7"))) {
                toiletPictures.addAll(resultIds);
            }
            if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("8"))) {
                locationPictures.addAll(resultIds);
            }
            if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("10"))) {
                publicPictures = resultIds;
            }
            if (currentForm == (PicMultiForm) findFormByTag(String.valueOf("11"))) {
                entrustPictures = resultIds;
            }
            // The payload is rebuilt after every reply, including replies for types it leaves out.
            buildDataList();

        }
    }

    /**
     * Called by a form when the user deletes one of its pictures, with the picture and its index
     * in that form.
     */
    @Override
    public void onDeleteRequested(final PicMultiForm form, final FormAttachment picture, final int index) {
        if (form == (PicMultiForm) findFormByTag(String.valueOf("2"))) {
            // Types 2 to 8 are removed locally: the form and the room's file list at the room's
            // index, the payload and the room's id list by the picture's id.
            removeSaved(picture.getId());
            // List.remove with a String drops the first equal id, while the int index passed to
            // the file list below removes by position.
            masterBedroomPictures.remove(picture.getId());
            form.removePicture(index);
            masterBedroomFiles.remove(index);
        } else if (form == (PicMultiForm) findFormByTag(String.valueOf("4"))) {
            removeSaved(picture.getId());
            livingRoomPictures.remove(picture.getId());
            form.removePicture(index);
            livingRoomFiles.remove(index);
        } else if (form == (PicMultiForm) findFormByTag(String.valueOf("6"))) {
            removeSaved(picture.getId());
            kitchenPictures.remove(picture.getId());
            form.removePicture(index);
            kitchenFiles.remove(index);
        } else if (form == (PicMultiForm) findFormByTag(String.valueOf("7"))) {
            removeSaved(picture.getId());
            toiletPictures.remove(picture.getId());
            form.removePicture(index);
            toiletFiles.remove(index);
        } else if (form == (PicMultiForm) findFormByTag(String.valueOf("8"))) {
            removeSaved(picture.getId());
            locationPictures.remove(picture.getId());
            form.removePicture(index);
            locationFiles.remove(index);
        } else {
            // Types outside 2 to 8 hand the form, id and index to PicUploader; the picture leaves
            // the form only when onPicUploaded reports back.
            deletePicPresenter.uploadPic(form, picture.getId(), index);
        }

    }

    /**
     * Removes every payload row whose file id equals the given id, walking backwards so each
     * removal shifts only rows already checked.
     */
    private void removeSaved(String id) {
        for (int i = imageDataList.size() - 1; i >= 0; i--) {
            if (imageDataList.get(i).getFile_id().equals(id)) {
                imageDataList.remove(i);
            }
        }
    }

    /**
     * Reply from PicUploader: drops the picture at the index passed with the request.
     */
    @Override
    public void onPicUploaded(PicMultiForm form, int index) {
        form.removePicture(index);
    }

    /**
     * The save reply ends the screen; nothing from the result is read.
     */
    @Override
    public void onImageSaved(MobileUpSavaImg result) {
        finish();
    }

    /**
     * Returning false keeps the options menu from being shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
