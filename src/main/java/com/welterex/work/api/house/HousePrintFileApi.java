/*
 * Declares three operations on print files tied to a code: listing them, uploading one File with
 * an id, and deleting one by an int id, each answering through an ObjectCallback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.HousePrintContractPicFileModel;
import com.welterex.work.data.model.base.BaseModel;

import java.io.File;

public interface HousePrintFileApi {
    void getPrintFileList(String code, ObjectCallback<HousePrintContractPicFileModel> callback);
    void uploadPrintFile(String id, String code, File file, ObjectCallback<BaseModel> callback);
    void deletePrintFile(int id, String code, ObjectCallback<BaseModel> callback);
}
