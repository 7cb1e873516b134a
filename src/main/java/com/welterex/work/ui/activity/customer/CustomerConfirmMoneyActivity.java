package com.welterex.work.ui.activity.customer;

import android.content.Intent;

import com.welterex.work.R;
import com.welterex.work.customer2.CustomerParamsActionListener;
import com.welterex.work.customer2.CustomerParamsPresenter;
import com.welterex.work.customer2.CustomerParamsView;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.DateForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.EditVerticalForm;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.TextForm;

import java.util.HashMap;
import java.util.List;

/**
 * 确认收款: records money (定金/confirm-money) received from the customer in extras "customerId" and
 * "customerCode". Opened from the customer detail's menu.
 */
public class CustomerConfirmMoneyActivity extends FormActivity implements CustomerParamsView {

    private CustomerParamsActionListener presenter;
    private String customerId;
    private String customerCode;

    @Override
    protected void provideForms(List<BaseForm> forms) {
        presenter = new CustomerParamsPresenter(this);
        Intent intent = getIntent();
        customerId = intent.getStringExtra("customerId");
        customerCode = intent.getStringExtra("customerCode");
        setupToolbarWithRes(R.string.title_customer_confirm_money, true);

        forms.add(new TextForm(this).withTitleRes(R.string.customer_search_code).withValueText(customerCode));
        forms.add(new EditForm(this).setName("money").setTitleRes(R.string.customer_confirm_money)
                .setHintRes(R.string.customer_confirm_money_hint).setDetailRes(R.string.yuan_unit).setInputType(1).setRequired(true));
        forms.add(new RowForm(this).withName("pay_type").withTitleRes(R.string.customer_confirm_pay_type)
                .withOptionsByName("o_pay_type").setRequired(true));
        forms.add(new DateForm(this).setParamName("confirm_date").setTitleResource(R.string.customer_confirm_date).setToday());
        forms.add(new EditVerticalForm(this).setName("remarks").setTitleRes(R.string.add_key_remark)
                .setHintRes(R.string.add_key_remark_hint).setSplitVisible(true));
    }

    @Override
    protected void onSave() {
        HashMap<String, Object> params = collectFormValues();
        if (params == null) {
            return;
        }
        params.put("customer_id", customerId);
        params.put("customer_code", customerCode);
        presenter.submit(params);
    }

    @Override
    public void onSubmitted() {
        finish();
    }

}
