package com.welterex.work.mvp.house;

import android.content.BroadcastReceiver;

import java.util.Map;

/**
 * A house list that takes its search params from a broadcast: it registers the receiver the
 * presenter builds and takes the params the receiver delivers.
 */
public interface HouseSearchRegistry {
    void registerSearchReceiver(BroadcastReceiver receiver);

    void applySearchParams(Map<String, Object> params);
}
