/*
 * Holds seven String fields read through getters only. It extends BaseListPageModel with its own
 * type as the type argument, so anything that base class types by its parameter refers to this
 * class.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class CustomerKeepUpModel extends BaseListPageModel<CustomerKeepUpModel> {

    private String category;
    private String code;
    private String create_date;
    private String create_user;
    private String follow_content;
    private String followup_type;
    /**
     * u_Name keeps its mixed case, and its getter is getU_Name.
     */
    private String u_Name;

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getCreate_user() {
        return create_user;
    }

    public String getFollow_content() {
        return follow_content;
    }

    public String getFollowup_type() {
        return followup_type;
    }

    public String getU_Name() {
        return u_Name;
    }
}
