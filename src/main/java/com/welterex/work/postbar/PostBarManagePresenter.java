/*
 * Manage-screen actions: delete an entry by id, or save one from parameters.
 */
package com.welterex.work.postbar;

import java.util.Map;

public interface PostBarManagePresenter {
    void deletePostBar(String id);

    void savePostBar(Map<String, Object> params);
}
