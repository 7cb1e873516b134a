/*
 * Type-list view: loading and toasts, plus showing the loaded list of types.
 */
package com.welterex.work.postbar;

import com.welterex.work.data.model.PostBarTypeListModel;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

import java.util.List;

public interface PostBarTypeView extends LoadingView, ToastView {
    void showPostBarTypes(List<PostBarTypeListModel> list);
}
