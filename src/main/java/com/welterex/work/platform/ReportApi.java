/*
 * Declares the callback-based work report operations: listing report platforms, listing reports
 * and their replies, and saving a reply or a report. Each delivers its result only through
 * ObjectCallback.
 */
package com.welterex.work.platform;

import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.ReplyRecordListModel;
import com.welterex.work.data.model.ReportListModel;
import com.welterex.work.data.model.ReportPlatformListModel;
import com.welterex.work.data.model.base.BaseModel;

import java.util.List;
import java.util.Map;

/**
 * saveReportReply alone takes plain strings instead of a map; ReportApiImpl wraps them into
 * infor_id and contents keys.
 */
public interface ReportApi {

    /**
     * 获取工作汇报平台列表
     */
    public void getReportPlatformList(ObjectCallback<List<ReportPlatformListModel>> callback);
    /**
     * 汇报列表
     */
    public void loadReportList(Map<String, Object> params,ObjectCallback<ReportListModel> callback);

    /**
     * 汇报回复定列表
     */
    public void loadReportReplies(Map<String, Object> params,ObjectCallback<List<ReplyRecordListModel>> callback);

    /**
     * 保存工作回复
     */
    public void saveReportReply(String infor_id, String contents,ObjectCallback<BaseModel<String>> callback);

    /**
     * 保存工作汇报
     */
    public void saveReportInfo(Map<String, Object> params,ObjectCallback<BaseModel<String>> callback);
}
