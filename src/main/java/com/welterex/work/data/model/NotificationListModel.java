/*
 * Paged-list notification with read-only text fields id, cont, name, tag, tim, title, top and typ,
 * plus isRead, the only field with a setter.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class NotificationListModel extends BaseListPageModel<NotificationListModel> {
    /**
     * Declared apart from the other fields, with its getter right after it; the placement has no
     * effect on behaviour.
     */
    private String id;

    public String getId() {
        return id;
    }


    private String cont;
    /**
     * Null once the notice is read; the item layout only tests it against null.
     */
    private Object isRead;
    private String name;
    private String tag;
    private String tim;
    private String title;
    /**
     * top is a String, so any ordering or flag test on it works on text.
     */
    private String top;
    private String typ;

    public String getCont() {
        return cont;
    }

    public Object getIsRead() {
        return isRead;
    }

    /**
     * Passing null marks the item read under the rule on isRead; any non-null value leaves it
     * unread.
     */
    public void setIsRead(Object isRead) {
        this.isRead = isRead;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getTim() {
        return tim;
    }

    public String getTitle() {
        return title;
    }

    public String getTop() {
        return top;
    }

    public String getTyp() {
        return typ;
    }
}
