/*
 * Uploads a house's photos of one type in one request and hands the view the ids the server
 * returns along with the files it sent. The two submit methods differ only in the api call and
 * share a callback built per call; no loading dialog is involved.
 */
package com.welterex.work.mvp.house;

import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.api.house.HouseImageApi;
import com.welterex.work.api.house.HouseImageApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Uploads house photos (api/House/House/MobileUploadImg/ and MobileUploadAllImg/); the reply's data
 * is the stored ids, comma separated. Failures are toasted, as the pages are both activities and
 * fragments.
 */
public class FileSubmitPresenter implements FileSubmitter {

    private final FileSubmitView view;
    private final HouseImageApi api;

    public FileSubmitPresenter(FileSubmitView view) {
        this.view = view;
        this.api = new HouseImageApiImpl();
    }

    @Override
    public void submitAttachments(String houseId, String type, List<File> files) {
        api.uploadImages(houseId, type, files, callback(files));
    }

    @Override
    public void submitFiles(String houseId, String type, List<File> files) {
        api.uploadAllImages(houseId, type, files, callback(files));
    }

    /**
     * Each call gets its own callback holding its own file list, so overlapping uploads return
     * each list with its own ids.
     */
    private ObjectCallback<BaseModel<String>> callback(final List<File> files) {
        return new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> result) {
                // Empty or null data counts as failure even with code > 0; then msg is toasted
                // instead.
                if (result.getCode() > 0 && !TextUtils.isEmpty(result.getData())) {
                    // split(",") turns "12,34" into 12 and 34, matched by position to the files;
                    // Arrays.asList is fixed size, so the ArrayList copy lets the view add or
                    // remove ids.
                    view.onFilesUploaded(new ArrayList<>(Arrays.asList(result.getData().split(","))), files);
                } else {
                    ToastUtil.showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(error);
            }

            @Override
            public void onNoNetwork() {
                ToastUtil.showToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String error) {
                ToastUtil.showToast(error);
            }
        };
    }
}
