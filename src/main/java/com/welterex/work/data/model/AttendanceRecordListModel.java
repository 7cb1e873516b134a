/*
 * Read-only record of one attendance day, with start and end times and addresses as strings plus
 * two boolean flags.
 */
package com.welterex.work.data.model;

public class AttendanceRecordListModel {

    private String attend_date;
    private String end_addr;
    private String end_time;
    private String start_addr;
    private String start_time;
    private boolean is_later;
    private boolean is_leave;

    public String getAttend_date() {
        return attend_date;
    }

    public String getEnd_addr() {
        return end_addr;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStart_addr() {
        return start_addr;
    }

    public String getStart_time() {
        return start_time;
    }

    /**
     * The getter names follow the is_later and is_leave fields; both flags are false when unset.
     */
    public boolean isIs_later() {
        return is_later;
    }

    public boolean isIs_leave() {
        return is_leave;
    }
}
