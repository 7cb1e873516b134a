/*
 * Edit-screen view: loading and toasts, plus an emptied state, loaded edit values, and an uploaded
 * file's id and url.
 */
package com.welterex.work.postbar;

import com.welterex.work.data.model.PostBarEditInfoModel;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface PostBarEditView extends LoadingView, ToastView {
    void showEmpty();

    void showEditInfo(PostBarEditInfoModel model);

    void showUploaded(String id, String url);
}
