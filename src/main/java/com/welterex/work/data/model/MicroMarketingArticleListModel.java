/*
 * Paged-list article entry with id, url, title, img and create_date, all read-only Strings that
 * stay null until filled; create_date is text, not a parsed date.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class MicroMarketingArticleListModel extends BaseListPageModel<MicroMarketingArticleListModel> {

    private String id;
    private String url;
    private String title;
    private String img;
    private String create_date;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getCreate_date() {
        return create_date;
    }
}
