/*
 * Sends a text message about one bargain, identified by the "id" extra. On create, the presenter
 * is asked for the prefilled number and text, which arrive through showSmsInfo. The send menu item
 * first calls verifySms. Only after the presenter answers with onSmsVerified is sendSms called.
 * onSmsSent shows a toast and closes the screen, and showError shows a dialog whose buttons both
 * close it.
 */
package com.welterex.work.ui.activity.bargain;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.welterex.work.R;
import com.welterex.work.data.model.HouseDetailSendSMSModel;
import com.welterex.work.mvp.house.SmsPresenter;
import com.welterex.work.mvp.house.SmsRequester;
import com.welterex.work.mvp.house.SmsView;
import com.welterex.work.ui.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class BargainSendSmsActivity extends BaseActivity implements SmsView {

    private EditText mobileInput;
    private EditText contentInput;

    private SmsRequester presenter;

    private String bargainId;

    Map<String, Object> params = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sms);
        setupToolbarWithRes(R.string.title_bargain_sendSms, true);
        findInputViews();
        // If there is no intent, bargainId stays null and is still passed to the presenter.
        if (getIntent() != null) {
            bargainId = getIntent().getStringExtra("id");
        }
        presenter = new SmsPresenter(this);
        // The request is made right after the presenter is created, so both fields stay empty
        // until showSmsInfo fills them.
        presenter.requestSmsInfo(bargainId);
    }

    private void findInputViews() {
        mobileInput = findViewById(R.id.sms_mobile);
        contentInput = findViewById(R.id.sms_context);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send_msm, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_form_bargain_msm == item.getItemId()) {
            // This call only verifies. Nothing is sent until onSmsVerified runs.
            presenter.verifySms(mobileInput.getText().toString(), contentInput.getText().toString(),bargainId);
        }
        return true;
    }

    @Override
    public void showSmsInfo(HouseDetailSendSMSModel model) {
        mobileInput.setText(model.getSend_phone());
        contentInput.setText(model.getSend_msg());
    }

    @Override
    public void onSmsVerified() {
        // The fields are read again at this moment rather than reusing the values given to
        // verifySms, so any edit made in between is what gets sent.
        presenter.sendSms(mobileInput.getText().toString(), contentInput.getText().toString(),bargainId);
    }

    @Override
    public void onSmsSent() {
        Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showError(String message) {
        // Both buttons finish the activity, so a failed send always ends this screen once the
        // dialog is answered.
        new AlertDialog.Builder(this)
                .setTitle("发送失败")
                .setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        dialog.dismiss();
                    }
                })
                .create().show();
    }
}
