/*
 * Paged-list point of interest with a name, address text and double coordinates.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class PoiInfoListModel extends BaseListPageModel<PoiInfoListModel> {

    private String addressStr;
    private String name;
    private double latitude;
    private double longitude;

    /**
     * Leaves both Strings null and both coordinates at 0.0.
     */
    public PoiInfoListModel() {
    }

    /**
     * Takes name before addressStr, the reverse of field order; latitude and longitude are stored
     * but no getter here returns them.
     */
    public PoiInfoListModel(String name, String addressStr, double latitude, double longitude) {
        this.name = name;
        this.addressStr = addressStr;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public String getName() {
        return name;
    }
}
