package com.welterex.work.contract.mine;

import com.welterex.work.base.DataCallback;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.MessageListModel;

public interface MessageView extends DataCallback<MessageListModel>, ToastView {
    /**
     * Narrows showData to MessageListModel, which markMessageRead relies on to push a single item.
     */
    void showData(MessageListModel model);
}
