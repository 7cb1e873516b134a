/*
 * Detail-screen actions: load a post's info and its replies, and post a reply.
 */
package com.welterex.work.postbar;

import java.util.Map;

public interface PostBarDetailPresenter {
    void loadPostBarInfo(String id);

    void submitReply(String id, String content);

    void loadReplies(Map<String, Object> params);
}
