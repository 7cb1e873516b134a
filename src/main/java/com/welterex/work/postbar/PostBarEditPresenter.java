/*
 * Edit-screen actions: submit edits, load existing values, and upload a file.
 */
package com.welterex.work.postbar;

import java.io.File;
import java.util.Map;

public interface PostBarEditPresenter {
    void submitEdit(Map<String, Object> params);

    void loadEditInfo(String id);

    void uploadFile(File file);
}
