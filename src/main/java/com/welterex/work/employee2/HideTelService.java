/*
 * Declares the calls on hidden-phone bindings: list them, bind a number, delete or update a
 * binding by id, and run a check whose answer comes back as plain text.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HideTelListModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.List;

public interface HideTelService {
    void getHideTelList(ObjectCallback<List<HideTelListModel>> callback);

    void bindHideTel(String tel, ObjectCallback<BaseModel<String>> callback);

    void deleteHideTel(String id, ObjectCallback<BaseModel<String>> callback);

    void checkBindHideTel(ObjectCallback<String> callback);

    void updateHideTel(String id, String tel, ObjectCallback<BaseModel<String>> callback);
}
