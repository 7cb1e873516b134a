/*
 * Declares an upload of one file together with a parameter map.
 */
package com.welterex.work.homepage;

import java.io.File;
import java.util.Map;

/**
 *@description:上传本地资源文件
 */
public interface SingleFileUploadAction {
    void uploadSingleFile(Map<String,Object> params,File file);
}
