/*
 * Page and row of reports: the inherited data list holds ReportListModel items, each with an id,
 * author fields, contents, a date string and reply information.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class ReportListModel extends BaseListPageModel<ReportListModel> {

    /**
     * can_reply and reply_count are ints; both read 0 if the server omits them, so a missing value
     * cannot be told apart from an explicit 0.
     */
    private int can_reply;
    private String contents;
    private String create_date_str;
    private String id;
    private String job_num_name;
    private String name;
    private int reply_count;

    public int getCan_reply() {
        return can_reply;
    }

    public String getContents() {
        return contents;
    }

    public String getCreate_date_str() {
        return create_date_str;
    }

    public String getId() {
        return id;
    }

    public String getJob_num_name() {
        return job_num_name;
    }

    public String getName() {
        return name;
    }

    public int getReply_count() {
        return reply_count;
    }
}
