/*
 * Action to load the replies nested under one entry by id.
 */
package com.welterex.work.postbar;

public interface PostBarReplyPresenter {
    void loadReplyList(String id);
}
