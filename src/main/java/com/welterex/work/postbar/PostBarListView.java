/*
 * List-screen view: data, loading and toast callbacks, plus marking a post as followed by its id.
 */
package com.welterex.work.postbar;

import com.welterex.work.data.model.PostBarListModel;
import com.welterex.work.base.DataCallback;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface PostBarListView extends DataCallback<PostBarListModel>, LoadingView, ToastView {
    void showFollowResult(String postId);
}
