/*
 * Runs save and delete for the manage screen. Each shows the loading indicator, calls the
 * repository with an anonymous callback, and hides the indicator on every outcome. A response code
 * above zero calls the matching view success method; anything else shows the server message as an
 * error toast.
 */
package com.welterex.work.postbar;

import com.welterex.work.R;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.platform.PostBarApi;
import com.welterex.work.platform.PostBarApiImpl;

import java.util.Map;

public class PostBarManagePresenterImpl implements PostBarManagePresenter {
    private PostBarManageView view;
    private PostBarApi repository;

    public PostBarManagePresenterImpl(PostBarManageView view) {
        this.view = view;
        repository = new PostBarApiImpl();
    }

    @Override
    public void savePostBar(Map<String, Object> params) {
        view.showLoading();
        // Saving goes through the repository's addReply call, with the params map passed
        // unchanged.
        repository.addReply(params, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                view.hideLoading();
                if (model.getCode() > 0) {
                    // No message is shown on success; the view decides what to do.
                    view.onSaveSuccess();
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
                view.hideLoading();
                view.showError(message);
            }
        });
    }

    @Override
    public void deletePostBar(String id) {
        view.showLoading();
        // Deleting goes through deleteReply. On success the caller's id is handed back so the view
        // knows which entry was removed.
        repository.deleteReply(id, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                view.hideLoading();
                if (model.getCode() > 0) {
                    view.onDeleteSuccess(id);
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
                view.hideLoading();
                // Unauthorized goes to showError with the message rather than to a toast.
                view.showError(message);
            }
        });
    }
}
