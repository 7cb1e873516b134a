/*
 * Declares four image operations for a house: saving image data, deleting an image by id, and two
 * multi-file uploads keyed by house id and type, all reporting a BaseModel of String.
 */
package com.welterex.work.api.house;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.MobileUpSavaImg;
import com.welterex.work.data.model.base.BaseModel;

import java.io.File;
import java.util.List;

public interface HouseImageApi {
    void saveHouseImage(MobileUpSavaImg img, ObjectCallback<BaseModel<String>> callback);

    void deleteHouseImage(String id, ObjectCallback<BaseModel<String>> callback);

    /**
     * 上传图片接口
     */
    void uploadImages(String houseId, String type, List<File> files, ObjectCallback<BaseModel<String>> callback);

    /**
     * 上传全部图片接口
     */
    void uploadAllImages(String houseId, String type, List<File> files, ObjectCallback<BaseModel<String>> callback);
}
