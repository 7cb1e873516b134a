package com.welterex.work.mvp.house;

import java.util.Map;

/**
 * Loads one page for the given params.
 */
public interface HouseSoundRecordingContract {
    void getRecordingList(Map<String, Object> params);
}
