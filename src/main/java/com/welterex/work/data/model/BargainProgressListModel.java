/*
 * One progress step with an id, a name, an over-date string and an is_over flag; only the date and
 * the flag have setters.
 */
package com.welterex.work.data.model;

public class BargainProgressListModel {

    private String id;
    private String name;
    private String over_date_str;
    private boolean is_over;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOver_date_str() {
        return over_date_str;
    }

    public void setOver_date_str(String over_date_str) {
        this.over_date_str = over_date_str;
    }

    public boolean isIs_over() {
        return is_over;
    }

    /**
     * Setting the flag leaves over_date_str unchanged, so the two are updated independently.
     */
    public void setIs_over(boolean is_over) {
        this.is_over = is_over;
    }
}
