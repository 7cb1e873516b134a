/*
 * Paged-list item carrying a file path and an id, both read-only Strings that stay null until
 * filled.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class HousePrintContractPicFileModel extends BaseListPageModel<HousePrintContractPicFileModel> {

    private String file_path;
    private String id;

    public String getFile_path() {
        return file_path;
    }

    public String getId() {
        return id;
    }
}
