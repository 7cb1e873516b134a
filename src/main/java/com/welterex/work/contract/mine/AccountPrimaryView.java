/*
 * Loading and toast view notified once an account update succeeds.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface AccountPrimaryView extends LoadingView, ToastView {
    void onAccountUpdated();
}
