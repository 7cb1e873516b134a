// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), which needs native code and Baidu servers: a plain
// map that keeps its markers and status. Only the members the app calls.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final Float zoom;

    MapStatusUpdate(MapStatus status, Float zoom) {
        this.status = status;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return status;
        }
        return new MapStatus(current.target, Math.max(3f, Math.min(21f, zoom)));
    }
}
