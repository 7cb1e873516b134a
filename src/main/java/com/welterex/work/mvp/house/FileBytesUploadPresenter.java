/*
 * Drives a viewing form: uploadBytes sends one photo and hands its stored id and URL to the view,
 * and postMap sends the filled form. Each request opens the loading dialog first and replies
 * through the inner Callback, which handles failure, no network and unauthorized the same way for
 * both, leaving each request only its onSuccess.
 */
package com.welterex.work.mvp.house;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.api.house.SeeHouseApi;
import com.welterex.work.api.house.SeeHouseApiImpl;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.UpLoadModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

/**
 * Registers a viewing: uploads its photos (api/kehu/SeeHouse/Upload/) and inserts the record
 * (api/kehu/SeeHouse/Insert/).
 */
public class FileBytesUploadPresenter implements FileBytesUploader {

    private final FormView view;
    private final SeeHouseApi api;

    public FileBytesUploadPresenter(FormView view) {
        this.view = view;
        // The presenter builds its own SeeHouseApiImpl, so the view cannot supply a different api.
        this.api = new SeeHouseApiImpl();
    }

    @Override
    public void postMap(Map<String, Object> params) {
        view.showLoadingDialog();
        api.insertSeeHouse(params, new Callback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> result) {
                view.hideLoadingDialog();
                // msg is toasted on success and on failure alike; only code > 0 clears the form.
                view.showShortToast(result.getMsg());
                if (result.getCode() > 0) {
                    view.clearForm();
                }
            }
        });
    }

    @Override
    public void uploadBytes(String name, byte[] bytes) {
        view.showLoadingDialog();
        api.uploadSeeHouseFile(name, bytes, new Callback<BaseModel<UpLoadModel>>() {
            @Override
            public void onSuccess(BaseModel<UpLoadModel> result) {
                view.hideLoadingDialog();
                // Success needs both code > 0 and data; a positive code with null data falls to
                // the toast branch, so showUploadResult is never reached without data.
                if (result.getCode() > 0 && result.getData() != null) {
                    view.showUploadResult(result.getData().getId(), result.getData().getUrl());
                } else {
                    view.showShortToast(result.getMsg());
                }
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
            // Reads the no_network string from the app-wide context rather than from the view.
            view.showShortToast(App.getContext().getString(R.string.no_network));
        }

        @Override
        public void onUnauthorized(String error) {
            view.showMessageDialog(error);
        }
    }
}
