/*
 * Flat data holder for one deal record, with no base class and no behaviour beyond accessors. It
 * defines no equals or hashCode, so two instances compare by identity. Every field has a getter
 * and setter that store or return the value unchanged, with no validation, trimming or conversion.
 * All values except is_assess are Strings, including amounts, dates and flags. Any caller doing
 * arithmetic or date handling must parse them and cope with null, which each String field holds
 * until its setter runs.
 */
package com.welterex.work.data.model;

/**
 * Fields are grouped by subject, while the accessors below follow a different order, so look
 * fields up by name rather than by position.
 */
public class BargainDetailModel {

    /**
     * The only primitive field, so it defaults to false rather than null.
     */
    private boolean is_assess;
    /**
     * The s-prefixed group mirrors the b-prefixed group below field for field: name, tel, card,
     * commision with its zk1 and zk2 variants, and deposit.
     */
    private String sname;
    private String stel;
    private String scard;
    private String scommision;
    private String scommision_zk1;
    private String scommision_zk2;
    private String sdeposit;
    /**
     * Same shape as the s-prefixed group, plus baddr, which has no s-prefixed counterpart.
     */
    private String bname;
    private String bcard;
    private String btel;
    private String bcommision;
    private String bcommision_zk1;
    private String bcommision_zk2;
    private String bdeposit;
    private String assess_company;
    /**
     * assess_date and assess_date_str are independent fields; setting one leaves the other as it
     * was, and the same holds for contract_date and contract_date_str.
     */
    private String assess_date;
    private String assess_date_str;
    /**
     * Money-like values such as assess_money, loan_money and frozen_money are text, and nothing
     * here turns null or an empty string into zero.
     */
    private String assess_money;
    private String loan_money;
    private String frozen_money;
    private String bear_company;
    private String dec_mode;
    private String contract_date_str;
    private String contract_date;
    private String baddr;
    private String bill_type;
    /**
     * Spelled transfer_stauts_str in both the field and its accessors, so any name-based mapping
     * must use this exact spelling.
     */
    private String transfer_stauts_str;
    /**
     * bill_type and bill_type_str, like the other plain and _str pairs in this class, are stored
     * side by side with no link between them.
     */
    private String bill_type_str;
    private String code;

    private String status_name;
    /**
     * agency_user and bargain_user each have a _str partner; the four are set one by one and never
     * copied into each other.
     */
    private String agency_user;
    private String bargain_user;
    private String agency_user_str;
    private String bargain_user_str;

    private String signer_user_str;
    private String transfer_str;
    private String penny_str;
    private String sellover_str;
    /**
     * The zk1 and zk2 variants of loan_agency_money follow the same naming as the commision fields
     * and are likewise plain strings with no computed relation to the base value.
     */
    private String loan_agency_money;
    private String loan_agency_money_zk1;
    private String loan_agency_money_zk2;
    private String agency_money;
    private String assess_str;
    private String create_date_str;
    /**
     * house_addr and baddr are separate fields; nothing here fills one from the other.
     */
    private String house_addr;

    /**
     * Although plural, splited_model_ids is one String; unlike the comma-joined fields of
     * ApprovalListModel, nothing here splits it.
     */
    private String splited_model_ids;
    private String flow_model;
    /**
     * remarks and balance_remarks are independent free-text fields, and no length limit is
     * enforced here.
     */
    private String remarks;
    private String balance_remarks;
    private String house_id;
    private String contract_org;
    private String contract_org_str;
    private String contract_user_str;
    private String contract_user;
    private String pay_type;
    private String pay_type_str;
    private String cus_source;
    private String cus_source_str;
    /**
     * customer_id and customer_id_str follow the same plain and _str pattern; the class never
     * checks that they agree.
     */
    private String customer_id;
    private String customer_id_str;
    private String buy_price;
    private String area;
    /**
     * can_update is a String rather than a boolean, so checks on it must compare text, and it
     * stays null until set.
     */
    private String can_update;
    private String create_job_num_name;
    private String housedic_name;
    private String kaipiao_date_str;
    private String daoyong_date_str;
    private String com_points;
    private String join_fee;
    private String developer_name;
    private String developer_tel;
    private String join_obj;
    /**
     * house_code_str has no plain house_code field in this class, so it is the only house code
     * value kept.
     */
    private String house_code_str;
    private String property_type;

    public String getJoin_obj() {
        return join_obj;
    }

    public void setJoin_obj(String join_obj) {
        this.join_obj = join_obj;
    }

    public String getDeveloper_tel() {
        return developer_tel;
    }

    public void setDeveloper_tel(String developer_tel) {
        this.developer_tel = developer_tel;
    }

    public String getBaddr() {
        return baddr;
    }

    public void setBaddr(String baddr) {
        this.baddr = baddr;
    }

    public String getBill_type() {
        return bill_type;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
    }

    public String getTransfer_stauts_str() {
        return transfer_stauts_str;
    }

    public void setTransfer_stauts_str(String transfer_stauts_str) {
        this.transfer_stauts_str = transfer_stauts_str;
    }

    public String getBill_type_str() {
        return bill_type_str;
    }

    public void setBill_type_str(String bill_type_str) {
        this.bill_type_str = bill_type_str;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the raw contract_date text; the _str form comes from getContract_date_str, which is
     * filled separately.
     */
    public String getContract_date() {
        return contract_date;
    }

    public void setContract_date(String contract_date) {
        this.contract_date = contract_date;
    }

    /**
     * contract_org, contract_user and their _str forms are four separate values with no link kept
     * between them.
     */
    public String getContract_org() {
        return contract_org;
    }

    public void setContract_org(String contract_org) {
        this.contract_org = contract_org;
    }

    public String getContract_org_str() {
        return contract_org_str;
    }

    public void setContract_org_str(String contract_org_str) {
        this.contract_org_str = contract_org_str;
    }

    public String getContract_user_str() {
        return contract_user_str;
    }

    public void setContract_user_str(String contract_user_str) {
        this.contract_user_str = contract_user_str;
    }

    public String getContract_user() {
        return contract_user;
    }

    public void setContract_user(String contract_user) {
        this.contract_user = contract_user;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type_str() {
        return pay_type_str;
    }

    public void setPay_type_str(String pay_type_str) {
        this.pay_type_str = pay_type_str;
    }

    public String getHouse_code_str() {
        return house_code_str;
    }

    public void setHouse_code_str(String house_code_str) {
        this.house_code_str = house_code_str;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    /**
     * buy_price and area are returned as stored strings; parsing them, for example into numbers
     * for a per-area price, is left to the caller.
     */
    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHouse_addr() {
        return house_addr;
    }

    public void setHouse_addr(String house_addr) {
        this.house_addr = house_addr;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getAgency_user_str() {
        return agency_user_str;
    }

    public void setAgency_user_str(String agency_user_str) {
        this.agency_user_str = agency_user_str;
    }

    public String getBargain_user_str() {
        return bargain_user_str;
    }

    public void setBargain_user_str(String bargain_user_str) {
        this.bargain_user_str = bargain_user_str;
    }

    public String getBargain_user() {
        return bargain_user;
    }

    public void setBargain_user(String bargain_user) {
        this.bargain_user = bargain_user;
    }

    public String getAgency_user() {
        return agency_user;
    }

    public void setAgency_user(String agency_user) {
        this.agency_user = agency_user;
    }

    public String getSigner_user_str() {
        return signer_user_str;
    }

    public void setSigner_user_str(String signer_user_str) {
        this.signer_user_str = signer_user_str;
    }

    /**
     * transfer_str, penny_str and sellover_str have no plain partner fields, so each is the only
     * value kept for its subject.
     */
    public String getTransfer_str() {
        return transfer_str;
    }

    public void setTransfer_str(String transfer_str) {
        this.transfer_str = transfer_str;
    }

    public String getPenny_str() {
        return penny_str;
    }

    public void setPenny_str(String penny_str) {
        this.penny_str = penny_str;
    }

    public String getSellover_str() {
        return sellover_str;
    }

    public void setSellover_str(String sellover_str) {
        this.sellover_str = sellover_str;
    }

    public String getLoan_agency_money() {
        return loan_agency_money;
    }

    public void setLoan_agency_money(String loan_agency_money) {
        this.loan_agency_money = loan_agency_money;
    }

    public String getLoan_agency_money_zk1() {
        return loan_agency_money_zk1;
    }

    public void setLoan_agency_money_zk1(String loan_agency_money_zk1) {
        this.loan_agency_money_zk1 = loan_agency_money_zk1;
    }

    public String getLoan_agency_money_zk2() {
        return loan_agency_money_zk2;
    }

    public void setLoan_agency_money_zk2(String loan_agency_money_zk2) {
        this.loan_agency_money_zk2 = loan_agency_money_zk2;
    }

    public String getAgency_money() {
        return agency_money;
    }

    public void setAgency_money(String agency_money) {
        this.agency_money = agency_money;
    }

    /**
     * assess_str is stored apart from the boolean is_assess; setting one does not change the
     * other.
     */
    public String getAssess_str() {
        return assess_str;
    }

    public void setAssess_str(String assess_str) {
        this.assess_str = assess_str;
    }

    public String getCus_source() {
        return cus_source;
    }

    public void setCus_source(String cus_source) {
        this.cus_source = cus_source;
    }

    public String getCus_source_str() {
        return cus_source_str;
    }

    public void setCus_source_str(String cus_source_str) {
        this.cus_source_str = cus_source_str;
    }

    public String getSplited_model_ids() {
        return splited_model_ids;
    }

    public void setSplited_model_ids(String splited_model_ids) {
        this.splited_model_ids = splited_model_ids;
    }

    /**
     * flow_model is opaque text to this class; nothing here reads or interprets it.
     */
    public String getFlow_model() {
        return flow_model;
    }

    public void setFlow_model(String flow_model) {
        this.flow_model = flow_model;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBalance_remarks() {
        return balance_remarks;
    }

    public void setBalance_remarks(String balance_remarks) {
        this.balance_remarks = balance_remarks;
    }

    /**
     * Getters for the s-prefixed group start here; their b-prefixed counterparts begin at
     * getBname.
     */
    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getStel() {
        return stel;
    }

    public void setStel(String stel) {
        this.stel = stel;
    }

    public String getScard() {
        return scard;
    }

    public void setScard(String scard) {
        this.scard = scard;
    }

    public String getScommision() {
        return scommision;
    }

    public void setScommision(String scommision) {
        this.scommision = scommision;
    }

    public String getScommision_zk1() {
        return scommision_zk1;
    }

    public void setScommision_zk1(String scommision_zk1) {
        this.scommision_zk1 = scommision_zk1;
    }

    public String getScommision_zk2() {
        return scommision_zk2;
    }

    public void setScommision_zk2(String scommision_zk2) {
        this.scommision_zk2 = scommision_zk2;
    }

    public String getSdeposit() {
        return sdeposit;
    }

    public void setSdeposit(String sdeposit) {
        this.sdeposit = sdeposit;
    }

    public String getCustomer_id_str() {
        return customer_id_str;
    }

    public void setCustomer_id_str(String customer_id_str) {
        this.customer_id_str = customer_id_str;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    /**
     * Does not update customer_id_str, so set both when they must stay in step.
     */
    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getBcard() {
        return bcard;
    }

    public void setBcard(String bcard) {
        this.bcard = bcard;
    }

    public String getBtel() {
        return btel;
    }

    public void setBtel(String btel) {
        this.btel = btel;
    }

    public String getBcommision() {
        return bcommision;
    }

    public void setBcommision(String bcommision) {
        this.bcommision = bcommision;
    }

    public String getBcommision_zk1() {
        return bcommision_zk1;
    }

    public void setBcommision_zk1(String bcommision_zk1) {
        this.bcommision_zk1 = bcommision_zk1;
    }

    public String getBcommision_zk2() {
        return bcommision_zk2;
    }

    public void setBcommision_zk2(String bcommision_zk2) {
        this.bcommision_zk2 = bcommision_zk2;
    }

    /**
     * Paired with getSdeposit; the two deposits are stored apart and never summed here.
     */
    public String getBdeposit() {
        return bdeposit;
    }

    public void setBdeposit(String bdeposit) {
        this.bdeposit = bdeposit;
    }

    public String getAssess_company() {
        return assess_company;
    }

    public void setAssess_company(String assess_company) {
        this.assess_company = assess_company;
    }

    /**
     * Named isIs_assess, so code that derives property names from getters sees the property as
     * is_assess.
     */
    public boolean isIs_assess() {
        return is_assess;
    }

    /**
     * Takes a primitive boolean, so null cannot be stored, and a value that was never set reads as
     * false.
     */
    public void setIs_assess(boolean is_assess) {
        this.is_assess = is_assess;
    }

    public String getAssess_date() {
        return assess_date;
    }

    public void setAssess_date(String assess_date) {
        this.assess_date = assess_date;
    }

    public String getAssess_money() {
        return assess_money;
    }

    public void setAssess_money(String assess_money) {
        this.assess_money = assess_money;
    }

    public String getLoan_money() {
        return loan_money;
    }

    public void setLoan_money(String loan_money) {
        this.loan_money = loan_money;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public String getBear_company() {
        return bear_company;
    }

    public void setBear_company(String bear_company) {
        this.bear_company = bear_company;
    }

    public String getDec_mode() {
        return dec_mode;
    }

    public void setDec_mode(String dec_mode) {
        this.dec_mode = dec_mode;
    }

    public String getContract_date_str() {
        return contract_date_str;
    }

    public void setContract_date_str(String contract_date_str) {
        this.contract_date_str = contract_date_str;
    }

    public String getAssess_date_str() {
        return assess_date_str;
    }

    public void setAssess_date_str(String assess_date_str) {
        this.assess_date_str = assess_date_str;
    }

    public String getCreate_job_num_name() {
        return create_job_num_name;
    }

    public void setCreate_job_num_name(String create_job_num_name) {
        this.create_job_num_name = create_job_num_name;
    }

    /**
     * Returns null if setCan_update was never called, so string comparisons should be null-safe,
     * for example by calling equals on a literal.
     */
    public String getCan_update() {
        return can_update;
    }

    public void setCan_update(String can_update) {
        this.can_update = can_update;
    }

    public String getCreate_date_str() {
        return create_date_str;
    }

    /**
     * Accepts any text, including null or an empty string; no format is checked.
     */
    public void setCreate_date_str(String create_date_str) {
        this.create_date_str = create_date_str;
    }

    public String getHousedic_name() {
        return housedic_name;
    }

    public void setHousedic_name(String housedic_name) {
        this.housedic_name = housedic_name;
    }

    /**
     * property_type has no _str partner, unlike pay_type and cus_source.
     */
    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    /**
     * kaipiao_date_str and daoyong_date_str exist only in _str form, with no raw date field beside
     * them.
     */
    public String getKaipiao_date_str() {
        return kaipiao_date_str;
    }

    public void setKaipiao_date_str(String kaipiao_date_str) {
        this.kaipiao_date_str = kaipiao_date_str;
    }

    public String getDaoyong_date_str() {
        return daoyong_date_str;
    }

    public void setDaoyong_date_str(String daoyong_date_str) {
        this.daoyong_date_str = daoyong_date_str;
    }

    /**
     * com_points and join_fee are text like the other amounts; no rounding or unit handling is
     * applied.
     */
    public String getCom_points() {
        return com_points;
    }

    public void setCom_points(String com_points) {
        this.com_points = com_points;
    }

    public String getJoin_fee() {
        return join_fee;
    }

    public void setJoin_fee(String join_fee) {
        this.join_fee = join_fee;
    }

    /**
     * developer_name and developer_tel are read and written independently; the class does not
     * require both to be set together.
     */
    public String getDeveloper_name() {
        return developer_name;
    }

    public void setDeveloper_name(String developer_name) {
        this.developer_name = developer_name;
    }
}
