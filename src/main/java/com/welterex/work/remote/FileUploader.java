/*
 * Contract for sending a file to the server, in two forms: one delivers a parsed BaseModel
 * wrapping an UpLoadModel, the other a plain String result.
 */
package com.welterex.work.remote;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.UpLoadModel;
import com.welterex.work.data.model.base.BaseModel;

import java.io.File;

/**
 * 文件上传
 */
public interface FileUploader {

    void upload(File file, ObjectCallback<BaseModel<UpLoadModel>> callback);

    void uploadImage(File file, ObjectCallback<String> callback);

}
