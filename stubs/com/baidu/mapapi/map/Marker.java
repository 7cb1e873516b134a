// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), which needs native code and Baidu servers: a plain
// map that keeps its markers and status. Only the members the app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    BaiduMap map;

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (map != null) {
            map.changed();
        }
    }
}
