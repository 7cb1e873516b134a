/*
 * View contract for the detail screen: list, loading and toast callbacks from the base interfaces,
 * plus showing the post's info and reacting to a successful reply.
 */
package com.welterex.work.postbar;

import com.welterex.work.data.model.PostBarInfoModel;
import com.welterex.work.data.model.PostBarReplyListModel;
import com.welterex.work.base.ListDataCallback;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface PostBarDetailView extends ListDataCallback<PostBarReplyListModel>, LoadingView, ToastView {
    void showPostBarInfo(PostBarInfoModel model);

    void onReplySuccess(String content);
}
