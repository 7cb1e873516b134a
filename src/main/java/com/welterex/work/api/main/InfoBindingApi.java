/*
 * Declares two steps of information binding: a check that takes no arguments, and a save from a
 * parameter map and one file, each answering through a callback.
 */
package com.welterex.work.api.main;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.MainInfoBindingModel;
import com.welterex.work.data.model.base.BaseModel;

import java.io.File;
import java.util.Map;

public interface InfoBindingApi {
    void checkInfoBinding(ObjectCallback<MainInfoBindingModel> callback);

    void saveInfoBinding(Map<String, Object> params, File file, ObjectCallback<BaseModel<String>> callback);
}
