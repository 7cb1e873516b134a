/*
 * Loading and toast view with a callback receiving two updated input strings.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface DualInputView extends LoadingView, ToastView {
    void onAccountPairUpdated(String input1, String input2);
}
