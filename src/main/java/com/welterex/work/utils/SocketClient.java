package com.welterex.work.utils;

import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.manager.LoginStore;

import java.net.URISyntaxException;

/**
 * Holds one shared socket for the whole process. The field values below are read once, when the
 * single instance is built, and are never refreshed.
 */
public class SocketClient {
    public String contype = "2";
    public String token = "YOUR_SOCKET_TOKEN";
    public String emid = EmployeeInfo.getEmployeeId();
    public String url = "http://" + LoginStore.getSocketUrl();
    public String namespace = "qrlogin_server";
    public a.b.b.e socket;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static SocketClient instance;

    private SocketClient() {
        try {
            a.b.b.b_2.a_2 options = new a.b.b.b_2.a_2();
            options.a = true;
            // connection query: type, employee id and token
            options.o = "contype=" + contype + "&emid=" + emid + "&token=" + token;
            // If the URL is rejected, the exception is only printed and socket stays null, so
            // later calls on it fail.
            socket = a.b.b.b_2.a(url, options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    // the connect listener is accepted but not registered
    public void bindListeners(a.b.c.a_2.a_3 connectListener,
                              a.b.c.a_2.a_3 disconnectListener,
                              a.b.c.a_2.a_3 connectErrorListener,
                              a.b.c.a_2.a_3 connectTimeOutListener,
                              a.b.c.a_2.a_3 errorListener) {
        socket.a("disconnect", disconnectListener);
        socket.a("connect_error", connectErrorListener);
        socket.a("connect_timeout", connectTimeOutListener);
        socket.a("error", errorListener);
        // Called after the listeners are attached, so events raised by this call reach them.
        this.socket.b();
    }

    public static SocketClient getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two racing threads from each building an
            // instance.
            synchronized (SocketClient.class) {
                if (instance == null) {
                    instance = new SocketClient();
                }
            }
        }
        return instance;
    }
}
