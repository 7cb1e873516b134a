/*
 * Declares listing messages from a parameter map and marking one message read by id, both answered
 * through an ObjectCallback.
 */
package com.welterex.work.employee2;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.MessageListModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface MessageService {
    void listMessages(Map<String, Object> requestParams, ObjectCallback<MessageListModel> callback);

    void markMessageRead(String id, ObjectCallback<BaseModel<String>> callback);
}
