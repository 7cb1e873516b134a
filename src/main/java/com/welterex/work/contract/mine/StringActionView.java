/*
 * Loading and toast view with a callback taking the id of a deleted account.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface StringActionView extends LoadingView, ToastView {
    void onAccountDeleted(String id);
}
