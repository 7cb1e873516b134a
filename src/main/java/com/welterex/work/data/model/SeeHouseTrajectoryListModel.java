/*
 * Entry with address, house code, creation date, dic_name, a file path, num and the user name.
 * Every field is a String, including num, so it has to be parsed before any numeric use.
 */
package com.welterex.work.data.model;

public class SeeHouseTrajectoryListModel {

    private String addr;
    private String code;
    private String create_date;
    private String dic_name;
    private String file_path;
    private String num;
    private String username;

    public String getAddr() {
        return addr;
    }

    public String getCode() {
        return code;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getDic_name() {
        return dic_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getNum() {
        return num;
    }

    public String getUsername() {
        return username;
    }
}
