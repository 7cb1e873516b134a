/*
 * Lets the user attach photos to a house, grouped by picture type, and save them as one set.
 * setupForms builds one multi-picture form per type and uses the type value as both the form tag
 * and the pick request code, so onPhotosPicked can find the form again. Picked photos are
 * compressed and uploaded through the file presenter. onFilesUploaded then shows the returned
 * server paths in the form, appends them to that type's path and file lists, and folds them into
 * dataList. onDeleteRequested removes entries from the same lists by position. The save button
 * sends houseId with dataList only when all five types hold a path.
 */
package com.welterex.work.ui.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.welterex.work.ui.fragment.HouseUploadImgFragment;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.PicMultiForm;
import com.welterex.work.utils.image.CompressCallback;
import com.welterex.work.utils.image.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class HouseUploadPictureFragment extends HouseUploadImgFragment implements FileSubmitView, ImageSaveView, PicView, PicMultiForm.OnPictureActionListener {

    /**
     * Uploads each compressed pick; the result comes back through onFilesUploaded.
     */
    private FileSubmitter uploadPresenter;
    /**
     * Sends houseId with the collected paths; onImageSaved closes the screen on success.
     */
    private ImageSaver savePresenter;
    /**
     * Used only for forms outside the five known types; its onPicUploaded callback removes the
     * picture from the form.
     */
    private PicUploader removePresenter;
    /** The form of each pick, by the file list that its upload reports back. */
    private final Map<List<File>, PicMultiForm> pickForms = new IdentityHashMap<>();
    /**
     * Read from the host activity's "houseId" extra in setupForms and sent with every upload and
     * with the save.
     */
    private String houseId;
    /**
     * Path lists hold the server paths from onFilesUploaded. File lists hold the uploaded files from
     * onFilesUploaded. onPhotoRemoved indexes the form, the file list and the path list with the same
     * position, so each list must stay in the same order as its form's pictures.
     */
    private List<String> bedroomPaths = new ArrayList<>();
    private List<String> livingRoomPaths = new ArrayList<>();
    private List<String> kitchenPaths = new ArrayList<>();
    private List<String> toiletPaths = new ArrayList<>();
    private List<String> locationPaths = new ArrayList<>();
    private List<File> bedroomFiles = new ArrayList<>();
    private List<File> livingRoomFiles = new ArrayList<>();
    private List<File> kitchenFiles = new ArrayList<>();
    private List<File> toiletFiles = new ArrayList<>();
    private List<File> locationFiles = new ArrayList<>();
    /**
     * The (type, server path) pairs sent on save. buildDataList rebuilds it from all five path
     * lists after each upload, and onDeleteRequested drops entries from it directly.
     */
    List<MobileUpSavaImg.DataListBean> dataList = new ArrayList<>();

    public static HouseUploadPictureFragment newInstance() {
        return new HouseUploadPictureFragment();
    }

    @Override
    protected void setupForms(List<BaseForm> mForms) {
        // houseId is set here, before any form exists to pick photos from.
        houseId = getActivity().getIntent().getStringExtra("houseId");
        showSearchButton = true;
        showCancelButton = true;
        searchTextRes = R.string.app_save;
        uploadPresenter = new FileSubmitPresenter(this);
        savePresenter =new ImageSavePresenter(this);
        removePresenter = new PicUploadPresenter(this);
        // When the query returns null, the five types 2, 4, 6, 7 and 8 are built locally from
        // string resources. An empty but non-null result yields no picture forms at all.
        List<BaseDataModel> types = new BasicDataDbManager().queryBaseData("select name , value , code from basedata where code = 'h_pictype' and value in(1,2,4,6,7,8)");
        if (types == null) {
            types = new ArrayList<>();
            types.add(new BaseDataModel(getString(R.string.house_upload_master_bedroom), "2") );
            types.add(new BaseDataModel(getString(R.string.house_upload_living_room), "4") );
            types.add(new BaseDataModel(getString(R.string.house_upload_kitchen), "6") );
            types.add(new BaseDataModel(getString(R.string.house_upload_toilet), "7") );
            types.add(new BaseDataModel(getString(R.string.house_upload_location), "8") );
        }
        for (int i = 0; i < types.size(); i++) {
            BaseDataModel current = types.get(i);
            StringBuilder builder = new StringBuilder(current.getName());
            if (!TextUtils.isEmpty(builder) && builder.length() == 2) {
                builder.insert(1, "　");
            }
            // Only the forms at indexes 1 to 5 are marked required; index 0 and any index from 6
            // on are optional. With the five-type fallback list, the first form (value 2) is
            // optional and the other four are required.
            if( i > 0 &&i <6){
                // Tag and request code both come from the type value: value "6" gives tag "6" and
                // request code 6. Integer.parseInt throws if a value is not numeric.
                mForms.add(new PicMultiForm(getActivity())
                        .setTitleText(builder.toString())
                        .setTagValue(current.getValue())
                        .setMultiSelect(true)
                        .setDeletable(true)
                        .setRequestCode(Integer.parseInt(current.getValue()))
                        .setListener(this)
                        .setRequired(true));
            }else {
                mForms.add(new PicMultiForm(getActivity())
                        .setTitleText(builder.toString())
                        .setTagValue(current.getValue())
                        .setMultiSelect(true)
                        .setDeletable(true)
                        .setRequestCode(Integer.parseInt(current.getValue()))
                        .setListener(this));

            }

        }
        // A trailing line form with its value disabled closes the list.
        mForms.add(new LineForm(getActivity()).setValueEnabled(false));
    }

    @Override
    protected void onSearchClick(View v) {
        super.onSearchClick(v);
        // The request is built from dataList as it stands after the last upload or delete.
        MobileUpSavaImg mobileUpSavaImg = new MobileUpSavaImg(houseId,dataList);
        // The check counts uploaded paths. Saving goes ahead once every type
        // has at least one path; otherwise a toast is shown.
        if(bedroomPaths!=null && livingRoomPaths!=null && kitchenPaths!=null &&toiletPaths!=null && locationPaths!=null){
            // Each list is created at its declaration and never reassigned, so these size checks
            // are what decide.
            if(bedroomPaths.size()>0 && livingRoomPaths.size()>0 && kitchenPaths.size()>0 &&toiletPaths.size()>0 && locationPaths.size()>0 ){
                savePresenter.saveImage(mobileUpSavaImg);
            }else {
                Toast.makeText(getActivity(), "实勘图片上传不完整请补充！", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(getActivity(), "实勘图片上传不完整请补充！", Toast.LENGTH_SHORT).show();
        }
    }
    // Picture type codes: 2 bedroom, 4 living room, 6 kitchen, 7 toilet, 8 location
    private void buildDataList() {
        // Clearing first makes this a full rebuild, so calling it after every upload never
        // duplicates entries.
        dataList.clear();
        if(bedroomPaths!=null && bedroomPaths.size()>0){
            for(int i= 0;i<bedroomPaths.size();i++){
                // Each type's paths are inserted at indexes 0 to n-1, so later types end up ahead
                // of earlier ones while each type keeps its own order. For example, bedroom [a, b]
                // followed by living room [c] gives [4:c, 2:a, 2:b].
                dataList.add(i,new MobileUpSavaImg.DataListBean("2",bedroomPaths.get(i)));
            }
        }
        if(livingRoomPaths!=null && livingRoomPaths.size()>0){
            for(int i=0;i<livingRoomPaths.size();i++){
                dataList.add(i,new MobileUpSavaImg.DataListBean("4",livingRoomPaths.get(i)));
            }
        }
        if(kitchenPaths!=null &&kitchenPaths.size()>0){
            for(int i=0;i<kitchenPaths.size();i++){
                dataList.add(i,new MobileUpSavaImg.DataListBean("6",kitchenPaths.get(i)));
            }
        }
        if(toiletPaths!=null &&toiletPaths.size()>0){
            for(int i=0;i<toiletPaths.size();i++){
                dataList.add(i,new MobileUpSavaImg.DataListBean("7",toiletPaths.get(i)));
            }
        }
        if(locationPaths!=null &&locationPaths.size()>0){
            for(int i=0;i<locationPaths.size();i++){
                dataList.add(i,new MobileUpSavaImg.DataListBean("8",locationPaths.get(i)));
            }
        }
    }

    @Override
    protected void onCancelClick(View v) {
        super.onCancelClick(v);
        // Cancel closes the host activity without saving.
        getActivity().finish();
    }

    /**
     * Each pick keeps its own form, so a second pick before the first upload returns does not
     * take the first one's photos.
     */
    public void onPhotosPicked(final int requestCode, int resultCode, Intent data) {
        // The request code is the type value set in setupForms, so its string form is the form
        // tag. A result that is not RESULT_OK, carries no data or matches no form is ignored.
        final PicMultiForm currentForm = (PicMultiForm) findFormByTag(String.valueOf(requestCode));
        if (resultCode == Activity.RESULT_OK && currentForm != null && data != null) {
            // If the "SELECTED_PHOTOS" list is missing or empty, nothing is compressed or
            // uploaded.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if(photos != null && photos.size() > 0){
                ImageCompressor.compress(getActivity(), photos, new CompressCallback() {
                    // Collects one File per onSuccess or onError call. The same list is the key
                    // stored in pickForms, so the presenter must report back this exact instance
                    // for onFilesUploaded to find the form.
                    private List<File> compressedFiles = new ArrayList<>();

                    @Override
                    protected void onFinish() {
                        // The form is registered before submitting, so it is already known even if
                        // the upload reports back at once. The identity map keeps two picks with
                        // equal file lists apart.
                        pickForms.put(compressedFiles, currentForm);
                        // The five known types go through submitAttachments and any other tag
                        // through submitFiles. Both receive the type as a string together with the
                        // compressed list.
                        if(currentForm == (PicMultiForm) findFormByTag(String.valueOf("2"))){
                            uploadPresenter.submitAttachments(houseId, String.valueOf(requestCode), compressedFiles);

                        }else if(currentForm == (PicMultiForm) findFormByTag(String.valueOf("4"))){
                            uploadPresenter.submitAttachments(houseId, String.valueOf(requestCode), compressedFiles);

                        }else if(currentForm == (PicMultiForm) findFormByTag(String.valueOf("6"))){
                            uploadPresenter.submitAttachments(houseId, String.valueOf(requestCode), compressedFiles);

                        }else if(currentForm == (PicMultiForm) findFormByTag(String.valueOf("7"))){
                            uploadPresenter.submitAttachments(houseId, String.valueOf(requestCode), compressedFiles);

                        }else if(currentForm == (PicMultiForm) findFormByTag(String.valueOf("8"))){
                            uploadPresenter.submitAttachments(houseId, String.valueOf(requestCode), compressedFiles);
                        }else {
                            uploadPresenter.submitFiles(houseId, String.valueOf(requestCode), compressedFiles);
                        }
                    }

                    @Override
                    public void onError(String path) {
                        // A photo whose compression failed still goes into the list, as a File
                        // built from the reported path, so it is uploaded too.
                        compressedFiles.add(new File(path));

                    }

                    @Override
                    public void onSuccess(File file , String path) {
                        // The per-type file lists are filled in onFilesUploaded, in upload order.
                        compressedFiles.add(file);
                    }
                });
            }
        }
    }
    @Override
    public void onFilesUploaded(List<String> paths, List<File> files) {
        // remove both looks up the form and drops the entry, so a second report for the same list
        // finds nothing and is ignored. A list that was never registered adds nothing either.
        PicMultiForm currentForm = pickForms.remove(files);
        if (currentForm != null) {
            // paths and files are read in pairs, so files must be at least as long as paths. For
            // example, paths [p0, p1] with files [f0, f1] add two pictures, pairing p0 with f0 and
            // p1 with f1.
            for (int i = 0; i < paths.size(); i++) {
                currentForm.addPicture(new FormAttachment(paths.get(i), files.get(i)));
            }
            // The per-type lists are appended in the same order the pictures were added to the
            // form. This keeps the shared positions that onDeleteRequested relies on aligned.
            if(currentForm == (PicMultiForm) findFormByTag(String.valueOf("2"))){
                for (int j = 0;j < paths.size();j++){
                    bedroomPaths.add(paths.get(j));
                    bedroomFiles.add(files.get(j));
                }
            }else if(currentForm == (PicMultiForm) findFormByTag(String.valueOf("4"))){
                for (int j = 0;j < paths.size();j++){
                    livingRoomPaths.add(paths.get(j));
                    livingRoomFiles.add(files.get(j));
                }
            }else if(currentForm == (PicMultiForm) findFormByTag(String.valueOf("6"))){
                for (int j = 0;j < paths.size();j++){
                    kitchenPaths.add(paths.get(j));
                    kitchenFiles.add(files.get(j));
                }
            }else if(currentForm == (PicMultiForm) findFormByTag(String.valueOf("7"))){
                for (int j = 0;j < paths.size();j++){
                    toiletPaths.add(paths.get(j));
                    toiletFiles.add(files.get(j));
                }
            }else if(currentForm == (PicMultiForm) findFormByTag(String.valueOf("8"))){
                for (int j = 0;j < paths.size();j++){
                    locationPaths.add(paths.get(j));
                    locationFiles.add(files.get(j));
                }
            }
            // Rebuilt after each upload so that a save sends the new paths.
            buildDataList();
        }
    }

    @Override
    public void onDeleteRequested(PicMultiForm form, FormAttachment attachment, int position) {
        // For the five known types, deletion is done locally with no presenter call: the picture,
        // the file, the matching dataList entries and the path are removed at the given position.
        if(form == (PicMultiForm) findFormByTag(String.valueOf("2"))){
            form.removePicture(position);
            bedroomFiles.remove(position);
            // The scan compares each entry's type and file id with the path still at that
            // position, which is why the path is removed only after the loop. For example,
            // position 1 in bedroom paths [a, b] removes entries of type "2" whose file id is b.
            for(int i= 0;i<dataList.size();i++){
                if(dataList.get(i).getType().equals("2")&dataList.get(i).getFile_id().equals(bedroomPaths.get(position))){
                    dataList.remove(i);
                }
            }
            bedroomPaths.remove(position);
        }else if(form == (PicMultiForm) findFormByTag(String.valueOf("4"))){
            form.removePicture(position);
            livingRoomFiles.remove(position);
            for(int i= 0;i<dataList.size();i++){
                if(dataList.get(i).getType().equals("4")&dataList.get(i).getFile_id().equals(livingRoomPaths.get(position))){
                    dataList.remove(i);
                }
            }
            livingRoomPaths.remove(position);
        }else if(form == (PicMultiForm) findFormByTag(String.valueOf("6"))){
            form.removePicture(position);
            kitchenFiles.remove(position);
            for(int i= 0;i<dataList.size();i++){
                if(dataList.get(i).getType().equals("6")&dataList.get(i).getFile_id().equals(kitchenPaths.get(position))){
                    dataList.remove(i);
                }
            }
            kitchenPaths.remove(position);
        }else if(form == (PicMultiForm) findFormByTag(String.valueOf("7"))){
            form.removePicture(position);
            toiletFiles.remove(position);
            for(int i= 0;i<dataList.size();i++){
                if(dataList.get(i).getType().equals("7")&dataList.get(i).getFile_id().equals(toiletPaths.get(position))){
                    dataList.remove(i);
                }
            }
            toiletPaths.remove(position);
        }else if(form == (PicMultiForm) findFormByTag(String.valueOf("8"))){
            form.removePicture(position);
            locationFiles.remove(position);
            for(int i= 0;i<dataList.size();i++){
                if(dataList.get(i).getType().equals("8")&dataList.get(i).getFile_id().equals(locationPaths.get(position))){
                    dataList.remove(i);
                }
            }
            locationPaths.remove(position);
        }else {
            // Other forms pass the attachment id and position to removePresenter; their picture
            // stays until onPicUploaded answers.
            removePresenter.uploadPic(form, attachment.getId(), position);
        }
    }

    @Override
    public void onPicUploaded(PicMultiForm form, int position) {
        // The picture is removed here, after the presenter answers, not when delete is tapped.
        form.removePicture(position);
    }

    @Override
    public void onImageSaved(MobileUpSavaImg savaImg) {
        // A successful save closes the host activity.
        getActivity().finish();
    }
}
