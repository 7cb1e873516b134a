package com.welterex.work.ui.activity.customer;

import android.content.Intent;
import android.view.KeyEvent;

import com.welterex.work.R;
import com.welterex.work.customer2.CustomerPhoneView;
import com.welterex.work.customer2.CustomerSubmitPresenter;
import com.welterex.work.customer2.ParamsActionListener;
import com.welterex.work.manager.FollowUpState;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditVerticalForm;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.TextForm;

import java.util.HashMap;
import java.util.List;

/**
 * 添加客源跟进, for the customer in extras "customerId" and "customerCode". With "isBack" false
 * (opened after a call) there is no way back until the follow-up is saved, as on the house twin.
 */
public class AddCustomerKeepUpActivity extends FormActivity implements CustomerPhoneView {

    private ParamsActionListener presenter;
    private String customerId;
    private String customerCode;
    private boolean isBack;

    @Override
    protected void provideForms(List<BaseForm> forms) {
        presenter = new CustomerSubmitPresenter(this);
        Intent intent = getIntent();
        isBack = intent.getBooleanExtra("isBack", true);
        customerId = intent.getStringExtra("customerId");
        customerCode = intent.getStringExtra("customerCode");
        setupToolbarWithRes(R.string.add_keep_up, isBack);

        forms.add(new TextForm(this).withTitleRes(R.string.customer_search_code).withValueText(customerCode));
        forms.add(new RowForm(this).withName("followup_type").withTitleRes(R.string.keep_up_type)
                .withOptionsByName("h_follow_type").setRequired(true));
        forms.add(new EditVerticalForm(this)
                .setName("follow_content")
                .setTitleRes(R.string.keep_up_content)
                .setHintRes(R.string.keep_up_content_hint)
                .setMaxLength(AppConfig.getFollowUpMinNumber())
                .setSplitVisible(true));
    }

    @Override
    protected void onSave() {
        HashMap<String, Object> params = collectFormValues();
        if (params == null) {
            return;
        }
        params.put("customer_id", customerId);
        params.put("code", customerCode);
        presenter.submit(params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isBack && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSubmitted() {
        FollowUpState.setWriteCustomerFollowUp(false);
        finish();
    }

}
