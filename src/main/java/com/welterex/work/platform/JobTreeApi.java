/*
 * Declares a parameterless call that yields a List of TreeModel.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.TreeModel;

import java.util.List;

public interface JobTreeApi {
    void getJobTreeList(ObjectCallback<List<TreeModel>> callback);
}
