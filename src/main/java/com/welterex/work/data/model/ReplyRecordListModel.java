package com.welterex.work.data.model;

/**
 * One reply entry: who replied as job_num_name, the reply text, and its date already formatted as
 * a String, so no date parsing happens here.
 */
public class ReplyRecordListModel {

    private String job_num_name;
    private String reply_contents;
    private String reply_date_str;

    public String getJob_num_name() {
        return job_num_name;
    }

    public String getReply_contents() {
        return reply_contents;
    }

    public String getReply_date_str() {
        return reply_date_str;
    }
}
