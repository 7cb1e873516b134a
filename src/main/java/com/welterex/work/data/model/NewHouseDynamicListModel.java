/*
 * Paged-list entry with bprice, create_date, name and title, all read-only Strings; bprice is
 * text, so numeric use needs parsing.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class NewHouseDynamicListModel extends BaseListPageModel<NewHouseDynamicListModel> {

    private String bprice;
    private String create_date;
    private String name;
    private String title;

    public String getBprice() {
        return bprice;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
