package com.welterex.work.contract.mine;

import com.welterex.work.base.DataCallback;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.MessageListModel;

public interface MessageView extends DataCallback<MessageListModel>, ToastView {
    /**
     * A message just marked read by markMessageRead: the view opens its detail.
     */
    void openDetail(MessageListModel model);
}
