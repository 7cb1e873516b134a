/*
 * Paged-list report entry with a code, creation date and creator, cusName, HName and an int
 * flow_id.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class NewHouseReportListModel extends BaseListPageModel<NewHouseReportListModel> {

    private String code;
    private String create_date;
    private String create_user;
    private String cusName;
    /**
     * The only int here; it reads 0 when never set, which callers cannot tell apart from a real 0.
     */
    private int flow_id;
    /**
     * Upper-case name kept as is and returned by getHName; any mapping that matches on field names
     * must use HName exactly.
     */
    private String HName;

    public String getCode() {
        return code;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getCreate_user() {
        return create_user;
    }

    public String getCusName() {
        return cusName;
    }

    public int getFlow_id() {
        return flow_id;
    }

    public String getHName() {
        return HName;
    }
}
