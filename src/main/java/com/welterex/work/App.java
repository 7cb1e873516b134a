package com.welterex.work;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;

public class App extends Application {

    private static App instance;

    /** The department label of the org-report date picker; the same label the report screen shows. */
    public static TextView b;

    public static TextView employeeNameView;

    /** The ack of the PC's QR login, handed from the socket to the main screen. */
    public static String qrLoginMessage;

    public static int detailHouseType;

    public static int companyType;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FileDownloader.setup(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context b() {
        return getContext();
    }
}
