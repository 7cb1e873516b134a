/*
 * Turns a pushed message into a system notification that opens the main screen and then a detail
 * screen. handleMessage checks a per-employee setting, splits content on the ⊥ character, and
 * picks the detail Activity and its extras by type. It then hands a two-Intent stack to
 * postNotification. postNotification ensures the channel, wraps the Intents in a PendingIntent
 * keyed by the message id, and posts under notificationId.
 */
package com.welterex.work.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.other.NotificationDetailActivity;
import com.welterex.work.ui.activity.other.UniversalWebViewActivity;

/**
 * 通知帮助类
 */

public class NotificationHelper {

    /**
     * Every post uses this id, so a new notification replaces the one still shown; it is also the
     * request code when the message id is empty.
     */
    private static int notificationId = 1;

    private static NotificationHelper instance = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return instance;
    }

    public void handleMessage(String type, String content, String text) {
        LogUtils.log("消息信息  --  " + type + "   ------  " + content + "   -----  " + text);

        //根据配置判断是否执行 通知
        String notifySetting = PreferenceUtils.getString(EmployeeInfo.getEmployeeId(), "notifySetting");
        if ("false".equals(notifySetting)) {
            return;
        }

        // 根据数据类型决定具体数据内容
        String[] strs = content.split("⊥");
        String title = "";
        Intent intent = new Intent();
        String id = "0";
        int houseType = 0;
        if ("inform".equals(type)) {
            title = strs[0];
            id = strs[1];
        } else if ("house".equals(type)) {
            title = strs[0];
            id = strs[1];
            houseType = Integer.parseInt(strs[2]);
        } else {
            return;
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // 先跳转首页，在跳转详情
        Intent indexShow = new Intent(App.getContext(), MainActivity.class);
        indexShow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if ("house".equals(type)) {
            intent.setClass(App.getContext(), HouseDetailActivity.class);
            intent.putExtra("houseId", id);
            intent.putExtra("houseType", houseType);
        } else if ("inform".equals(type)) {
            intent.setClass(App.getContext(), UniversalWebViewActivity.class);
            intent.putExtra("title", title);
            // backend_url is the base; the page receives the message id, the employee id and a
            // fixed company code as query values.
            String webUrl = String.format(App.getContext().getString(R.string.backend_url) + "aspx/InfromDetail.aspx?id=%s&employeeId=%s&compCode=%s",
                    String.valueOf(id), EmployeeInfo.getEmployeeId(), "homeco");
            intent.putExtra("url", webUrl);
        } else {
            intent.setClass(App.getContext(), NotificationDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("houseType", houseType);
            intent.putExtra("title", title);
            intent.putExtra("content", text);
        }

        // The last Intent opens on top with the first beneath it, so leaving the detail screen
        // returns to MainActivity.
        postNotification(id, title, text, new Intent[]{indexShow, intent});
    }

    private void postNotification(final String id, final String title, final String text, Intent[] intents) {
        NotificationManager nm = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm != null) {
            NotificationChannel channel = new NotificationChannel("homeco", "Channel", NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getContext(), "homeco");

        // 以消息 id 作为请求码，id 为空时使用默认通知 id
        PendingIntent pi = PendingIntent.getActivities(App.getContext(),
                TextUtils.isEmpty(id) ? notificationId : Integer.parseInt(id),
                intents,
                PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pi)
                .setTicker(title + ":" + text)
                .setWhen(System.currentTimeMillis())
                .setDefaults(NotificationCompat.DEFAULT_ALL) //设置使用系统默认的提示音、震动和灯光
                .setSmallIcon(R.mipmap.push_notification_icon);

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;       // 点击后通知自动消失
        if (nm != null) {
            nm.notify(notificationId, notification);
        }
    }
}
