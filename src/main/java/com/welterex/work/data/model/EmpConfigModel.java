/*
 * Holds four String fields, file_path, my_introduce, phone and wx, read through getters only.
 * There are no setters or constructor, so each field stays null unless filled from outside.
 */
package com.welterex.work.data.model;

public class EmpConfigModel {

    private String file_path;
    private String my_introduce;
    private String phone;
    private String wx;

    public String getFile_path() {
        return file_path;
    }

    public String getMy_introduce() {
        return my_introduce;
    }

    public String getPhone() {
        return phone;
    }

    public String getWx() {
        return wx;
    }
}
