/*
 * Carries thirty-eight String fields, read through getters only, with no setters, constructor or
 * logic. Nothing in the class assigns a field, so each getter returns null unless the fields are
 * filled from outside, for example by reflection. Every value stays text, including numbers, dates
 * and flag-like fields, and callers must parse it themselves.
 */
package com.welterex.work.data.model;

public class CustomerDetailModel {

    private String buy_intention;
    private String category;
    /**
     * create_date is plain text rather than a date type, so sorting or formatting by it needs
     * parsing first, and null is possible.
     */
    private String create_date;
    private String create_user_name;
    private String demand;
    private String duty_name;
    private String entrust_mode;
    private String from_source;
    /**
     * is_public is a String, not a boolean, so a test on it must compare text and treat null as a
     * separate case.
     */
    private String is_public;
    private String level_id;
    private String name;
    private String need_addr;
    /**
     * need_hall and need_hall_name are kept side by side, as are need_room and need_room_name, and
     * the class never derives one from the other.
     */
    private String need_hall;
    private String need_hall_name;
    /**
     * need_minarea/need_maxarea, need_minfloor/need_maxfloor and need_minprice/need_maxprice are
     * three pairs of bounds held as text. Nothing here checks that a min is at most its max, so a
     * filter built from them must parse both values and handle null or blank.
     */
    private String need_maxarea;
    private String need_maxfloor;
    private String need_maxprice;
    private String need_minarea;
    private String need_minfloor;
    private String need_minprice;
    private String need_region;
    /**
     * need_region1 is a separate field from need_region, and the same holds for need_renovation1
     * and need_use1. The class keeps no link between a field and its "1" partner.
     */
    private String need_region1;
    private String need_renovation;
    private String need_renovation1;
    private String need_room;
    private String need_room_name;
    private String need_use;
    private String need_use1;
    private String now_live;
    private String owner_user_name;
    private String pay_mode;
    private String paycommion_mode;
    /**
     * QQ is the only upper-case field name, and its getter is getQQ.
     */
    private String QQ;
    /**
     * The field and its getter both use the spelling reamarks, so renaming one without the other
     * breaks the pairing.
     */
    private String reamarks;
    private String salesphase;
    private String sex;
    private String status;
    private String wx;

    /**
     * Each getter returns its field as stored, with no default, trimming or conversion, so null
     * passes straight through.
     */
    public String getBuy_intention() {
        return buy_intention;
    }

    public String getCategory() {
        return category;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public String getDemand() {
        return demand;
    }

    public String getDuty_name() {
        return duty_name;
    }

    public String getEntrust_mode() {
        return entrust_mode;
    }

    public String getFrom_source() {
        return from_source;
    }

    public String getIs_public() {
        return is_public;
    }

    public String getLevel_id() {
        return level_id;
    }

    public String getName() {
        return name;
    }

    public String getNeed_addr() {
        return need_addr;
    }

    public String getNeed_hall() {
        return need_hall;
    }

    public String getNeed_hall_name() {
        return need_hall_name;
    }

    public String getNeed_maxarea() {
        return need_maxarea;
    }

    public String getNeed_maxfloor() {
        return need_maxfloor;
    }

    public String getNeed_maxprice() {
        return need_maxprice;
    }

    public String getNeed_minarea() {
        return need_minarea;
    }

    public String getNeed_minfloor() {
        return need_minfloor;
    }

    public String getNeed_minprice() {
        return need_minprice;
    }

    public String getNeed_region() {
        return need_region;
    }

    public String getNeed_region1() {
        return need_region1;
    }

    public String getNeed_renovation() {
        return need_renovation;
    }

    public String getNeed_renovation1() {
        return need_renovation1;
    }

    public String getNeed_room() {
        return need_room;
    }

    public String getNeed_room_name() {
        return need_room_name;
    }

    public String getNeed_use() {
        return need_use;
    }

    public String getNeed_use1() {
        return need_use1;
    }

    public String getNow_live() {
        return now_live;
    }

    public String getOwner_user_name() {
        return owner_user_name;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public String getPaycommion_mode() {
        return paycommion_mode;
    }

    public String getQQ() {
        return QQ;
    }

    public String getReamarks() {
        return reamarks;
    }

    public String getSalesphase() {
        return salesphase;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getWx() {
        return wx;
    }
}
