/*
 * Settings screen. It shows the app version and the device IMEI, and sends the version-row and
 * logout-button taps to one click handler. A notification switch stores its state per employee as
 * the string "true" or "false". checkNewVersion can call itself again from its failure dialog.
 */
package com.welterex.work.ui.activity.me;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.welterex.mylibraries.datepicker.AppVersionHelper;
import com.welterex.work.R;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.DeviceInfo;
import com.welterex.work.utils.PreferenceUtils;
import com.welterex.work.utils.SessionHelper;
import com.welterex.work.utils.UpdateChecker;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupToolbar(getString(R.string.app_setting),true);

        TextView tvVersionView = findViewById(R.id.tvApkVersion);
        tvVersionView.setText("V" + AppVersionHelper.getVersionName(this));
        findViewById(R.id.rlApkVersion).setOnClickListener(this);

        TextView tvImei = findViewById(R.id.tvJqm);
        tvImei.setText(DeviceInfo.getImei(this));

        findViewById(R.id.btnLoginOut).setOnClickListener(this);

        //通知设置
        final Switch sNotify = findViewById(R.id.sNotify);
        String notifySetting = PreferenceUtils.getString(EmployeeInfo.getEmployeeId(), "notifySetting");
        // A missing value counts as on; any stored value other than "true" shows the switch off.
        sNotify.setChecked(notifySetting == null || "true".equals(notifySetting));
        // The listener is attached after setChecked, so setting the starting state does not write
        // it back.
        sNotify.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rlApkVersion:
                checkNewVersion();
                break;
            case R.id.btnLoginOut:
                SessionHelper.logout((Context) SettingActivity.this);
                break;
        }
    }

    /**
     * 检查新版本
     */
    private void checkNewVersion(){
        UpdateChecker checker = new UpdateChecker(this);
        // On failure, a dialog offers a retry that builds a fresh checker through checkNewVersion.
        // onDismiss shows the new_version_message toast.
        checker.setCallback(new UpdateChecker.UpdateCallback() {
            @Override
            public void onFailure(String reason) {
                AlertDialogUtil.getInstance().showAlert(SettingActivity.this, R.string.app_tip, reason, R.string.click_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkNewVersion();
                    }
                }, R.string.app_cancel, null);
            }

            @Override
            public void onDismiss() {
                showShortToastRes(R.string.new_version_message);
            }
        }).requestUpdateInfo();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Stored under the current employee id with the key "notifySetting", so each employee
        // keeps a separate setting.
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "notifySetting", String.valueOf(b));
    }
}
