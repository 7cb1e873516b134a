/*
 * A started service that owns one PhoneCallFloatListener for its whole life. The listener is built
 * in onCreate and registered for call-state changes on each start command. On destroy it is
 * unregistered and then told the call is idle, so any overlay still on screen is removed.
 */
package com.welterex.work.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PhoneListenService extends Service {
    private PhoneCallFloatListener phoneListener;

    @Override
    public void onCreate() {
        super.onCreate();

        phoneListener = new PhoneCallFloatListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, so listen is called again each time with the same listener object.
        startListening();
        return super.onStartCommand(intent, flags, startId);
    }

    private void startListening() {
        // 获取TelephonyManager系统服务
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            // 开始监听电话状态的变化
            manager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onDestroy() {
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            // Unregistering first means no further call-state callbacks reach the listener once
            // the service is shutting down.
            manager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        // 按挂断处理，移除仍在显示的悬浮框
        phoneListener.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, null);
        super.onDestroy();
        Log.d("PhoneListenService", "onDestroy");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only when started.
        return null;
    }
}
