package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

/**
 * Page and row of sign records: address, creation date, remarks and sign type name, all as text;
 * the inherited data list holds rows of this same class.
 */
public class SignListModel extends BaseListPageModel<SignListModel> {

    private String addr;
    private String create_date;
    private String remarks;
    private String sign_type_name;

    public String getAddr() {
        return addr;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSign_type_name() {
        return sign_type_name;
    }
}
