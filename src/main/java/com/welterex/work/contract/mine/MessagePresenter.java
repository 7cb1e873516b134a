/*
 * Contract for loading messages from parameters and marking one message as read.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.data.model.MessageListModel;

import java.util.Map;

public interface MessagePresenter {
    void loadMessageList(Map<String, Object> params);

    void markMessageRead(MessageListModel message);
}
