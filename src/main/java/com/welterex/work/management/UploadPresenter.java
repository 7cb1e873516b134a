/*
 * Sends a file plus parameters through ForceShareApi.addShare and reports the reply to an
 * UploadView. The presenter is its own callback, and every outcome hides the loading indicator
 * shown at the start of upload.
 */
package com.welterex.work.management;

import com.welterex.work.R;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.platform.ForceShareApi;
import com.welterex.work.platform.ForceShareApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.io.File;
import java.util.Map;

public class UploadPresenter implements ObjectCallback<BaseModel<String>>, UploadContract {

    private UploadView view;
    private ForceShareApi repository;

    public UploadPresenter(UploadView view) {
        this.view = view;
        this.repository = new ForceShareApiImpl();
    }

    @Override
    public void upload(Map<String, Object> map, File file) {
        view.showLoading();
        repository.addShare(map, file, this);
    }

    @Override
    public void onUnauthorized(String msg) {
        view.hideLoading();
        view.showError(msg);
    }

    @Override
    public void onSuccess(BaseModel<String> baseModel) {
        view.hideLoading();
        // A code above zero counts as success and gives showUploaded, then the success toast. Code
        // 0 or below gives only the error toast with the server message.
        if (baseModel.getCode() > 0) {
            view.showUploaded();
            view.showSuccessToast(baseModel.getMsg());
        } else {
            view.showErrorToast(baseModel.getMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        view.hideLoading();
        view.showErrorToast(msg);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        // Network loss becomes a string-resource toast; UploadView has no separate no-network
        // method.
        view.showErrorToast(R.string.no_network);
    }

}
