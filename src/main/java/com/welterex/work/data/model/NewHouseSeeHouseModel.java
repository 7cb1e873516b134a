/*
 * Paged-list entry with create_date, dicName, is_checked, see_content and see_user_name, all
 * read-only Strings.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class NewHouseSeeHouseModel extends BaseListPageModel<NewHouseSeeHouseModel> {

    private String create_date;
    private String dicName;
    /**
     * A String, not a boolean, so callers compare its text rather than test it directly, and they
     * must handle null.
     */
    private String is_checked;
    private String see_content;
    private String see_user_name;

    public String getCreate_date() {
        return create_date;
    }

    public String getDicName() {
        return dicName;
    }

    public String getIs_checked() {
        return is_checked;
    }

    public String getSee_content() {
        return see_content;
    }

    public String getSee_user_name() {
        return see_user_name;
    }
}
