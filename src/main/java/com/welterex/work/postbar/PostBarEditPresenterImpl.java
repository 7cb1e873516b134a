/*
 * Drives the post edit screen. Edits are saved through the repository, existing values are loaded
 * and shown, and files go through a separate FileUploaderImpl. Each request shows the loading
 * indicator first, and its success, failure and no-network handlers hide it before reporting. Edit
 * submissions report back to this object as their callback, while upload and load use anonymous
 * callbacks.
 */
package com.welterex.work.postbar;

import com.welterex.work.R;
import com.welterex.work.data.model.PostBarEditInfoModel;
import com.welterex.work.data.model.UpLoadModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.remote.FileUploader;
import com.welterex.work.remote.FileUploaderImpl;
import com.welterex.work.platform.PostBarApi;
import com.welterex.work.platform.PostBarApiImpl;

import java.io.File;
import java.util.Map;

/**
 * Serves as the callback for submitEdit only; upload and edit-info loads have their own callbacks.
 */
public class PostBarEditPresenterImpl implements ObjectCallback<BaseModel<String>>, PostBarEditPresenter {
    private PostBarEditView view;
    private PostBarApi repository;
    private FileUploader uploader;

    public PostBarEditPresenterImpl(PostBarEditView view) {
        this.view = view;
        repository = new PostBarApiImpl();
        uploader = new FileUploaderImpl();
    }

    @Override
    public void submitEdit(Map<String, Object> params) {
        view.showLoading();
        // The result arrives in onSuccess or in one of the failure handlers of this class.
        repository.editPostBar(params, this);
    }

    @Override
    public void onUnauthorized(String message) {
        view.hideLoading();
        view.showError(message);
    }

    @Override
    public void onSuccess(BaseModel<String> model) {
        view.hideLoading();
        // A code above zero counts as success: the server message is shown and the view is told to
        // showEmpty. Otherwise the message is shown as an error.
        if (model.getCode() > 0) {
            view.showSuccessToast(model.getMsg());
            view.showEmpty();
        } else {
            view.showErrorToast(model.getMsg());
        }
    }

    @Override
    public void onFailure(String message) {
        view.hideLoading();
        view.showErrorToast(message);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        // No-network shows a string resource id rather than a message, since this handler receives
        // no server text.
        view.showErrorToast(R.string.no_network);
    }

    @Override
    public void uploadFile(File file) {
        view.showLoading();
        uploader.upload(file, new ObjectCallback<BaseModel<UpLoadModel>>() {
            @Override
            public void onSuccess(BaseModel<UpLoadModel> model) {
                view.hideLoading();
                if (model.getCode() > 0) {
                    // On success, the uploaded file's id and url from the response data reach the
                    // view before the toast, so getData must be non-null whenever the code is
                    // positive.
                    view.showUploaded(model.getData().getId(), model.getData().getUrl());
                    view.showSuccessToast(model.getMsg());
                } else {
                    view.showErrorToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.showErrorToast(message);
            }

            @Override
            public void onNoNetwork() {
                view.hideLoading();
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void loadEditInfo(String id) {
        view.showLoading();
        repository.loadPostBarEditInfo(id, new ObjectCallback<PostBarEditInfoModel>() {
            @Override
            public void onSuccess(PostBarEditInfoModel model) {
                view.hideLoading();
                // Hands the loaded model straight to the view with no code check, unlike the
                // submit and upload handlers.
                view.showEditInfo(model);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoading();
                view.showErrorToast(message);
            }

            @Override
            public void onNoNetwork() {
                view.hideLoading();
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String message) {
                view.showError(message);
            }
        });
    }
}
