// Stand-in for the Baidu location SDK (com.baidu.location), which needs native code and Baidu servers: it
// reports the device's last known location from the system LocationManager. Only the members the app calls.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
