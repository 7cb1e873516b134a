/*
 * Handles the bargain upload screen's requests through the bargain API: saving the form, uploading
 * one file and deleting a file by id. Every request shows the loading indicator first, and every
 * callback hides it before reporting, unauthorized included. Saving reports to this presenter
 * itself. Upload and delete each pass their own anonymous callback, which carries the local file
 * or the position back to the view.
 */
package com.welterex.work.bargain2;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.bargain.BargainApi;
import com.welterex.work.bargain.BargainApiImpl;
import com.welterex.work.data.model.base.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BargainUploadPresenter implements BargainUploadActionListener, ObjectCallback<BaseModel<String>> {

    private BargainApi model;
    private BargainUploadView view;

    public BargainUploadPresenter(BargainUploadView view) {
        this.view = view;

        model = new BargainApiImpl();
    }

    @Override
    public void uploadParams(Map<String, Object> params) {
        view.showLoading();
        // The answer arrives in onSuccess, onFailure, onNoNetwork or onUnauthorized of this class.
        model.saveBargain(params, this);
    }

    @Override
    public void onUnauthorized(String error) {
        view.hideLoading();
        view.showError(error);
    }

    @Override
    public void onSuccess(BaseModel<String> data) {
        view.hideLoading();
        // A positive code calls onSaved; zero or less shows the server's message instead.
        if (data.getCode() > 0) {
            view.onSaved();
        } else {
            view.showErrorToast(data.getMsg());
        }
    }

    @Override
    public void onFailure(String error) {
        view.hideLoading();
        view.showErrorToast(error);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void uploadFile(String code, final File file) {
        Map<String, Object> params = new HashMap<>();
        // The code goes out under both keys, e.g. code B1 sends code=B1 and temp_code=B1.
        params.put("code", code);
        params.put("temp_code", code);
        view.showLoading();
        // file is declared final so the anonymous callback below can use it.
        model.uploadBargainFile(params, file, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> imgModel) {
                view.hideLoading();
                if (imgModel.getCode() > 0) {
                    // The view receives the new file's id, together with the local file that was
                    // sent.
                    view.onFileUploaded(imgModel.getData(), file);
                } else {
                    view.showErrorToast(imgModel.getMsg());
                }
            }

            @Override
            public void onNoNetwork() {
                view.hideLoading();
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.showErrorToast(message);
            }

            @Override
            public void onUnauthorized(String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }

    @Override
    public void uploadById(String id, final int type) {
        view.showLoading();
        model.deleteBargainFile(id, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> data) {
                view.hideLoading();
                if (data.getCode() > 0) {
                    view.onFileDeleted(type);
                } else {
                    view.showErrorToast(data.getMsg());
                }
            }

            @Override
            public void onNoNetwork() {
                view.hideLoading();
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.showErrorToast(message);
            }

            @Override
            public void onUnauthorized(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }
}
