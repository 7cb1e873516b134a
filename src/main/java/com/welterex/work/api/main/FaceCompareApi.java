/*
 * Declares a face comparison that sends a parameter map and one file, answering through a
 * callback.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.io.File;
import java.util.Map;

public interface FaceCompareApi {
    void faceCompare(Map<String, Object> params, File file, ObjectCallback<BaseModel<String>> callback);
}
