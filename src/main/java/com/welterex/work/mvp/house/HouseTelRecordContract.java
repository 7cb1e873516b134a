package com.welterex.work.mvp.house;

import java.util.Map;

/**
 * Loads one page for the given params.
 */
public interface HouseTelRecordContract {
    void requestData(Map<String, Object> params);
}
