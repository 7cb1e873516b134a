/*
 * Declares two callback-style operations: uploading a single File for a String result, and posting
 * a key-value form for a BaseModel result.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.io.File;
import java.util.Map;

public interface FileUploadApi {
    void uploadFile(File file, ObjectCallback<String> callback);
    void postForm(Map<String, Object> map, ObjectCallback<BaseModel> callback);
}
