// Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which needs native code and Baidu servers: it
// searches the small POI file stubs/baidu_pois.csv. Only the members the app calls.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
