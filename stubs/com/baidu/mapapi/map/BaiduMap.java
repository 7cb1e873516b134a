// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), which needs native code and Baidu servers: a plain
// map that keeps its markers and status. Only the members the app calls.
// Marker positions on the view follow a Web Mercator projection around the status target; a tap near a
// marker's icon goes to the marker click listener.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().build();
    private int mapType = MAP_TYPE_NORMAL;
    OnMapLoadedCallback loadedCallback;
    OnMapTouchListener touchListener;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            status = update.applyTo(status);
            changed();
        }
    }

    /** Without animation here: the status changes at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        changed();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        if (overlay instanceof Marker) {
            ((Marker) overlay).map = this;
        }
        overlays.add(overlay);
        changed();
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    public void clear() {
        overlays.clear();
        changed();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.loadedCallback = callback;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.touchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    void changed() {
        view.invalidate();
    }

    /** Screen position of a point, in view pixels, for the current status and the view's size. */
    float[] toScreen(LatLng point) {
        double scale = 256 * Math.pow(2, status.zoom) * view.getResources().getDisplayMetrics().density / 2;
        double x = (point.longitude - status.target.longitude) / 360 * scale;
        double y = (mercatorY(status.target.latitude) - mercatorY(point.latitude)) / (2 * Math.PI) * scale;
        return new float[]{(float) (view.getWidth() / 2f + x), (float) (view.getHeight() / 2f + y)};
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    /** The top-most marker whose icon, standing on its point, covers the given view position. */
    Marker markerAt(float x, float y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlays.get(i);
            float[] p = toScreen(marker.position);
            int w = marker.icon.getBitmap().getWidth();
            int h = marker.icon.getBitmap().getHeight();
            if (x >= p[0] - w / 2f && x <= p[0] + w / 2f && y >= p[1] - h && y <= p[1]) {
                return marker;
            }
        }
        return null;
    }
}
