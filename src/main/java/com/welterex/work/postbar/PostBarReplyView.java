/*
 * Reply view: list callbacks typed to the inner ModelBean, plus loading and toasts, with no
 * members of its own.
 */
package com.welterex.work.postbar;

import com.welterex.work.data.model.PostBarReplyListModel;
import com.welterex.work.base.ListDataCallback;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface PostBarReplyView extends ListDataCallback<PostBarReplyListModel.ModelBean>, LoadingView, ToastView {
}
