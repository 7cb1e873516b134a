/*
 * Abstracts where update info comes from; the result or failure arrives through the callback.
 */
package com.welterex.work.remote;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.UpdateInfoModel;

public interface UpdateDataSource {
    void loadData(ObjectCallback<UpdateInfoModel> callback);
}
