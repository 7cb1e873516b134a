/*
 * Attendance track screen that reuses TrajectoryListActivity but supplies no bottom view.
 */
package com.welterex.work.ui.activity.me;

import android.view.View;

import com.welterex.work.ui.activity.other.TrajectoryListActivity;

/**
 * 我的考勤-轨迹
 *
 * 继承自TrajectoryListActivity
 *
 */
public class MyAttendanceMapActivity extends TrajectoryListActivity {
    @Override
    protected View createBottomView() {
        return null;
    }
}
