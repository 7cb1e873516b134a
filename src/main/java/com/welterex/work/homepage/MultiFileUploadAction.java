/*
 * Declares an upload of a parameter map together with a list of files.
 */
package com.welterex.work.homepage;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 *@description:多文件上传
 */
public interface MultiFileUploadAction {
    void uploadMultiFiles(Map<String,Object> params,List<File> fileList);
}
