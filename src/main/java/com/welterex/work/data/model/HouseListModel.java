/*
 * Holds one property listing as plain fields with getters and setters, and makes it Parcelable so
 * it can be passed between Android components. writeToParcel and the Parcel constructor work as a
 * pair. The first writes the fields in a fixed order and the second reads them back in that same
 * order. CREATOR is the entry point the platform calls to rebuild one instance or an array of
 * them. The class extends BaseListPageModel parameterized with itself, so the page item type is
 * this class.
 */
package com.welterex.work.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welterex.work.data.model.base.BaseListPageModel;

public class HouseListModel extends BaseListPageModel<HouseListModel> implements Parcelable {

    /**
     * Kept as a String like the other identifiers here, so callers compare it with equals rather
     * than numerically.
     */
    private String id;

    /**
     * 公司编码
     **/
    private String company_code;

    /**
     * 房盘编号
     **/
    private String code;

    /**
     * 房盘状态名称
     **/
    private String statusName;

    /**
     * 房盘状态
     **/
    private int status;

    /**
     * 楼盘名称
     **/
    private String build_name;

    /**
     * 房盘名称
     **/
    private String addr;

    /**
     * 面积
     **/
    private String area;

    /**
     * 单价=总价/房盘面积
     **/
    private String unit_price;

    /**
     * 总价
     **/
    private String total_price;

    /**
     * 房型
     **/
    private String roomType;

    /**
     * 楼层数 如：3/6 3楼总楼6层
     **/
    private String floor;

    /**
     * 装修情况
     **/
    private String fitmentName;

    /**
     * 房盘交易类型
     **/
    private int house_type;

    /**
     * 楼盘类别名称
     **/
    private String aTypeName;

    /**
     * 房产简介
     **/
    private String housedic;

    /**
     * 楼盘区域id
     **/
    private String area_id;

    /**
     * 楼盘片区ID
     **/
    private String sanjak_id;

    /**
     * 产权年限ID
     **/
    private String years_id;

    /**
     * 是否可售
     **/
    private int is_sell;

    /**
     * 创建时间
     **/
    private String create_date;

    /**
     * A second creation-date String kept apart from create_date; both are parceled, with
     * create_date written just before it.
     */
    private String create_date2;

    /**
     * 装修情况ID
     **/
    private String renovation_id;


    /**
     * The fields from here down carry no documented meaning. Counts such as room_num and
     * toilet_num are Strings, so any arithmetic needs parsing and must cope with null or
     * non-numeric text.
     */
    private String house_tags;
    /**
     * flor is a separate field from floor. Both are Strings and both are parceled, with floor much
     * earlier in the order.
     */
    private String flor;
    private String property_right;
    private String room_num;
    private String living_room_num;
    private String balcony_num;
    private String toilet_num;
    /**
     * house_status is a separate int from status above; each has its own slot in the parcel and
     * its own accessors.
     */
    private int house_status;
    private String orientation_id;
    private String house_owner_name;
    private String house_owner_type;
    private String house_layout;
    private String secrecy_remarks;
    private String house_remarks;
    private String remarks;
    /**
     * haveWtImg is a String while haveWTImg below is an int. They are two different fields whose
     * names differ only in letter case, and so do their getters getHaveWtImg and getHaveWTImg.
     */
    private String haveWtImg;
    private int haveImg;
    private int haveWTImg;
    private String owner_id;
    private int level_id;
    private int entrust_type;
    private int haveKey;
    private int haveVideo;
    private String owner_user;
    private String orientationName;
    private String typeName;
    /**
     * 所属部门
     **/
    private String owner_org;
    private String use_area;

    //户型图
    private int is_layout_pic;
    //已优惠价格
    private double cut_price;

    /**
     * Returns the int field haveWTImg, not the String haveWtImg served by getHaveWtImg; picking
     * the wrong one still compiles but yields a different type and value.
     */
    public int getHaveWTImg() {
        return haveWTImg;
    }

    public void setHaveWTImg(int haveWTImg) {
        this.haveWTImg = haveWTImg;
    }

    public int getIs_layout_pic() {
        return is_layout_pic;
    }

    public void setIs_layout_pic(int is_layout_pic) {
        this.is_layout_pic = is_layout_pic;
    }

    /**
     * cut_price is the only double here, while unit_price and total_price are Strings, so
     * comparing them needs parsing the Strings first.
     */
    public double getCut_price() {
        return cut_price;
    }

    public void setCut_price(double cut_price) {
        this.cut_price = cut_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBuild_name() {
        return build_name;
    }

    public void setBuild_name(String build_name) {
        this.build_name = build_name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFitmentName() {
        return fitmentName;
    }

    public void setFitmentName(String fitmentName) {
        this.fitmentName = fitmentName;
    }

    public int getHouse_type() {
        return house_type;
    }

    public void setHouse_type(int house_type) {
        this.house_type = house_type;
    }

    /**
     * The accessor capitalizes the A, so JavaBeans introspection reports the property as ATypeName
     * while the field itself is aTypeName.
     */
    public String getATypeName() {
        return aTypeName;
    }

    public void setATypeName(String aTypeName) {
        this.aTypeName = aTypeName;
    }

    public String getHousedic() {
        return housedic;
    }

    public void setHousedic(String housedic) {
        this.housedic = housedic;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getSanjak_id() {
        return sanjak_id;
    }

    public void setSanjak_id(String sanjak_id) {
        this.sanjak_id = sanjak_id;
    }

    public String getYears_id() {
        return years_id;
    }

    public void setYears_id(String years_id) {
        this.years_id = years_id;
    }

    public int getIs_sell() {
        return is_sell;
    }

    public void setIs_sell(int is_sell) {
        this.is_sell = is_sell;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_date2() {
        return create_date2;
    }

    public void setCreate_date2(String create_date2) {
        this.create_date2 = create_date2;
    }

    public String getRenovation_id() {
        return renovation_id;
    }

    public void setRenovation_id(String renovation_id) {
        this.renovation_id = renovation_id;
    }

    public String getHouse_tags() {
        return house_tags;
    }

    public void setHouse_tags(String house_tags) {
        this.house_tags = house_tags;
    }

    public String getFlor() {
        return flor;
    }

    public void setFlor(String flor) {
        this.flor = flor;
    }

    public String getProperty_right() {
        return property_right;
    }

    public void setProperty_right(String property_right) {
        this.property_right = property_right;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getLiving_room_num() {
        return living_room_num;
    }

    public void setLiving_room_num(String living_room_num) {
        this.living_room_num = living_room_num;
    }

    public String getBalcony_num() {
        return balcony_num;
    }

    public void setBalcony_num(String balcony_num) {
        this.balcony_num = balcony_num;
    }

    public String getToilet_num() {
        return toilet_num;
    }

    public void setToilet_num(String toilet_num) {
        this.toilet_num = toilet_num;
    }

    public int getHouse_status() {
        return house_status;
    }

    public void setHouse_status(int house_status) {
        this.house_status = house_status;
    }

    public String getOrientation_id() {
        return orientation_id;
    }

    public void setOrientation_id(String orientation_id) {
        this.orientation_id = orientation_id;
    }

    public String getHouse_owner_name() {
        return house_owner_name;
    }

    public void setHouse_owner_name(String house_owner_name) {
        this.house_owner_name = house_owner_name;
    }

    public String getHouse_owner_type() {
        return house_owner_type;
    }

    public void setHouse_owner_type(String house_owner_type) {
        this.house_owner_type = house_owner_type;
    }

    public String getHouse_layout() {
        return house_layout;
    }

    public void setHouse_layout(String house_layout) {
        this.house_layout = house_layout;
    }

    public String getSecrecy_remarks() {
        return secrecy_remarks;
    }

    public void setSecrecy_remarks(String secrecy_remarks) {
        this.secrecy_remarks = secrecy_remarks;
    }

    public String getHouse_remarks() {
        return house_remarks;
    }

    public void setHouse_remarks(String house_remarks) {
        this.house_remarks = house_remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getHaveWtImg() {
        return haveWtImg;
    }

    public void setHaveWtImg(String haveWtImg) {
        this.haveWtImg = haveWtImg;
    }

    public int getHaveImg() {
        return haveImg;
    }

    public void setHaveImg(int haveImg) {
        this.haveImg = haveImg;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getEntrust_type() {
        return entrust_type;
    }

    public void setEntrust_type(int entrust_type) {
        this.entrust_type = entrust_type;
    }

    public int getHaveKey() {
        return haveKey;
    }

    public void setHaveKey(int haveKey) {
        this.haveKey = haveKey;
    }

    public int getHaveVideo() {
        return haveVideo;
    }

    public void setHaveVideo(int haveVideo) {
        this.haveVideo = haveVideo;
    }

    public String getOwner_user() {
        return owner_user;
    }

    public void setOwner_user(String owner_user) {
        this.owner_user = owner_user;
    }

    public String getOrientationName() {
        return orientationName;
    }

    public void setOrientationName(String orientationName) {
        this.orientationName = orientationName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getOwner_org() {
        return owner_org;
    }

    public void setOwner_org(String owner_org) {
        this.owner_org = owner_org;
    }

    public String getUse_area() {
        return use_area;
    }

    public void setUse_area(String use_area) {
        this.use_area = use_area;
    }

    /**
     * Returning 0 tells the platform the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values are written with no names or tags, so only their position identifies them, and the
     * Parcel constructor must read exactly the same sequence of types. A new field has to be added
     * at the same position in both methods. If, say, a writeString were inserted before status,
     * the constructor would read that String's slot as status and every later value would shift by
     * one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.company_code);
        dest.writeString(this.code);
        dest.writeString(this.statusName);
        // ints go through writeInt and must be read back with readInt at the same position.
        // Strings go through writeString, which also accepts null, so unset String fields survive
        // the round trip as null.
        dest.writeInt(this.status);
        dest.writeString(this.build_name);
        dest.writeString(this.addr);
        dest.writeString(this.area);
        dest.writeString(this.unit_price);
        dest.writeString(this.total_price);
        dest.writeString(this.roomType);
        dest.writeString(this.floor);
        dest.writeString(this.fitmentName);
        dest.writeInt(this.house_type);
        dest.writeString(this.aTypeName);
        dest.writeString(this.housedic);
        dest.writeString(this.area_id);
        dest.writeString(this.sanjak_id);
        dest.writeString(this.years_id);
        dest.writeInt(this.is_sell);
        dest.writeString(this.create_date);
        dest.writeString(this.create_date2);
        dest.writeString(this.renovation_id);
        dest.writeString(this.house_tags);
        dest.writeString(this.flor);
        dest.writeString(this.property_right);
        dest.writeString(this.room_num);
        dest.writeString(this.living_room_num);
        dest.writeString(this.balcony_num);
        dest.writeString(this.toilet_num);
        dest.writeInt(this.house_status);
        dest.writeString(this.orientation_id);
        dest.writeString(this.house_owner_name);
        dest.writeString(this.house_owner_type);
        dest.writeString(this.house_layout);
        dest.writeString(this.secrecy_remarks);
        dest.writeString(this.house_remarks);
        dest.writeString(this.remarks);
        dest.writeString(this.haveWtImg);
        dest.writeInt(this.haveImg);
        dest.writeString(this.owner_id);
        dest.writeInt(this.level_id);
        dest.writeInt(this.entrust_type);
        dest.writeInt(this.haveKey);
        dest.writeInt(this.haveVideo);
        dest.writeString(this.owner_user);
        dest.writeString(this.orientationName);
        dest.writeString(this.typeName);
        dest.writeString(this.owner_org);
        dest.writeString(this.use_area);
        // cut_price is the last value written and must stay the last readDouble in the
        // constructor.
        dest.writeDouble(this.cut_price);
    }

    /**
     * Leaves every String null, every int 0 and cut_price 0.0, so the caller fills the instance
     * through the setters.
     */
    public HouseListModel() {
    }

    /**
     * Rebuilds an instance by reading values in the exact order writeToParcel wrote them; it is
     * protected and reached through CREATOR.createFromParcel.
     */
    protected HouseListModel(Parcel in) {
        this.id = in.readString();
        this.company_code = in.readString();
        this.code = in.readString();
        this.statusName = in.readString();
        this.status = in.readInt();
        this.build_name = in.readString();
        this.addr = in.readString();
        this.area = in.readString();
        this.unit_price = in.readString();
        this.total_price = in.readString();
        this.roomType = in.readString();
        this.floor = in.readString();
        this.fitmentName = in.readString();
        this.house_type = in.readInt();
        this.aTypeName = in.readString();
        this.housedic = in.readString();
        this.area_id = in.readString();
        this.sanjak_id = in.readString();
        this.years_id = in.readString();
        this.is_sell = in.readInt();
        this.create_date = in.readString();
        this.create_date2 = in.readString();
        this.renovation_id = in.readString();
        this.house_tags = in.readString();
        this.flor = in.readString();
        this.property_right = in.readString();
        this.room_num = in.readString();
        this.living_room_num = in.readString();
        this.balcony_num = in.readString();
        this.toilet_num = in.readString();
        this.house_status = in.readInt();
        this.orientation_id = in.readString();
        this.house_owner_name = in.readString();
        this.house_owner_type = in.readString();
        this.house_layout = in.readString();
        this.secrecy_remarks = in.readString();
        this.house_remarks = in.readString();
        this.remarks = in.readString();
        this.haveWtImg = in.readString();
        this.haveImg = in.readInt();
        this.owner_id = in.readString();
        this.level_id = in.readInt();
        this.entrust_type = in.readInt();
        this.haveKey = in.readInt();
        this.haveVideo = in.readInt();
        this.owner_user = in.readString();
        this.orientationName = in.readString();
        this.typeName = in.readString();
        this.owner_org = in.readString();
        this.use_area = in.readString();
        this.cut_price = in.readDouble();
    }

    /**
     * The platform finds this public static field by the name CREATOR when unparceling, so
     * renaming it or making it non-static stops HouseListModel from being read back from a Parcel.
     */
    public static final Creator<HouseListModel> CREATOR = new Creator<HouseListModel>() {


        @Override
        public HouseListModel createFromParcel(Parcel source) {
            return new HouseListModel(source);
        }

        @Override
        public HouseListModel[] newArray(int size) {
            return new HouseListModel[size];
        }
    };
}
