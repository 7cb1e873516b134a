package com.welterex.work.customer2;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.welterex.work.base.DataCallback;

import java.util.Map;

/**
 * Data screen that also registers broadcast receivers, takes updated params and can refresh its
 * list.
 */
public interface CustomerReceiverView<T> extends DataCallback<T> {
    void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter intentFilter);
    void applyFilter(Map<String, Object> params);
    void refreshFirstPage();
    void showCount(String format);
}
