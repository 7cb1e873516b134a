/*
 * Holds which follow-up record is being written, using two preference stores. The two write flags
 * live in "user_preference" and are read from the store on every call, with no field caching them.
 * The house and customer ids and codes live in "is_write_follow" and are cached: a field is loaded
 * from the store while it is null, and each setter updates the field and the store together.
 */
package com.welterex.work.manager;

import com.welterex.work.utils.PreferenceUtils;

/**
 * 跟进的状态管理类
 */

public class FollowUpState {

    /**
     * Null means the value has not been loaded yet; setting null makes the next get read the store
     * again.
     */
    private static String houseId, houseCode;
    private static String customerId, customerCode;

    /**
     * No field backs this flag, so a value written by setWriteHouseFollowUp is seen at once
     * through preferences.
     */
    public static boolean isWriteHouseFollowUp() {
        return PreferenceUtils.getBoolean("user_preference", "is_write_house_follow_up");
    }

    public static void setWriteHouseFollowUp(boolean houseFollowUp) {
        PreferenceUtils.putBoolean("user_preference", "is_write_house_follow_up", houseFollowUp);
    }

    public static boolean isWriteCustomerFollowUp() {
        return PreferenceUtils.getBoolean("user_preference", "is_write_customer_follow_up");
    }

    public static void setWriteCustomerFollowUp(boolean customerFollowUp) {
        PreferenceUtils.putBoolean("user_preference", "is_write_customer_follow_up", customerFollowUp);
    }

    public static String getHouseId() {
        if (houseId == null) {
            houseId = PreferenceUtils.getString("is_write_follow", "house_id");
        }
        return houseId;
    }

    public static void setHouseId(String houseId) {
        FollowUpState.houseId = houseId;
        PreferenceUtils.putString("is_write_follow", "house_id", houseId);
    }

    public static String getHouseCode() {
        if (houseCode == null) {
            houseCode = PreferenceUtils.getString("is_write_follow", "house_code");
        }
        return houseCode;
    }

    public static void setHouseCode(String houseCode) {
        FollowUpState.houseCode = houseCode;
        PreferenceUtils.putString("is_write_follow", "house_code", houseCode);
    }

    public static String getCustomerId() {
        if (customerId == null) {
            customerId = PreferenceUtils.getString("is_write_follow", "customer_id");
        }
        return customerId;
    }

    public static void setCustomerId(String customerId) {
        FollowUpState.customerId = customerId;
        PreferenceUtils.putString("is_write_follow", "customer_id", customerId);
    }

    public static String getCustomerCode() {
        if (customerCode == null) {
            customerCode = PreferenceUtils.getString("is_write_follow", "customer_code");
        }
        return customerCode;
    }

    public static void setCustomerCode(String customerCode) {
        FollowUpState.customerCode = customerCode;
        PreferenceUtils.putString("is_write_follow", "customer_code", customerCode);
    }

}
