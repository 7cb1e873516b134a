/*
 * Declares loading a house form by id and saving a house, both tagged with a requestCode for
 * ParamsResultCallback, plus a getRepeatHouse query that reports through an ObjectCallback.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.data.model.base.BaseModel;

import java.util.Map;

public interface HouseSaveApi {

    void getHouseFormInfo(String id, int requestCode, ParamsResultCallback callback);

    void saveHouse(Map<String, Object> params, int requestCode, ParamsResultCallback callback);

    void getRepeatHouse(Map<String, Object> params, ObjectCallback<BaseModel<String>> callback);
}
