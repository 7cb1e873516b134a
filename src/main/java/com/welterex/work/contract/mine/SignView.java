/*
 * Loading and toast view with a hook called after a successful sign.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface SignView extends LoadingView, ToastView {
    void onSignSuccess();
}
