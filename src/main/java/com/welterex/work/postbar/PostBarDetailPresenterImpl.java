/*
 * Drives the post detail screen by passing requests to a PostBarApiImpl repository and turning
 * each callback outcome into a view call. Reply lists come back through this object itself,
 * because it is the callback for loadReplyList. Post info and reply submission use their own
 * anonymous callbacks. Only submitReply shows and hides a loading indicator; the two loads report
 * through list-style error and no-network views instead.
 */
package com.welterex.work.postbar;

import com.welterex.work.R;
import com.welterex.work.data.model.PostBarInfoModel;
import com.welterex.work.data.model.PostBarReplyListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.platform.PostBarApi;
import com.welterex.work.platform.PostBarApiImpl;

import java.util.List;
import java.util.Map;

/**
 * Acts as the callback for reply-list loads only; the handlers below are not used by the info or
 * submit requests.
 */
public class PostBarDetailPresenterImpl implements ObjectCallback<List<PostBarReplyListModel>>, PostBarDetailPresenter {
    private PostBarDetailView view;
    private PostBarApi repository;

    public PostBarDetailPresenterImpl(PostBarDetailView view) {
        this.view = view;
        repository = new PostBarApiImpl();
    }

    @Override
    public void loadPostBarInfo(String id) {
        repository.loadPostBarInfo(id, new ObjectCallback<PostBarInfoModel>() {
            @Override
            public void onSuccess(PostBarInfoModel model) {
                view.showPostBarInfo(model);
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
                view.showError(message);
            }
        });
    }

    @Override
    public void loadReplies(Map<String, Object> params) {
        // Passing this sends results to the four handlers below; the params map is forwarded
        // untouched.
        repository.loadReplyList(params, this);
    }

    @Override
    public void onSuccess(List<PostBarReplyListModel> list) {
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
        view.showError(message);
    }

    @Override
    public void submitReply(String id, String content) {
        view.showLoading();
        repository.setReplyMvp(id, content, new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                view.hideLoading();
                // A positive code means success. Zero or a negative code shows the server message
                // as an error toast and does not call onReplySuccess.
                if(model.getCode() > 0){
                    // Echoes the text that was submitted, captured from the method parameter,
                    // rather than anything returned by the server.
                    view.onReplySuccess(content);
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
}
