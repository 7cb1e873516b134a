/*
 * Holds one approval record from a paged list and expands its comma-joined per-approver strings
 * into a list of step records. getWaitApprovalRecordListModelList builds that list on first use by
 * calling generateWaitApprovalRecordListModel. That method reads userIds, userNames,
 * report_reason, approval_dates, file_paths, current_index, status and apply_content, so all of
 * them must be set first. The result is cached in waitApprovalRecordListModelList, so later
 * changes to the source fields show up only after the list is set to null or regenerated.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

import java.util.ArrayList;
import java.util.List;

public class ApprovalListModel extends BaseListPageModel<ApprovalListModel>{
    private String userName;
    private String typeName;
    private String org_name;
    private String apply_date;
    private String contents;
    private String id;
    private String bill_type;
    private String status;
    private String _status;
    private String userIds;
    private String userNames;
    private String file_paths;
    private String report_reason;
    private String apply_content;
    private boolean isMy;
    private boolean isLast;
    private String  approval_dates;
    /**
     * Compared as current_index-1 against zero-based positions, so a value of 2 marks the second
     * split entry as the current step.
     */
    private int current_index;
    private List<WaitApprovalRecordListModel> waitApprovalRecordListModelList;
    private boolean isOpen;

    private String reason;
    private String begDate;
    private String endDate;


    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getApply_date() {
        return apply_date;
    }

    public void setApply_date(String apply_date) {
        this.apply_date = apply_date;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBill_type() {
        return bill_type;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
    }

    public String get_status() {
        return _status;
    }

    public void set_status(String _status) {
        this._status = _status;
    }

    public int getCurrent_index() {
        return current_index;
    }

    public void setCurrent_index(int current_index) {
        this.current_index = current_index;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getFile_paths() {
        return file_paths;
    }

    public void setFile_paths(String file_paths) {
        this.file_paths = file_paths;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public String getReport_reason() {
        return report_reason;
    }

    public void setReport_reason(String report_reason) {
        this.report_reason = report_reason;
    }

    public String getApply_content() {
        return apply_content;
    }

    public void setApply_content(String apply_content) {
        this.apply_content = apply_content;
    }

    public boolean getIsMy() {
        return isMy;
    }

    public void setIsMy(boolean my) {
        isMy = my;
    }

    public boolean getIsLast() {
        return isLast;
    }

    public void setIsLast(boolean last) {
        isLast = last;
    }

    public String getApproval_dates() {
        return approval_dates;
    }

    public void setApproval_dates(String approval_dates) {
        this.approval_dates = approval_dates;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getBegDate() {
        return begDate;
    }

    public void setBegDate(String begDate) {
        this.begDate = begDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Builds the list only while the field is null; once built, the same list is returned even if
     * the source strings change.
     */
    public List<WaitApprovalRecordListModel> getWaitApprovalRecordListModelList() {
        if(waitApprovalRecordListModelList == null){
            generateWaitApprovalRecordListModel();
        }
        return waitApprovalRecordListModelList;
    }

    /**
     * Passing null here makes the next get rebuild the list from the current field values.
     */
    public void setWaitApprovalRecordListModelList(List<WaitApprovalRecordListModel> waitApprovalRecordListModelList) {
        this.waitApprovalRecordListModelList = waitApprovalRecordListModelList;
    }
    /**
     * Rebuilds the list from scratch and replaces any earlier one. Example with userIds "a,b,c",
     * current_index 2 and status "nopass": a gets "report" with report_reason element 1, b gets
     * "nopass" with apply_content, c gets "undo", and the finished list reads c, b, a.
     */
    public void  generateWaitApprovalRecordListModel(){
        waitApprovalRecordListModelList  = new ArrayList<>();
        // All five source strings must be non-null here, since split is called on each one without
        // a check.
        String[] userIds_arr = userIds.split(",");
        String[] userNames_arr = userNames.split(",");
        String[] report_reason_arr = report_reason.split(",");
        // String.split drops trailing empty entries, so "x,," yields one element. userNames and
        // approval_dates must still have at least as many elements as userIds, because both are
        // indexed by i directly.
        String[] approval_dates_arr = approval_dates.split(",");
        String[] file_paths_arr = file_paths.split(",");


        for (int i = 0; i < userIds_arr.length; i++) {
            WaitApprovalRecordListModel m = new  WaitApprovalRecordListModel();
            // Steps before the current one are marked "report"; with current_index 0 or 1 no step
            // lands here.
            if(i < current_index-1){
                // report_reason is read one position ahead, so its element 0 is never used, and a
                // step whose i+1 is past the end keeps a null content.
                if( i + 1 < report_reason_arr.length)
                    m.setContent(report_reason_arr[i+1]);
                m.setStatus("report");
            }
            else if(i == current_index-1){
                if("nopass".equals(status) || "pass".equals(status)) {
                    if ("nopass".equals(status))
                        m.setContent(apply_content);
                    m.setStatus(status);
                }
            }else{
                m.setStatus("undo");
            }
            m.setUserName(userNames_arr[i]);
            m.setUserId(userIds_arr[i]);
            m.setDate(approval_dates_arr[i]);
            // Steps beyond the end of file_paths keep a null url.
            if(!(i >= file_paths_arr.length))
                m.setUrl(file_paths_arr[i]);
            // Inserting at index 0 reverses the order, so the last userIds entry comes first in
            // the list.
            waitApprovalRecordListModelList.add(0,m);
        }
    }
    /**
     * Non-static inner class, so each instance is tied to an enclosing ApprovalListModel;
     * generateWaitApprovalRecordListModel creates them against this.
     */
    public class WaitApprovalRecordListModel{
        private String userName;
        private String userId;
        private String status;
        private String content;
        private String date;
        private String url;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
