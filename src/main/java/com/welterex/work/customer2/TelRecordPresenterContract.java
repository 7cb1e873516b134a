/*
 * Entry point that loads call records, taking a lifecycle transformer along with the parameter
 * map.
 */
package com.welterex.work.customer2;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

public interface TelRecordPresenterContract {

    void loadTelRecords(LifecycleTransformer<String> lifecycle, Map<String, Object> params);
}
