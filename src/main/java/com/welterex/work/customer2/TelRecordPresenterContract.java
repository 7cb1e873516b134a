package com.welterex.work.customer2;

import com.trello.rxlifecycle2.a_2;

import java.util.Map;

/**
 * Loads customer telephone records, tied to the given lifecycle.
 */
public interface TelRecordPresenterContract {

    void loadTelRecords(a_2<String> lifecycle, Map<String, Object> params);
}
