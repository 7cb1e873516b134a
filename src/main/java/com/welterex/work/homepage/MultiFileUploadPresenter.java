/*
 * Uploads a parameter map and a file list through the card binding API's bindCard and reports the
 * outcome to the view. The presenter is its own callback. Loading is shown before the call and
 * hidden first on every reply path. A successful reply is judged by its code: above zero means
 * success, anything else shows the server message as an error.
 */
package com.welterex.work.homepage;

import com.welterex.work.R;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.api.main.CardBindingApi;
import com.welterex.work.api.main.CardBindingApiImpl;
import com.welterex.work.base.ObjectCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

public class MultiFileUploadPresenter implements ObjectCallback<BaseModel<String>>, MultiFileUploadAction {
    private CardBindingApi api;
    private MultiFileUploadView view;

    public MultiFileUploadPresenter(MultiFileUploadView view) {
        this.view = view;
        this.api = new CardBindingApiImpl();
    }

    @Override
    public void uploadMultiFiles(Map<String, Object> params, List<File> fileList) {
        view.showLoading();
        // The params and the whole file list are handed to bindCard in one call, with this
        // presenter receiving the reply.
        api.bindCard(params, fileList, this);
    }

    @Override
    public void onUnauthorized(String token) {
        // Loading is hidden here as well, so the indicator does not stay up after an unauthorized
        // reply.
        view.hideLoading();
        view.showError(token);
    }

    @Override
    public void onSuccess(BaseModel<String> result) {
        view.hideLoading();
        // Only a code above zero counts as success; otherwise the server message is shown as an
        // error toast, because this view has no upload-error method.
        if (result.getCode() > 0) {
            view.showUploadSuccess();
            // For code 1, showUploadSuccess runs first and then the server message appears as a
            // success toast. Code 0 or -1 goes to the else branch instead.
            view.showSuccessToast(result.getMsg());
        } else {
            view.showErrorToast(result.getMsg());
        }
    }

    @Override
    public void onFailure(String message) {
        view.hideLoading();
        // Failure text from the API is shown as received.
        view.showErrorToast(message);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        // Uses the no-network string resource rather than a message from the API.
        view.showErrorToast(R.string.no_network);
    }
}
