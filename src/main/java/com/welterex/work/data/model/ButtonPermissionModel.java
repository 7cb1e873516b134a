/*
 * Holds a business_name and a menu_code as two Strings, read through getters only.
 */
package com.welterex.work.data.model;

public class ButtonPermissionModel {

    private String business_name;
    private String menu_code;

    public String getBusiness_name() {
        return business_name;
    }

    public String getMenu_code() {
        return menu_code;
    }
}
