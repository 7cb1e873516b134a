/*
 * Upload screen actions: save form parameters, send one file for a code, and act on a file by id
 * and position.
 */
package com.welterex.work.bargain2;

import java.io.File;
import java.util.Map;

public interface BargainUploadActionListener {
    void uploadParams(Map<String, Object> params);
    void uploadFile(String code, File file);
    void uploadById(String imgId, int position);
}
