/*
 * Combines loading and toast display with one hook that receives an error message.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface HouseErrorCallback extends LoadingView, ToastView {

    void onError(String msg);
}
