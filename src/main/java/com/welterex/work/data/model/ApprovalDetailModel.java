/*
 * Bean holding two lists: approval, of ApprovalInfo records, and approvalFlow, of ApprovalFlow
 * entries. Each list has a getter and setter that store and return the list reference unchanged.
 * Both nested types are non-static inner classes, so each instance belongs to an enclosing
 * ApprovalDetailModel. ApprovalInfo gathers many fields in blank-line-separated groups. A record
 * may fill only some of them, and the rest read as null for strings and 0 for ints. No method here
 * derives or converts a value.
 */
package com.welterex.work.data.model;

import java.util.List;

public class ApprovalDetailModel {

    /**
     * Null until setApproval is called. The getter hands back the same list, so changes made
     * through it are seen by every holder of this model.
     */
    private List<ApprovalInfo> approval;

    public List<ApprovalInfo> getApproval() {
        return approval;
    }

    /**
     * Stores the given reference as is, including null.
     */
    public void setApproval(List<ApprovalInfo> approval) {
        this.approval = approval;
    }

    /**
     * Independent of the approval list; null until setApprovalFlow is called.
     */
    private List<ApprovalFlow> approvalFlow;

    public List<ApprovalFlow> getApprovalFlow() {
        return approvalFlow;
    }

    public void setApprovalFlow(List<ApprovalFlow> approvalFlow) {
        this.approvalFlow = approvalFlow;
    }

    /**
     * Non-static inner class: code outside this model can only create one through an enclosing
     * instance, as in model.new ApprovalFlow().
     */
    public class ApprovalFlow {
        /**
         * Kept as a plain string; nothing here checks or resolves the path.
         */
        private String file_path;

        /**
         * approval_user and id are ints, so an absent value reads as 0 rather than null.
         */
        private int approval_user;
        private String name;
        private int id;

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        /**
         * Returns 0 when approval_user was never set.
         */
        public int getApproval_user() {
            return approval_user;
        }

        public void setApproval_user(int approval_user) {
            this.approval_user = approval_user;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }


    /**
     * Also a non-static inner class. Its fields sit in blank-line-separated groups, and each
     * getter returns its field exactly as stored.
     */
    public class ApprovalInfo {
        /**
         * Kept as a string, as bill_type is in ApplyListModel.
         */
        private String bill_type;
        /**
         * approval_id and id, declared further down, are separate ints; getId returns only id.
         */
        private int approval_id;
        /**
         * type_id is a string, while every other id field in this class is an int, so compare it
         * as text.
         */
        private String type_id;
        private String start_date;
        private String end_date;
        /**
         * days is a string, so any arithmetic on it needs parsing by the caller.
         */
        private String days;
        /**
         * prove_file_id is an int, separate from the file_path string below.
         */
        private int prove_file_id;
        private String reason;
        private String file_path;
        private String typename;
        private String user_num;

        /**
         * Old and new org and duty each have an int id plus a string name. Setting an id does not
         * update its name, and setting a name does not update its id.
         */
        private int old_org_id;
        private int old_duty_id;
        private int new_org_id;
        private int new_duty_id;
        private String old_org_name;
        private String old_duty_name;
        private String new_org_name;
        private String new_duty_name;

        /**
         * Contract dates are plain strings; no format is enforced here.
         */
        private String contract_start_date;
        private String contract_end_date;

        /**
         * duty_id sits beside dutyName here, and duty_name is a separate field in a later group.
         * getDutyName and getDuty_name read the two name fields independently.
         */
        private int duty_id;
        /**
         * connect_user is an int; connect_user_Name is held separately as a string.
         */
        private int connect_user;
        private String connect_user_Name;
        private String dutyName;

        /**
         * years and both wage values are strings, so comparing or subtracting them requires
         * parsing first.
         */
        private String years;
        private String now_wages;
        private String pre_wages;
        private String duty_name;

        /**
         * need_user_num and now_user_num are strings, while need_org_id is an int; need_org_name
         * is stored separately.
         */
        private String need_user_num;
        private int need_org_id;
        private String now_user_num;
        private String come_date;
        private String need_org_name;


        private int id;
        /**
         * buy_type and pay_type are ints; payname is a separate string that setPay_type leaves
         * unchanged.
         */
        private int buy_type;
        private String ok_date;
        private int pay_type;
        private String goods_name;
        /**
         * num and moneys are strings here, whereas ApplyListModel keeps num as an int.
         */
        private String num;
        private String unit;
        private String moneys;
        private String use_date;
        private String use_remarks;
        /**
         * Addresses and car_num are free-form strings with no checks.
         */
        private String start_addr;
        private String end_addr;
        private String car_num;
        private String payname;

        /**
         * Like every accessor in this class, this returns the field as stored; unlike
         * PageState.getText, it does not turn null into an empty string.
         */
        public String getBill_type() {
            return bill_type;
        }

        public void setBill_type(String bill_type) {
            this.bill_type = bill_type;
        }

        public int getApproval_id() {
            return approval_id;
        }

        public void setApproval_id(int approval_id) {
            this.approval_id = approval_id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        /**
         * Returns 0 when the field was never set, since it is an int.
         */
        public int getProve_file_id() {
            return prove_file_id;
        }

        public void setProve_file_id(int prove_file_id) {
            this.prove_file_id = prove_file_id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public int getOld_org_id() {
            return old_org_id;
        }

        public void setOld_org_id(int old_org_id) {
            this.old_org_id = old_org_id;
        }

        public int getOld_duty_id() {
            return old_duty_id;
        }

        public void setOld_duty_id(int old_duty_id) {
            this.old_duty_id = old_duty_id;
        }

        public int getNew_org_id() {
            return new_org_id;
        }

        public void setNew_org_id(int new_org_id) {
            this.new_org_id = new_org_id;
        }

        public int getNew_duty_id() {
            return new_duty_id;
        }

        public void setNew_duty_id(int new_duty_id) {
            this.new_duty_id = new_duty_id;
        }

        public String getOld_org_name() {
            return old_org_name;
        }

        public void setOld_org_name(String old_org_name) {
            this.old_org_name = old_org_name;
        }

        public String getOld_duty_name() {
            return old_duty_name;
        }

        public void setOld_duty_name(String old_duty_name) {
            this.old_duty_name = old_duty_name;
        }

        public String getNew_org_name() {
            return new_org_name;
        }

        public void setNew_org_name(String new_org_name) {
            this.new_org_name = new_org_name;
        }

        public String getNew_duty_name() {
            return new_duty_name;
        }

        public void setNew_duty_name(String new_duty_name) {
            this.new_duty_name = new_duty_name;
        }

        public String getContract_start_date() {
            return contract_start_date;
        }

        public void setContract_start_date(String contract_start_date) {
            this.contract_start_date = contract_start_date;
        }

        public String getContract_end_date() {
            return contract_end_date;
        }

        public void setContract_end_date(String contract_end_date) {
            this.contract_end_date = contract_end_date;
        }

        public int getDuty_id() {
            return duty_id;
        }

        public void setDuty_id(int duty_id) {
            this.duty_id = duty_id;
        }

        public int getConnect_user() {
            return connect_user;
        }

        public void setConnect_user(int connect_user) {
            this.connect_user = connect_user;
        }

        /**
         * The getter keeps the field's capital N in its name.
         */
        public String getConnect_user_Name() {
            return connect_user_Name;
        }

        public void setConnect_user_Name(String connect_user_Name) {
            this.connect_user_Name = connect_user_Name;
        }

        /**
         * Reads dutyName, not duty_name; getDuty_name below reads the other field.
         */
        public String getDutyName() {
            return dutyName;
        }

        public void setDutyName(String dutyName) {
            this.dutyName = dutyName;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getNow_wages() {
            return now_wages;
        }

        public void setNow_wages(String now_wages) {
            this.now_wages = now_wages;
        }

        public String getPre_wages() {
            return pre_wages;
        }

        public void setPre_wages(String pre_wages) {
            this.pre_wages = pre_wages;
        }

        /**
         * Reads duty_name, independently of dutyName above.
         */
        public String getDuty_name() {
            return duty_name;
        }

        public void setDuty_name(String duty_name) {
            this.duty_name = duty_name;
        }

        public String getNeed_user_num() {
            return need_user_num;
        }

        public void setNeed_user_num(String need_user_num) {
            this.need_user_num = need_user_num;
        }

        public int getNeed_org_id() {
            return need_org_id;
        }

        public void setNeed_org_id(int need_org_id) {
            this.need_org_id = need_org_id;
        }

        public String getNow_user_num() {
            return now_user_num;
        }

        public void setNow_user_num(String now_user_num) {
            this.now_user_num = now_user_num;
        }

        public String getCome_date() {
            return come_date;
        }

        public void setCome_date(String come_date) {
            this.come_date = come_date;
        }

        public String getNeed_org_name() {
            return need_org_name;
        }

        public void setNeed_org_name(String need_org_name) {
            this.need_org_name = need_org_name;
        }

        /**
         * Returns only id; approval_id has its own getter.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBuy_type() {
            return buy_type;
        }

        public void setBuy_type(int buy_type) {
            this.buy_type = buy_type;
        }

        public String getOk_date() {
            return ok_date;
        }

        public void setOk_date(String ok_date) {
            this.ok_date = ok_date;
        }

        /**
         * Returns the raw int; payname is read separately through getPayname.
         */
        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Returned as the stored string, with no number formatting applied.
         */
        public String getMoneys() {
            return moneys;
        }

        public void setMoneys(String moneys) {
            this.moneys = moneys;
        }

        public String getUse_date() {
            return use_date;
        }

        public void setUse_date(String use_date) {
            this.use_date = use_date;
        }

        public String getUse_remarks() {
            return use_remarks;
        }

        public void setUse_remarks(String use_remarks) {
            this.use_remarks = use_remarks;
        }

        public String getStart_addr() {
            return start_addr;
        }

        public void setStart_addr(String start_addr) {
            this.start_addr = start_addr;
        }

        public String getEnd_addr() {
            return end_addr;
        }

        public void setEnd_addr(String end_addr) {
            this.end_addr = end_addr;
        }

        public String getCar_num() {
            return car_num;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public String getPayname() {
            return payname;
        }

        public void setPayname(String payname) {
            this.payname = payname;
        }
    }
}
