/*
 * Sends one file and a parameter map to the face comparison API and reports the outcome to the
 * view. The presenter is its own callback. Loading is shown before the call and hidden first on
 * every reply path. On success, a code above zero counts as passing. Any other code sends the
 * server message to showUploadError, which is a separate path from the error toasts used for
 * failure and no network.
 */
package com.welterex.work.homepage;

import com.welterex.work.R;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.api.main.FaceCompareApi;
import com.welterex.work.api.main.FaceCompareApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.io.File;
import java.util.Map;

/**
 *@description:提交单个文件
 */
public class SingleFileUploadPresenter implements ObjectCallback<BaseModel<String>>, SingleFileUploadAction {
    private FaceCompareApi api;
    private SingleFileUploadView view;

    public SingleFileUploadPresenter(SingleFileUploadView view) {
        this.view = view;
        this.api = new FaceCompareApiImpl();
    }

    @Override
    public void uploadSingleFile(Map<String, Object> params, File file) {
        view.showLoading();
        // The reply returns through the four callback methods below.
        api.faceCompare(params,file,this);
    }

    @Override
    public void onUnauthorized(String token) {
        view.hideLoading();
        view.showError(token);
    }

    @Override
    public void onSuccess(BaseModel<String> result) {
        view.hideLoading();
        // For example, code 1 triggers showUploadSuccess and a success toast, while code 0 passes
        // the server message to showUploadError.
        if (result.getCode()>0){
            view.showUploadSuccess();
            view.showSuccessToast(result.getMsg());
        }else {
            view.showUploadError(result.getMsg());
        }
    }

    @Override
    public void onFailure(String message) {
        view.hideLoading();
        // The incoming message is discarded, and the same fixed network-timeout text is shown for
        // every failure.
        view.showErrorToast("您的网络已超时，请检查您的网络是否正常！");
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        view.showErrorToast(R.string.no_network);
    }
}
