/*
 * Carries one entry of a customer list as plain fields with getters and setters, and packs it into
 * an Android Parcel so it can be handed between components. writeToParcel and the Parcel
 * constructor walk every declared field in the same order, and CREATOR routes unmarshalling back
 * into that constructor, so the two sequences are a matched pair that must always be edited
 * together. Most values, including prices, areas and floors, are kept as text and never parsed;
 * only level_id, xdNum and seeNum are ints. The class passes itself as the type argument of
 * BaseListPageModel.
 */
package com.welterex.work.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welterex.work.data.model.base.BaseListPageModel;

/**
 * 客源列表
 */
public final class CustomerListModel extends BaseListPageModel<CustomerListModel> implements Parcelable {

    /**
     * With the no-arg constructor every String field starts as null and every int as 0;
     * Parcel.writeString and readString carry null through unchanged, so a value never set stays
     * null after a round trip.
     */
    private String id;
    private String name;
    private String top_date2;
    private String top_date;

    public String getTags_name() {
        return tags_name;
    }

    public void setTags_name(String tags_name) {
        this.tags_name = tags_name;
    }

    /**
     * Declared below its accessors; where a field sits in the class has no effect on the parcel
     * layout, which follows only the order of calls in writeToParcel and the Parcel constructor.
     */
    private String tags_name;
    private String is_public;
    private String tags;
    /**
     * level_id is an int while s_level_id further down is a String, so they use writeInt and
     * writeString respectively; changing either type means changing both the write and the
     * matching read at the same position.
     */
    private int level_id;
    private String need_region2;
    private String need_minfloor;
    private String need_maxfloor;
    private String need_renovation;
    private String need_use;
    private String need_room;
    /**
     * need_room_name and need_room are stored independently, as are need_hall_name and need_hall;
     * setting one never updates its partner.
     */
    private String need_room_name;
    private String need_hall;
    private String need_hall_name;
    /**
     * Each range is stored as separate min and max strings; nothing here checks that they hold
     * numbers or that min is not above max, so whatever a setter receives is stored as given.
     */
    private String need_minarea;
    private String need_maxarea;
    private String need_minprice;
    private String need_maxprice;
    private String s_category;
    private String code;
    private String s_status;
    private String s_is_public;
    private String s_level_id;
    private String need_region;
    private String need_price;
    private String create_date;
    private String user_name;
    private String owner_phone;
    private String from_source;
    private String reamarks;
    private String sike;
    private String last_see_date;
    private String last_followup_date;
    private int xdNum;

    public int getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(int seeNum) {
        this.seeNum = seeNum;
    }

    /**
     * Like xdNum, an int that reads 0 until set, so an unset count and a real zero look the same.
     */
    private int seeNum;
    private String org_name;
    private String sex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTop_date2() {
        return top_date2;
    }

    public void setTop_date2(String top_date2) {
        this.top_date2 = top_date2;
    }

    public String getTop_date() {
        return top_date;
    }

    public void setTop_date(String top_date) {
        this.top_date = top_date;
    }

    public String getIs_public() {
        return is_public;
    }

    public void setIs_public(String is_public) {
        this.is_public = is_public;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getNeed_region2() {
        return need_region2;
    }

    public void setNeed_region2(String need_region2) {
        this.need_region2 = need_region2;
    }

    public String getNeed_minfloor() {
        return need_minfloor;
    }

    public void setNeed_minfloor(String need_minfloor) {
        this.need_minfloor = need_minfloor;
    }

    public String getNeed_maxfloor() {
        return need_maxfloor;
    }

    public void setNeed_maxfloor(String need_maxfloor) {
        this.need_maxfloor = need_maxfloor;
    }

    public String getNeed_renovation() {
        return need_renovation;
    }

    public void setNeed_renovation(String need_renovation) {
        this.need_renovation = need_renovation;
    }

    public String getNeed_use() {
        return need_use;
    }

    public void setNeed_use(String need_use) {
        this.need_use = need_use;
    }

    public String getNeed_room() {
        return need_room;
    }

    public void setNeed_room(String need_room) {
        this.need_room = need_room;
    }

    public String getNeed_hall() {
        return need_hall;
    }

    public void setNeed_hall(String need_hall) {
        this.need_hall = need_hall;
    }

    public String getNeed_minarea() {
        return need_minarea;
    }

    public void setNeed_minarea(String need_minarea) {
        this.need_minarea = need_minarea;
    }

    public String getNeed_maxarea() {
        return need_maxarea;
    }

    public void setNeed_maxarea(String need_maxarea) {
        this.need_maxarea = need_maxarea;
    }

    public String getNeed_minprice() {
        return need_minprice;
    }

    public void setNeed_minprice(String need_minprice) {
        this.need_minprice = need_minprice;
    }

    public String getNeed_maxprice() {
        return need_maxprice;
    }

    public void setNeed_maxprice(String need_maxprice) {
        this.need_maxprice = need_maxprice;
    }

    public String getS_category() {
        return s_category;
    }

    public void setS_category(String s_category) {
        this.s_category = s_category;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getS_status() {
        return s_status;
    }

    public void setS_status(String s_status) {
        this.s_status = s_status;
    }

    public String getS_is_public() {
        return s_is_public;
    }

    public void setS_is_public(String s_is_public) {
        this.s_is_public = s_is_public;
    }

    public Object getS_level_id() {
        return s_level_id;
    }

    public void setS_level_id(String s_level_id) {
        this.s_level_id = s_level_id;
    }

    public String getNeed_region() {
        return need_region;
    }

    public void setNeed_region(String need_region) {
        this.need_region = need_region;
    }

    public String getNeed_price() {
        return need_price;
    }

    public void setNeed_price(String need_price) {
        this.need_price = need_price;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }

    public String getFrom_source() {
        return from_source;
    }

    public void setFrom_source(String from_source) {
        this.from_source = from_source;
    }

    public String getReamarks() {
        return reamarks;
    }

    public void setReamarks(String reamarks) {
        this.reamarks = reamarks;
    }

    public String getSike() {
        return sike;
    }

    public void setSike(String sike) {
        this.sike = sike;
    }

    public String getLast_see_date() {
        return last_see_date;
    }

    public void setLast_see_date(String last_see_date) {
        this.last_see_date = last_see_date;
    }

    public String getLast_followup_date() {
        return last_followup_date;
    }

    public void setLast_followup_date(String last_followup_date) {
        this.last_followup_date = last_followup_date;
    }

    public int getXdNum() {
        return xdNum;
    }

    public void setXdNum(int xdNum) {
        this.xdNum = xdNum;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getNeed_room_name() {
        return need_room_name;
    }

    public void setNeed_room_name(String need_room_name) {
        this.need_room_name = need_room_name;
    }

    public String getNeed_hall_name() {
        return need_hall_name;
    }

    public void setNeed_hall_name(String need_hall_name) {
        this.need_hall_name = need_hall_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Leaves every field at its default, null or 0, until setters fill it; it is separate from the
     * Parcel constructor that CREATOR uses.
     */
    public CustomerListModel() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because only Strings and ints are written, so the parcel holds no file
        // descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data carries no field names, so the Parcel constructor must read the same types
        // in exactly this order. For example, writing tags_name before tags here without doing the
        // same there would swap those two values on arrival, and putting a writeInt where a
        // writeString was would misalign every later read. No call into the superclass is made, so
        // only the fields listed below travel through the parcel.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(top_date2);
        dest.writeString(top_date);
        dest.writeString(is_public);
        dest.writeString(tags);
        dest.writeString(tags_name);
        // The first of three ints; its slot between tags_name and need_region2 is mirrored by
        // readInt at the same point in the Parcel constructor.
        dest.writeInt(level_id);
        dest.writeString(need_region2);
        dest.writeString(need_minfloor);
        dest.writeString(need_maxfloor);
        dest.writeString(need_renovation);
        dest.writeString(need_use);
        dest.writeString(need_room);
        dest.writeString(need_room_name);
        dest.writeString(need_hall);
        dest.writeString(need_hall_name);
        dest.writeString(need_minarea);
        dest.writeString(need_maxarea);
        dest.writeString(need_minprice);
        dest.writeString(need_maxprice);
        dest.writeString(s_category);
        dest.writeString(code);
        dest.writeString(s_status);
        dest.writeString(s_is_public);
        // Written as a String, unlike level_id, and read back with readString.
        dest.writeString(s_level_id);
        dest.writeString(need_region);
        dest.writeString(need_price);
        dest.writeString(create_date);
        dest.writeString(user_name);
        dest.writeString(owner_phone);
        dest.writeString(from_source);
        dest.writeString(reamarks);
        dest.writeString(sike);
        dest.writeString(last_see_date);
        dest.writeString(last_followup_date);
        // xdNum and seeNum are written back to back as ints and read by two readInt calls in the
        // same order; swapping only one side would raise no error but would exchange the two
        // counts.
        dest.writeInt(xdNum);
        dest.writeInt(seeNum);
        dest.writeString(org_name);
        dest.writeString(sex);
    }

    /**
     * Each read consumes the next value from the parcel's current position, so one missing or
     * extra read shifts every field after it. Because it is protected in a final class, it is
     * reachable only from this class and its package, which is how CREATOR calls it.
     */
    protected CustomerListModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.top_date2 = in.readString();
        this.top_date = in.readString();
        this.is_public = in.readString();
        this.tags = in.readString();
        this.tags_name = in.readString();
        this.level_id = in.readInt();
        this.need_region2 = in.readString();
        this.need_minfloor = in.readString();
        this.need_maxfloor = in.readString();
        this.need_renovation = in.readString();
        this.need_use = in.readString();
        this.need_room = in.readString();
        this.need_room_name = in.readString();
        this.need_hall = in.readString();
        this.need_hall_name = in.readString();
        this.need_minarea = in.readString();
        this.need_maxarea = in.readString();
        this.need_minprice = in.readString();
        this.need_maxprice = in.readString();
        this.s_category = in.readString();
        this.code = in.readString();
        this.s_status = in.readString();
        this.s_is_public = in.readString();
        this.s_level_id = in.readString();
        this.need_region = in.readString();
        this.need_price = in.readString();
        this.create_date = in.readString();
        this.user_name = in.readString();
        this.owner_phone = in.readString();
        this.from_source = in.readString();
        this.reamarks = in.readString();
        this.sike = in.readString();
        this.last_see_date = in.readString();
        this.last_followup_date = in.readString();
        this.xdNum = in.readInt();
        this.seeNum = in.readInt();
        this.org_name = in.readString();
        this.sex = in.readString();
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR; renaming or removing
     * it stops this type from being read back from a Parcel or Bundle.
     */
    public static final Parcelable.Creator<CustomerListModel> CREATOR = new Parcelable.Creator<CustomerListModel>() {
        @Override
        public CustomerListModel createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the parcel must be positioned at the first
            // value writeToParcel wrote.
            return new CustomerListModel(source);
        }

        @Override
        public CustomerListModel[] newArray(int size) {
            // Returns an array of the requested size with every entry null; filling it is left to
            // the caller.
            return new CustomerListModel[size];
        }
    };
}
