// Stand-in for the Baidu map SDK (com.baidu.mapapi.map), which needs native code and Baidu servers: a plain
// map that keeps its markers and status. Only the members the app calls.
// It draws each marker's icon at its projected position over a plain background, reports the first layout
// as "map loaded", hands touches to the touch listener and a tap on a marker to the marker click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean loaded;
    private boolean zoomControlsShown = true;
    private boolean scaleControlShown = true;
    private Point zoomControlsPosition;
    private boolean resumed;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Only records the choice; this stub draws no zoom or scale controls, unlike the Baidu SDK,
     * which shows or hides them.
     */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void setZoomControlsPosition(Point position) {
        zoomControlsPosition = position;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded && getWidth() > 0) {
            loaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (map.loadedCallback != null) {
                        map.loadedCallback.onMapLoaded();
                    }
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                float[] p = map.toScreen(marker.getPosition());
                canvas.drawBitmap(marker.getIcon().getBitmap(), p[0] - marker.getIcon().getBitmap().getWidth() / 2f,
                        p[1] - marker.getIcon().getBitmap().getHeight(), null);
            }
        }
    }

    /**
     * Drags neither pan nor zoom the map in this stub, unlike the Baidu SDK, which handles those
     * gestures; only a tap within touch slop is acted on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.touchListener != null) {
            map.touchListener.onTouch(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                Marker marker = map.markerAt(event.getX(), event.getY());
                if (marker != null && map.markerClickListener != null) {
                    map.markerClickListener.onMarkerClick(marker);
                }
            }
        }
        return true;
    }
}
