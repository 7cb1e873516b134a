package com.welterex.work.ui.activity.customer;

import android.content.Intent;
import android.support.annotation.StringRes;

import com.welterex.work.R;
import com.welterex.work.customer2.SimpleActionContract;
import com.welterex.work.customer2.SimpleActionPresenter;
import com.welterex.work.customer2.SimpleActionView;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.SearchForm;
import com.welterex.work.ui.view.widget.form.TextForm;

import java.util.List;
import java.util.Map;

/**
 * 报备客户: reports one of my customers to a development. The development comes in through the
 * intent (houseType, houseId, houseDic); the customer is picked from my customers.
 */
public class CustomerReportActivity extends FormActivity implements SimpleActionView {

    private SimpleActionContract presenter;
    private String houseType;

    @Override
    protected void provideForms(List<BaseForm> baseForms) {
        setupToolbarWithRes(R.string.title_customer_report, true);
        presenter = new SimpleActionPresenter(this);
        Intent intent = getIntent();
        houseType = intent.getStringExtra("houseType");
        baseForms.add(new TextForm(this)
                .withName("house_id")
                .withTitleRes(R.string.see_house_new_house_name)
                .withValueText(intent.getStringExtra("houseDic"))
                .withDataValue(intent.getStringExtra("houseId")));
        baseForms.add(new SearchForm(this)
                .withName("customer_id")
                .withTitleRes(R.string.see_house_customer_code)
                .withSelectMode(2)
                .setRequired(true));
        baseForms.add(new LineForm(this));
        baseForms.add(new EditForm(this)
                .setName("remarks")
                .setTitleRes(R.string.customer_report_remarks)
                .setHintRes(R.string.customer_report_remarks_hint)
                .setSplitVisible(true));
    }

    @Override
    public void onSave() {
        Map<String, Object> map = collectFormValues();
        // A null map means a required row is empty; nothing is sent.
        if (map != null) {
            map.put("house_type", houseType);
            presenter.submit(map);
        }
    }

    @Override
    public void onSubmitted() {
        finish();
    }

}
