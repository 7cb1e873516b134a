// Stand-in for the Baidu location SDK (com.baidu.location), which needs native code and Baidu servers: it
// reports the device's last known location from the system LocationManager. Only the members the app calls.
// start() and requestLocation() read the newest last known fix of the GPS, network and passive providers
// and hand it to the listeners on the main thread (type 61 from GPS, 161 otherwise; 62 when there is no fix
// or no location permission). With a scan span of 1000 ms or more it repeats while started. No coordinate
// conversion is made. When asked for, the address is that of the nearest place within 1000 m in the search
// stand-in's POI file (stubs/baidu_pois.csv, read by com.baidu.mapapi.search.core.PoiData).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            if (started) {
                deliver();
                scheduleNext();
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        main.post(repeat);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(repeat);
    }

    /** Asks for one more fix now; ignored while stopped. */
    public int requestLocation() {
        if (!started) {
            return 6;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
        return 0;
    }

    private void scheduleNext() {
        if (option.scanSpan >= 1000) {
            main.postDelayed(repeat, option.scanSpan);
        }
    }

    private void deliver() {
        BDLocation result = locate();
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(result);
        }
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER}) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // no permission for, or no such, provider
                }
            }
        }
        if (best == null) {
            result.setLocType(BDLocation.TypeCriteriaException);
            return result;
        }
        result.setLocType(LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        result.setLatitude(best.getLatitude());
        result.setLongitude(best.getLongitude());
        if (option.needAddress) {
            List<PoiInfo> near = PoiData.near(new LatLng(best.getLatitude(), best.getLongitude()), 1000, null);
            if (!near.isEmpty()) {
                result.setAddrStr(near.get(0).address);
            }
        }
        return result;
    }
}
