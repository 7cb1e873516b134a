/*
 * Loads the nested replies of one entry through loadSubReplies and forwards the list, error,
 * no-network or unauthorized outcome to the view. No loading indicator is shown or hidden.
 */
package com.welterex.work.postbar;

import com.welterex.work.data.model.PostBarReplyListModel;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.platform.PostBarApi;
import com.welterex.work.platform.PostBarApiImpl;

import java.util.List;

public class PostBarReplyPresenterImpl implements PostBarReplyPresenter {
    private PostBarReplyView view;
    private PostBarApi repository;

    public PostBarReplyPresenterImpl(PostBarReplyView view) {
        this.view = view;
        repository = new PostBarApiImpl();
    }

    @Override
    public void loadReplyList(String mqtId) {
        // Items are the inner ModelBean type, not full reply list models, which matches the view's
        // list type.
        repository.loadSubReplies(mqtId, new ObjectCallback<List<PostBarReplyListModel.ModelBean>>() {
            @Override
            public void onSuccess(List<PostBarReplyListModel.ModelBean> list) {
                view.showList(list);
            }

            @Override
            public void onFailure(String message) {
                view.showListError(message);
            }

            @Override
            public void onNoNetwork() {
                view.showNoNetwork();
            }

            @Override
            public void onUnauthorized(String message) {
                // Unauthorized uses showError, not the list error view.
                view.showError(message);
            }
        });
    }
}
