/*
 * Wraps one Baidu LocationClient for the app and passes its results to LocationListener objects.
 * startLocation registers a listener and then starts the client or asks it for a new fix. Each
 * result reaches onReceiveLocation, which reports three error types through notifyError. Any other
 * result is stored as longitude, latitude and address, then passed on by notifyLocation.
 * stopLocation stops the shared client even while other listeners remain registered.
 */
package com.welterex.work.utils.location;

import android.content.Context;
import android.support.annotation.StringRes;

import com.welterex.work.App;
import com.welterex.work.R;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.Vector;

public class LocationManager implements BDLocationListener {
    private static LocationManager instance;
    /**
     * Registered listeners, kept without duplicates and notified newest first. The synchronized
     * methods guard concurrent add, remove and snapshot.
     */
    private Vector<LocationListener> listeners = new Vector<>();

    private final Context context = App.getContext();
    /**
     * Field initializers run in textual order, so context is already set when the client is built
     * from it.
     */
    private LocationClient client = new LocationClient(context);

    /**
     * Last successful fix, read through the getters. These hold 0.0 and null until the first fix,
     * and error results leave them unchanged.
     */
    private double longitude;
    private double latitude;
    private String address;

    private LocationManager() {
        client.registerLocationListener(this);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//定位模式, 高精度定位
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(true); // 使用GPS
        option.setLocationNotify(true);//设置是否当GPS有效时按照1s/1次频率输出定位结果
        option.setIsNeedLocationDescribe(true);//设置是否需要位置描述
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        option.setIgnoreKillProcess(false); //设置是否在SERVICE中KILL进程
        option.SetIgnoreCacheException(false); //设置是否收集CRASH异常信息
        option.setEnableSimulateGps(false); //设置是否需要过滤GPS仿真结果
        // 5 * 60 * 1000 ms is a five-minute Wi-Fi cache timeout.
        option.setWifiCacheTimeOut(5 * 60 * 1000);

        client.setLocOption(option);
    }

    public static LocationManager getInstance() {
        // Lazy creation without locking. The client is built from App.getContext() on first use,
        // and again for a new application, so a gone application's context is not kept.
        if (instance == null || instance.context != App.getContext()) instance = new LocationManager();

        return instance;
    }

    /**
     * The listener is added before the request, so it is present when the first result arrives.
     */
    public void startLocation(LocationListener listener) {
        this.addListener(listener);

        this.requestLocation();
    }

    /**
     * The first call starts the client, which then reports every scan span. Once it is started,
     * each call asks for one extra fix instead of restarting it.
     */
    public void requestLocation() {
        if (!client.isStarted()) {
            client.start();
        } else {
            client.requestLocation();
        }
    }
    /**
     * Stopping the shared client halts results for every listener, not only the removed one, until
     * requestLocation runs again.
     */
    public void stopLocation(LocationListener listener){
        this.removeListener(listener);

        this.stop();
    }

    public void stop(){
        client.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Null results are dropped silently, and any location type other than the three below
        // counts as a fix.
        if (location != null) {
            // 167, 63 and 62 are the SDK's error location types
            if (location.getLocType() == 167) {
                this.notifyError(167, R.string.location_network_fail);
            } else if (location.getLocType() == 63) {
                this.notifyError(63, R.string.location_network_unimpeded);
            } else if (location.getLocType() == 62) {
                this.notifyError(62, R.string.location_no_basis);
            } else {
                this.longitude = location.getLongitude();
                this.latitude = location.getLatitude();
                this.address = location.getAddrStr();

                this.notifyLocation(location);
            }
        }
    }

    public synchronized void addListener(LocationListener listener) {
        if (listeners == null)
            throw new NullPointerException();

        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public synchronized void removeListener(LocationListener listener) {
        listeners.removeElement(listener);
    }

    /**
     * The listener array is copied under the lock and the callbacks run outside it, so a listener
     * may remove itself during onLocation. Iteration runs backwards: with A added before B, B is
     * notified first.
     */
    private void notifyLocation(BDLocation location) {
        Object[] localArrayOfObject;
        synchronized (this) {
            localArrayOfObject = listeners.toArray();
        }
        for (int i = localArrayOfObject.length - 1; i >= 0; i--)
            ((LocationListener) localArrayOfObject[i]).onLocation(location);
    }

    private void notifyError(int errorCode, @StringRes int messageId) {
        Object[] localArrayOfObject;
        synchronized (this) {
            localArrayOfObject = listeners.toArray();
        }
        for (int i = localArrayOfObject.length - 1; i >= 0; i--)
            ((LocationListener) localArrayOfObject[i]).onError(errorCode, messageId);
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }
}
