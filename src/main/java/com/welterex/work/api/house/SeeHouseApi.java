/*
 * Declares an upload that receives fileBase64 and fileByte and returns a BaseModel<UpLoadModel>,
 * and an insert call that sends a parameter map.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.UpLoadModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface SeeHouseApi {

    void uploadSeeHouseFile(String fileBase64, byte[] fileByte, ObjectCallback<BaseModel<UpLoadModel>> callback);

    void insertSeeHouse(Map<String, Object> params, ObjectCallback<BaseModel<String>> callback);
}
