package com.welterex.work.mvp.house;

import java.io.File;
import java.util.Map;

/**
 * Posts a follow-up and uploads the recording it names.
 */
public interface LoadContract {
    void requestData(Map<String, Object> params);

    void uploadFile(File file);
}
