/*
 * Map lookups: two nearby keyword searches around a centre point and one reverse geocode of a
 * point.
 */
package com.welterex.work.management;

import com.baidu.mapapi.model.LatLng;

import java.util.Map;

public interface PoiSearchContract {

    void searchBuilding(LatLng center, Map<String, Object> map);

    void searchCommunity(LatLng center, Map<String, Object> map);

    void reverseGeocode(LatLng latLng);

}
