/*
 * Loads the list of report replies through ReportApi and forwards the list or the failure to a
 * ReplyRecordView. loadReplyRecords passes this object as the callback, so each of the four
 * callback methods maps one outcome onto one view call, with no loading indicator.
 */
package com.welterex.work.management;

import com.welterex.work.platform.ReportApi;
import com.welterex.work.platform.ReportApiImpl;
import com.welterex.work.data.model.ReplyRecordListModel;
import com.welterex.work.base.ObjectCallback;

import java.util.List;
import java.util.Map;

public class ReplyRecordPresenterImpl implements ObjectCallback<List<ReplyRecordListModel>>, ReplyRecordPresenter {

    private ReplyRecordView view;
    private ReportApi service;

    public ReplyRecordPresenterImpl(ReplyRecordView view) {
        this.view = view;
        service = new ReportApiImpl();
    }


    @Override
    public void loadReplyRecords(Map<String, Object> map) {
        service.loadReportReplies(map, this);
    }

    @Override
    public void onSuccess(List<ReplyRecordListModel> model) {
        // The list is forwarded as received, with no null or empty check made here.
        view.showList(model);
    }

    @Override
    public void onFailure(String msg) {
        view.showListError(msg);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void onUnauthorized(String msg) {
        view.showError(msg);
    }
}
