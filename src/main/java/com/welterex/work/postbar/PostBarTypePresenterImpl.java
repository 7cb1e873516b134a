/*
 * Loads the type list with this object as the repository callback. Loading is shown before the
 * request, and the result goes to showPostBarTypes, or to an error toast on failure or no network.
 */
package com.welterex.work.postbar;

import com.welterex.work.R;
import com.welterex.work.data.model.PostBarTypeListModel;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.platform.PostBarApi;
import com.welterex.work.platform.PostBarApiImpl;

import java.util.List;

public class PostBarTypePresenterImpl implements ObjectCallback<List<PostBarTypeListModel>>, PostBarTypePresenter {
    private PostBarTypeView view;
    private PostBarApi repository;

    public PostBarTypePresenterImpl(PostBarTypeView view) {
        this.view = view;
        repository = new PostBarApiImpl();
    }

    @Override
    public void loadPostBarTypes() {
        view.showLoading();
        // Results come back to the handlers of this class below.
        repository.getPostBarTypeList(this);
    }

    @Override
    public void onUnauthorized(String message) {
        // Unauthorized passes the message to showError.
        view.showError(message);
    }

    @Override
    public void onSuccess(List<PostBarTypeListModel> list) {
        view.hideLoading();
        view.showPostBarTypes(list);
    }

    @Override
    public void onFailure(String message) {
        view.hideLoading();
        view.showErrorToast(message);
    }

    @Override
    public void onNoNetwork() {
        view.hideLoading();
        // No-network shows a string resource toast rather than a text message.
        view.showErrorToast(R.string.no_network);
    }
}
