/*
 * Declares one parameterless call returning a MyInfoModel through an ObjectCallback.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.MyInfoModel;

public interface MyInfoService {
    void getMyInfo(ObjectCallback<MyInfoModel> callback);
}
