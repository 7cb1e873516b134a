/*
 * Page and row of viewings: house code, viewer name, notes, creation date and a coordinate pair.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class SeeHouseModel extends BaseListPageModel<SeeHouseModel> {

    private String create_date;
    /**
     * dic_latitude and dic_longitude are primitive doubles, so a missing point reads 0.0, 0.0 and
     * cannot be told apart from a real one at that spot.
     */
    private double dic_latitude;
    private double dic_longitude;
    private String h_code;
    private String see_content;
    private String see_user_name;

    public String getCreate_date() {
        return create_date;
    }

    public double getDic_latitude() {
        return dic_latitude;
    }

    public double getDic_longitude() {
        return dic_longitude;
    }

    public String getH_code() {
        return h_code;
    }

    public String getSee_content() {
        return see_content;
    }

    public String getSee_user_name() {
        return see_user_name;
    }
}
