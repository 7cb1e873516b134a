/*
 * View that shows loading and toasts and receives a title and url to share.
 */
package com.welterex.work.management;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface HouseShareView extends LoadingView, ToastView {

    void showShare(String title, String url);
}
