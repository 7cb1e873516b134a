/*
 * Posts a house follow-up form and uploads the file that goes with it, showing the loading dialog
 * before each. The inner Callback holds the failure handling both requests share, and each request
 * supplies only its success step.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.api.house.FileUploadApi;
import com.welterex.work.api.house.HouseFollowApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.io.File;
import java.util.Map;

/**
 * Adds a follow-up to a house (api/House/HouseFollow/Add/) and uploads its recording file
 * (api/House/House/UploadFile/, whose data is the stored file's id).
 */
public class HouseDataPresenter implements LoadContract {

    private final PhotoUploadView view;
    private final FileUploadApi api;

    public HouseDataPresenter(PhotoUploadView view) {
        this.view = view;
        // FileUploadApi is backed by HouseFollowApiImpl, built here rather than passed in.
        this.api = new HouseFollowApiImpl();
    }

    @Override
    public void requestData(Map<String, Object> params) {
        view.showLoadingDialog();
        api.postForm(params, new Callback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result) {
                view.hideLoadingDialog();
                // The server's msg is toasted whatever the code; only code > 0 clears the photo.
                view.showShortToast(result.getMsg());
                if (result.getCode() > 0) {
                    view.clearPhoto();
                }
            }
        });
    }

    @Override
    public void uploadFile(final File file) {
        view.showLoadingDialog();
        // This reply is the stored id itself, with no code to check, so every successful reply is
        // shown as a photo.
        api.uploadFile(file, new Callback<String>() {
            @Override
            public void onSuccess(String id) {
                view.hideLoadingDialog();
                // file is captured from the call, so the view gets back the same File it passed
                // in, paired with its id.
                view.showPhoto(id, file);
            }
        });
    }

    /** The failure branches the two requests share. */
    private abstract class Callback<T> implements ObjectCallback<T> {
        @Override
        public void onFailure(String error) {
            view.hideLoadingDialog();
            view.showShortToast(error);
        }

        @Override
        public void onNoNetwork() {
            view.hideLoadingDialog();
            view.showShortToast(App.getContext().getString(R.string.no_network));
        }

        @Override
        public void onUnauthorized(String error) {
            view.showMessageDialog(error);
        }
    }
}
