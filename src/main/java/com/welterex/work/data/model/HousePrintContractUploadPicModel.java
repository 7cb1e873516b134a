/*
 * Serializable carrier of an id, code, file path and house code, fixed at construction with no
 * setters.
 */
package com.welterex.work.data.model;

import java.io.Serializable;

public class HousePrintContractUploadPicModel implements Serializable {

    private String code;
    private String file_path;
    private String id;
    /**
     * Set by the constructor but, unlike the other three fields, exposed by no getter.
     */
    private String houseCode;

    /**
     * Argument order is id, code, file_path, houseCode, which differs from field order; all four
     * are Strings, so swapping two compiles without error.
     */
    public HousePrintContractUploadPicModel(String id, String code, String file_path, String houseCode) {
        this.id = id;
        this.code = code;
        this.file_path = file_path;
        this.houseCode = houseCode;
    }

    public String getCode() {
        return code;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getId() {
        return id;
    }
}
