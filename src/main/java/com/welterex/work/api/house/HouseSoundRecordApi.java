/*
 * Declares one query that sends a caller-built parameter map and answers with a
 * HouseSoundRecordingModel through an ObjectCallback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HouseSoundRecordingModel;

import java.util.Map;

public interface HouseSoundRecordApi {
    void getRecordList(Map<String, Object> map, ObjectCallback<HouseSoundRecordingModel> callback);
}
