/*
 * Keeps the logged-in employee's profile and counters as static fields backed by the "emp_info"
 * preference store. Each setter writes the field and the store together, so both hold the same
 * value after any set. Getters load lazily: a string is read from the store while its field is
 * null, an int while its field equals -1, and later calls return the cached field. In a new
 * process every field starts unset, so the first get reloads the stored value.
 */
package com.welterex.work.manager;

import com.welterex.work.utils.PreferenceUtils;

/**
 * 经纪人信息管理类
 */
public final class EmployeeInfo {

    /**
     * String caches, where null means the value has not been loaded from preferences yet.
     */
    private static String employeeId;
    private static String employeeName;
    private static String orgId;
    private static String orgName;
    private static String pic;
    private static String dutyName;
    /**
     * The int caches start at -1 to mark them as not loaded. If the stored value is itself -1,
     * every get reads preferences again.
     */
    private static int noReadCount = -1;
    private static int remindCount = -1;
    private static int terminalAuth = -1;
    private static int resetPassword = -1;

    public static String getEmployeeId() {
        if (employeeId == null) {
            // If getString returns null, the cache stays unset and the next call reads
            // preferences again.
            employeeId = PreferenceUtils.getString("emp_info", "emp_id");
        }
        return employeeId;
    }

    /**
     * Passing null leaves the field null, so the next getEmployeeId reads the store again instead
     * of using the cache.
     */
    public static void setEmployeeId(String employeeId) {
        EmployeeInfo.employeeId = employeeId;
        PreferenceUtils.putString("emp_info", "emp_id", employeeId);
    }

    public static String getEmployeeName() {
        if (employeeName == null) {
            employeeName = PreferenceUtils.getString("emp_info", "emp_name");
        }
        return employeeName;
    }

    public static void setEmployeeName(String employeeName) {
        EmployeeInfo.employeeName = employeeName;
        PreferenceUtils.putString("emp_info", "emp_name", employeeName);
    }

    public static String getOrgId() {
        if (orgId == null) {
            orgId = PreferenceUtils.getString("emp_info", "emp_org_id");
        }
        return orgId;
    }

    public static void setOrgId(String orgId) {
        EmployeeInfo.orgId = orgId;
        PreferenceUtils.putString("emp_info", "emp_org_id", orgId);
    }

    public static void setOrgName(String orgName) {
        EmployeeInfo.orgName = orgName;
        PreferenceUtils.putString("emp_info", "emp_org_name", orgName);
    }

    public static void setPic(String pic) {
        EmployeeInfo.pic = pic;
        PreferenceUtils.putString("emp_info", "emp_pic", pic);
    }

    public static void setDutyName(String dutyName) {
        EmployeeInfo.dutyName = dutyName;
        PreferenceUtils.putString("emp_info", "emp_duty_name", dutyName);
    }

    /**
     * Example: after setNoReadCount(3), the field and the store both hold 3, so this returns 3
     * without touching preferences. In a fresh process the field is -1, so the first call loads 3
     * from the store and caches it.
     */
    public static int getNoReadCount() {
        if (noReadCount == -1) {
            noReadCount = PreferenceUtils.getInt("emp_info", "emp_no_read_count");
        }
        return noReadCount;
    }

    public static void setNoReadCount(int noReadCount) {
        EmployeeInfo.noReadCount = noReadCount;
        PreferenceUtils.putInt("emp_info", "emp_no_read_count", noReadCount);
    }

    public static int getRemindCount() {
        if (remindCount == -1) {
            remindCount = PreferenceUtils.getInt("emp_info", "emp_remind_count");
        }
        return remindCount;
    }

    public static void setRemindCount(int remindCount) {
        EmployeeInfo.remindCount = remindCount;
        PreferenceUtils.putInt("emp_info", "emp_remind_count", remindCount);
    }

    /**
     * This follows the same -1 rule as the counters, so a stored -1 is never kept in the cache.
     */
    public static int getTerminalAuth() {
        if (terminalAuth == -1) {
            terminalAuth = PreferenceUtils.getInt("emp_info", "terminal_auth");
        }
        return terminalAuth;
    }

    public static void setTerminalAuth(int terminalAuth) {
        EmployeeInfo.terminalAuth = terminalAuth;
        PreferenceUtils.putInt("emp_info", "terminal_auth", terminalAuth);
    }

    public static int getResetPassword() {
        if (resetPassword == -1) {
            resetPassword = PreferenceUtils.getInt("emp_info", "reset_password");
        }
        return resetPassword;
    }

    public static void setResetPassword(int resetPassword) {
        EmployeeInfo.resetPassword = resetPassword;
        PreferenceUtils.putInt("emp_info", "reset_password", resetPassword);
    }
}
