// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk 5.1.62), whose native libraries cannot load under
// Robolectric: only the members the app calls.
// No server is reached: messages handed to deliverNewMessages (the stand-in's only addition, the place the
// SDK's network thread would call from) go to the registered listeners in order, on the main thread.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private TIMSdkConfig config;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        if (context == null || config == null) {
            return false;
        }
        this.config = config;
        return true;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public void logout(final TIMCallBack callback) {
        final boolean wasInited = config != null;
        config = null;
        listeners.clear();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (wasInited) {
                    callback.onSuccess();
                } else {
                    callback.onError(6013, "sdk not initialized");
                }
            }
        });
    }

    /** Hands received messages to the listeners, as the SDK does when they arrive; ignored before init. */
    public void deliverNewMessages(List<TIMMessage> msgs) {
        if (config == null || msgs == null || msgs.isEmpty()) {
            return;
        }
        final List<TIMMessage> copy = Collections.unmodifiableList(new ArrayList<>(msgs));
        Runnable dispatch = new Runnable() {
            @Override
            public void run() {
                for (TIMMessageListener listener : listeners) {
                    if (listener.onNewMessages(copy)) {
                        break;
                    }
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch.run();
        } else {
            new Handler(Looper.getMainLooper()).post(dispatch);
        }
    }
}
