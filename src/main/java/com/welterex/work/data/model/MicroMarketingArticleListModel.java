package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class MicroMarketingArticleListModel extends BaseListPageModel<MicroMarketingArticleListModel> {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
