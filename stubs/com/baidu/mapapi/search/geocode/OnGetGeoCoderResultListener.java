// Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which needs native code and Baidu servers: it
// searches the small POI file stubs/baidu_pois.csv. Only the members the app calls.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
