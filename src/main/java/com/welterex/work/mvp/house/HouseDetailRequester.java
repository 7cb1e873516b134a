package com.welterex.work.mvp.house;

import java.util.Map;

/**
 * The requests of a house's info tab.
 */
public interface HouseDetailRequester {
    void requestHouseDetail(String houseId);

    void collectHouse(String houseId);

    /** The landlord's numbers; the params' ishow flag comes back with them. */
    void requestLandlordTel(Map<String, Object> params);

    void requestOtherHouses(Map<String, Object> params);

    /** A relay number that reaches the chosen landlord number. */
    void requestHideTelNumber(Map<String, Object> params);
}
