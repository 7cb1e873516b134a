/*
 * Declares card binding that sends a parameter map with a list of files and reports through a
 * callback.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface CardBindingApi {
    void bindCard(Map<String, Object> params, List<File> files, ObjectCallback<BaseModel<String>> callback);
}
