/*
 * List-screen actions: follow, report and comment on posts, and load the list with request
 * parameters.
 */
package com.welterex.work.postbar;

import java.util.Map;

public interface PostBarListPresenter {
    void followPostBar(String id);

    void reportPost(String id, String desc);

    void loadPostBarList(Map<String, Object> params);

    void commentPost(String id, String comment);
}
