// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk 5.1.62), whose native libraries cannot load under
// Robolectric: only the members the app calls.
// No server is reached: a custom message handed to deliverCustomMessage (the stand-in's only addition, the place
// the SDK's network thread would call from when the IM server relays a message sent to an account) goes to the
// registered listeners in order, on the main thread, only while that account is logged in.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private TIMSdkConfig config;
    private String identifier;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Refuses a missing context or config and an app id the console never gives (0 or less). */
    public boolean init(Context context, TIMSdkConfig config) {
        if (context == null || config == null || config.sdkAppId <= 0) {
            return false;
        }
        this.config = config;
        return true;
    }

    /** Logs the account in; refused before init (6013) and without an identifier or user signature (70001). */
    public void login(String identifier, String userSig, final TIMCallBack callback) {
        final int code = config == null ? 6013 : identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty() ? 70001 : 0;
        this.identifier = code == 0 ? identifier : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, code == 6013 ? "sdk not initialized" : "invalid identifier or userSig");
                }
            }
        });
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
        identifier = null;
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

    /** Hands a custom message sent to the account to the listeners, as the SDK does when it arrives; dropped unless that account is logged in. */
    public void deliverCustomMessage(String receiver, String ext, String data, String desc) {
        if (config == null || identifier == null || !identifier.equals(receiver)) {
            return;
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.ext = ext.getBytes();
        elem.data = data.getBytes();
        elem.desc = desc;
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        final List<TIMMessage> copy = Collections.singletonList(message);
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
