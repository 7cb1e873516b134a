/*
 * Routes a tapped notification broadcast to the right screen. When the app's process is alive, it
 * builds a two-activity stack with MainActivity underneath and either a house detail screen or a
 * notice web page on top. Otherwise it cold-starts the app through its launcher intent and passes
 * the broadcast's extras along.
 */
package com.welterex.work.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welterex.mylibraries.datepicker.AppVersionHelper;
import com.welterex.work.R;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.other.UniversalWebViewActivity;
import com.welterex.work.utils.LogUtils;
import com.welterex.work.utils.ProcessUtils;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The alive check decides whether the detail screen can open directly over MainActivity,
        // or whether the normal launch path must run first.
        if (ProcessUtils.isAppProcessAlive(context, AppVersionHelper.getPackageName(context))) {
            LogUtils.log("the app process is alive");
            Intent intent1 = new Intent(context, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String notificationType = intent.getStringExtra("notificationType");
            String id = intent.getStringExtra("id");
            // houseType falls back to 0 when the extra is absent, and only the house branch uses
            // it.
            int houseType = intent.getIntExtra("houseType", 0);
            Intent intent2;
            if ("house".equals(notificationType)) {
                intent2 = new Intent(context, HouseDetailActivity.class);
                intent2.putExtra("houseId", id);
                intent2.putExtra("houseType", houseType);
            } else {
                intent2 = new Intent(context, UniversalWebViewActivity.class);
                intent2.putExtra("title", "通知");
                // Any type other than house opens a web page: the backend base URL plus a query
                // with the encoded id, the current employee id and a fixed company code.
                String url = String.format(context.getString(R.string.backend_url) + "aspx/InfromDetail.aspx?id=%s&employeeId=%s&compCode=%s", Uri.encode(String.valueOf(id)), EmployeeInfo.getEmployeeId(), "demo");
                intent2.putExtra("url", url);
            }
            // startActivities puts intent1 at the bottom of the new task, so pressing back on the
            // detail screen returns to MainActivity instead of leaving the app.
            context.startActivities(new Intent[]{intent1, intent2});

        } else {
            LogUtils.log("the app process is dead");
            // If the package has no launcher intent, nothing is opened. Otherwise every extra of
            // the broadcast is copied onto the launch intent for the started activity to read.
            Intent intent2 = context.getPackageManager().getLaunchIntentForPackage(AppVersionHelper.getPackageName(context));
            if (intent2 != null) {
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent2.putExtras(intent);
                context.startActivity(intent2);
            }
        }
    }
}
