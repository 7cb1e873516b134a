/*
 * Drives the post list screen. The list load reports back to this object and uses the data-style
 * view callbacks without a loading indicator. Follow, report and comment each show loading, call a
 * repository method with an anonymous callback, and hide loading in every outcome. Those three
 * treat a response code above zero as success and otherwise show the server message as an error
 * toast.
 */
package com.welterex.work.postbar;

import com.welterex.work.R;
import com.welterex.work.data.model.PostBarListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.platform.PostBarApi;
import com.welterex.work.platform.PostBarApiImpl;

import java.util.Map;

/**
 * Callback for loadPostBarList only; its handlers feed showData, showDataError and showNoNetwork.
 */
public class PostBarListPresenterImpl implements ObjectCallback<PostBarListModel>, PostBarListPresenter {
    private PostBarListView view;
    private PostBarApi repository;

    public PostBarListPresenterImpl(PostBarListView view) {
        this.view = view;
        repository = new PostBarApiImpl();
    }

    @Override
    public void loadPostBarList(Map<String, Object> params) {
        repository.loadPostBarList(params, this);
    }

    @Override
    public void onUnauthorized(String message) {
        view.showError(message);
    }

    @Override
    public void onSuccess(PostBarListModel model) {
        view.showData(model);
    }

    @Override
    public void onFailure(String message) {
        view.showDataError(message);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void followPostBar(String id) {
        view.showLoading();
        // Following goes through the repository's deletePostBar call. The view is told which id to
        // update only when the code is positive.
        repository.deletePostBar(id, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                view.hideLoading();
                if (model.getCode() > 0) {
                    // Passes back the caller's id rather than anything from the response, and
                    // shows no success toast.
                    view.showFollowResult(id);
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
    public void reportPost(String id, String desc) {
        view.showLoading();
        // Reporting sends the id and description through opposePostBar.
        repository.opposePostBar(id, desc, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                view.hideLoading();
                if (model.getCode() > 0) {
                    // Success shows only the server message; the list is not reloaded.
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
                view.hideLoading();
                view.showError(message);
            }
        });
    }

    @Override
    public void commentPost(String id, String comment) {
        view.showLoading();
        // Commenting sends the id and text through supportPostBar, with the same success and error
        // handling as reporting.
        repository.supportPostBar(id, comment, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                view.hideLoading();
                if (model.getCode() > 0) {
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
                // Network loss here shows a resource-string toast instead of the list's no-network
                // view.
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onUnauthorized(String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
