package com.welterex.work.mvp.house;

import java.util.Map;

/**
 * Uploads a photo's bytes and posts the form that names them.
 */
public interface FileBytesUploader {
    void postMap(Map<String, Object> params);

    void uploadBytes(String name, byte[] bytes);
}
