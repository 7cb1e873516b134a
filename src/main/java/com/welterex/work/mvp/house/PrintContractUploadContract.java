package com.welterex.work.mvp.house;

import java.io.File;

/**
 * Adds a photo to a signed contract (contract code, house code) and deletes one by its id.
 */
public interface PrintContractUploadContract {
    void uploadPic(String code, String houseCode, File file);

    void deletePic(String code, String id);
}
