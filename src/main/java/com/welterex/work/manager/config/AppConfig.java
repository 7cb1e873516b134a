/*
 * Reads system parameters by key through BasicDataDbManager.getSystemParam and keeps each one in a
 * static field, so later calls skip the database lookup. Each getter checks its field first, and
 * only a null or empty field triggers a query. A missing row or an empty value leaves the field
 * unset, so the next call queries again. Flag getters treat exactly "1" as on and anything else,
 * including a missing row, as off. The shown code never clears these fields, so once a value is
 * cached, changes in the database are not picked up.
 */
package com.welterex.work.manager.config;

import android.text.TextUtils;

import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.manager.dictionary.BasicDataDbManager;

import java.util.regex.Pattern;

/**
 * app custom config util
 */
public class AppConfig {

    /**
     * 新增单位 需求参数
     * 0 不需要  1 需要
     */
    private static String needUnit;

    /**
     * 强制gps
     * 0 关闭 1 开启，默认为 0
     */
    private static String forcedGps;

    /**
     * HouseShopHttp 参数
     */
    private static String houseShopHttp;

    /**
     * 必填字段
     */
    private static String requiredCols;

    /**
     * 地图
     */
    private static String sysMap;

    /**
     * 其它搜索
     */
    private static BaseDataModel otherSearch;
    /**
     * 跟进最少字数
     */
    private static String followUpMinNumber;

    /**
     * DdToGj 开关
     * 0 关闭 1 开启，默认为 0
     */
    private static String ddToGj;

    /**
     * 售客是否可open
     * 0 关闭 1 开启，默认为 0
     */
    private static String saleCanOpen;

    /**
     * 是否开启 HideCode
     * 0 关闭 1 开启，默认为 0
     */
    private static String hideCode;

    /**
     * 新增单位 参数
     *
     * @return boolean
     */
    public static boolean isNeedUnit() {
        // Once needUnit holds a non-empty value, it is returned without another lookup.
        if (TextUtils.isEmpty(needUnit)) {
            BaseDataModel value = new BasicDataDbManager().getSystemParam("NeedUnit");
            if (null == value) {
                return false;
            }
            needUnit = value.getValue();
        }
        // This is a strict string match: "1" gives true, while "0", "true" or " 1" give false.
        return "1".equals(needUnit);
    }

    /**
     * 售客是否可打开
     *
     * @return boolean
     */
    public static boolean isSaleCanOpen() {
        if (TextUtils.isEmpty(saleCanOpen)) {
            BaseDataModel value = new BasicDataDbManager().getSystemParam("IsSaleCanOpen");
            if (null == value) {
                return false;
            }
            saleCanOpen = value.getValue();
        }
        return "1".equals(saleCanOpen);
    }

    /**
     * 是否强制gps
     *
     * @return Boolean
     */
    public static boolean isForcedGps() {
        if (TextUtils.isEmpty(forcedGps)) {
            // The key here carries a prefix that the field name lacks, and it is passed exactly as
            // written.
            BaseDataModel value = new BasicDataDbManager().getSystemParam("e_Forced_gps");
            if (null == value) {
                return false;
            }
            forcedGps = value.getValue();

        }
        return "1".equals(forcedGps);
    }

    /**
     * 获取 HouseShopHttp
     *
     * @return String
     */
    public static String getHouseShopHttp() {
        if (TextUtils.isEmpty(houseShopHttp)) {
            BaseDataModel value = new BasicDataDbManager().getSystemParam("HouseShopHttp");
            if (null == value) {
                // With no row, the field is still null or empty here, so callers get null or an
                // empty string rather than a default.
                return houseShopHttp;
            }
            houseShopHttp = value.getValue();
            return houseShopHttp;
        }
        return houseShopHttp;
    }


    /**
     * 是否是必填字段
     *
     * @return Boolean
     */

    public static boolean isRequiredCol(String key) {
        if (TextUtils.isEmpty(requiredCols)) {
            BaseDataModel value = new BasicDataDbManager().getSystemParam("RequiredCol");
            if (null == value) {
                return false;
            }
            requiredCols = value.getValue();
            // This is a substring test, not a split, so with "Name,MobilePhone" the key "Phone" is
            // also found. An empty stored value gives false instead of calling contains on null.
            return !TextUtils.isEmpty(requiredCols) && requiredCols.contains(key);
        }
        // This is reached only with a non-empty cached list, but a null key makes String.contains
        // throw NullPointerException.
        return requiredCols.contains(key);
    }

    /**
     * 获取地图
     *
     * @return String
     */
    public static String getSysMap() {
        if (TextUtils.isEmpty(sysMap)) {
            BaseDataModel value = new BasicDataDbManager().getSystemParam("sys_map");
            if (null == value) {
                return sysMap;
            }
            sysMap = value.getValue();
        }
        return sysMap;
    }

    /**
     * 获取 other search
     *
     * @return BaseDataModel
     */
    public static BaseDataModel getOtherSearch() {
        // The whole model is cached instead of its value. A null result is not stored, so each
        // call repeats the lookup until a row exists.
        if (null == otherSearch) {
            otherSearch = new BasicDataDbManager().getSystemParam("h_other_search");
        }
        return otherSearch;
    }

    /**
     * 跟进最小字数
     *
     * @return int
     */
    public static int getFollowUpMinNumber() {
        if (TextUtils.isEmpty(followUpMinNumber)) {
            BaseDataModel value = new BasicDataDbManager().getSystemParam("FollowUpMinNumber");
            if (null == value) {
                return 0;
            }
            followUpMinNumber = value.getValue();
            // A non-digit value such as "-5" or "3.5" is cached but gives 0. Because the field is
            // now non-empty, it is not re-read, and the final return re-checks it on each later
            // call.
            if (!isNumeric(followUpMinNumber)) {
                return 0;
            }
        }
        // "12" parses to 12. A digit string beyond int range, such as "3000000000", passes
        // isNumeric and makes Integer.parseInt throw NumberFormatException.
        return isNumeric(followUpMinNumber) ? Integer.parseInt(followUpMinNumber) : 0;
    }

    /**
     * 正则判断是否为数字
     *
     * @param str string
     * @return boolean
     */
    private static boolean isNumeric(String str) {
        // Null and empty are rejected first because the pattern [0-9]* would otherwise match the
        // empty string.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        // matches() requires the whole string to be digits, so a sign, a space or a decimal point
        // fails.
        return pattern.matcher(str).matches();
    }

    /**
     * 获取 DdToGj 开关
     *
     * @return boolean
     */
    public static boolean isDdToGj() {
        if (TextUtils.isEmpty(ddToGj)) {
            BaseDataModel value = new BasicDataDbManager().getSystemParam("c_DdToGj");
            if (null == value) {
                return false;
            }
            ddToGj = value.getValue();
        }
        // Any cached value other than "1", such as "0" or "yes", keeps DdToGj off without a new
        // lookup.
        return "1".equals(ddToGj);
    }

    /**
     * 获取是否开启 HideCode
     *
     * @return boolean
     */
    public static boolean isHideCode() {
        if (TextUtils.isEmpty(hideCode)) {
            BaseDataModel value = new BasicDataDbManager().getSystemParam("HideCode");
            if (null == value) {
                return false;
            }
            hideCode = value.getValue();
        }
        // HideCode follows the same rule as the other flags, and a missing row returns false
        // without caching anything.
        return "1".equals(hideCode);
    }
}
