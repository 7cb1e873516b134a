package com.welterex.work.utils;

import android.net.Uri;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.manager.LoginStore;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.Objects;

/**
 * Holds one shared socket for the whole process. The field values below are read when the
 * single instance is built; the instance is rebuilt when the employee id or socket address changes.
 */
public class SocketClient {
    public String contype = "2";
    public String token = "YOUR_SOCKET_TOKEN";
    public String emid = EmployeeInfo.getEmployeeId();
    public String url = socketUrl();
    public String namespace = "qrlogin_server";
    public Socket socket;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static SocketClient instance;

    private SocketClient() {
        try {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            // connection query: type, employee id and token
            options.query = "contype=" + contype + "&emid=" + emid + "&token=" + token;
            // If the URL is rejected, the exception is only printed and socket stays null, so
            // later calls on it fail.
            socket = IO.socket(url, options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    // registers the given listeners and then connects
    public void bindListeners(Emitter.Listener connectListener,
                              Emitter.Listener disconnectListener,
                              Emitter.Listener connectErrorListener,
                              Emitter.Listener connectTimeOutListener,
                              Emitter.Listener errorListener) {
        socket.on("connect", connectListener);
        socket.on("disconnect", disconnectListener);
        socket.on("connect_error", connectErrorListener);
        socket.on("connect_timeout", connectTimeOutListener);
        socket.on("error", errorListener);
        // Called after the listeners are attached, so events raised by this call reach them.
        this.socket.connect();
    }

    public static SocketClient getInstance() {
        if (instance == null || isStale(instance)) {
            // The second null check inside the lock stops two racing threads from each building an
            // instance.
            synchronized (SocketClient.class) {
                if (instance == null || isStale(instance)) {
                    if (instance != null && instance.socket != null) {
                        instance.socket.disconnect();
                    }
                    instance = new SocketClient();
                }
            }
        }
        return instance;
    }

    private static boolean isStale(SocketClient client) {
        return !Objects.equals(client.emid, EmployeeInfo.getEmployeeId())
                || !client.url.equals(socketUrl());
    }

    /**
     * The socket takes the backend's scheme, so the token and employee id in its query are
     * encrypted wherever the backend is served over https.
     */
    private static String socketUrl() {
        return Uri.parse(App.getContext().getString(R.string.backend_url)).getScheme() + "://"
                + LoginStore.getSocketUrl();
    }
}
