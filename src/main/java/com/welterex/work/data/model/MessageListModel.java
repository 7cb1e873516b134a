/*
 * Paged-list message item whose id, remind_content and tim are read-only, while read is the only
 * field with a setter and starts false.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class MessageListModel extends BaseListPageModel<MessageListModel> {

    private String id;
    private String remind_content;
    private String tim;
    private boolean read;

    public String getId() {
        return id;
    }

    public String getRemind_content() {
        return remind_content;
    }

    public String getTim() {
        return tim;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
