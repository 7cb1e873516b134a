/*
 * Combines the loading and toast view contracts without adding methods.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;

public interface BaseListView extends LoadingView, ToastView {
}
