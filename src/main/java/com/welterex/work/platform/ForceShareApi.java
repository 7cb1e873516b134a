/*
 * Declares three force-share calls. Two send only parameters, while addShare also carries a File,
 * and every result is a BaseModel of String.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.io.File;
import java.util.Map;

public interface ForceShareApi {
    void setShareSwitch(Map<String, Object> par, ObjectCallback<BaseModel<String>> callback);
    void addShare(Map<String, Object> par, File file, ObjectCallback<BaseModel<String>> callback);
    void getShareSwitch(Map<String, Object> par, ObjectCallback<BaseModel<String>> callback);
}
