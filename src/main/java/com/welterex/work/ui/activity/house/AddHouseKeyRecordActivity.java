/*
 * Form for recording where a house's key is kept. The chosen key place decides which other fields
 * show: the other-company list or the own-company store list, which both fill bus_id, and the
 * phone field. Save sends the collected map through the presenter, and onSubmitDone closes the
 * screen.
 */
package com.welterex.work.ui.activity.house;

import android.content.Intent;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.manager.dictionary.BasicDataDbManager;
import com.welterex.work.mvp.house.MapPostPresenter;
import com.welterex.work.mvp.house.MapPoster;
import com.welterex.work.mvp.house.SubmitView;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.EditVerticalForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.TextForm;

import java.util.HashMap;
import java.util.List;

public class AddHouseKeyRecordActivity extends FormActivity implements SubmitView, RowForm.OnValueChangedListener {

    /**
     * Both this form and storeForm carry the name bus_id; onValueChanged keeps at most one of them
     * visible.
     */
    private RowForm otherCompanyForm;
    private RowForm storeForm;
    private EditForm telForm;

    private MapPoster presenter;

    @Override
    protected void provideForms(List<BaseForm> forms) {

        setupToolbarWithRes(R.string.title_add_key, true);
        // onSave posts through this presenter, and the presenter's submit callback onSubmitDone
        // closes the screen.
        presenter = new MapPostPresenter(this);

        Intent intent = getIntent();

        // 房源编号
        String houseCode = intent.getStringExtra("houseCode");
        String houseId = intent.getStringExtra("houseId");

        // 房源编号
        forms.add(new TextForm(this).withName("house_id").withTitleRes(R.string.add_key_house_code)
                .withValueText(houseCode).withDataValue(houseId));

        // 钥匙位置
        forms.add(new RowForm(this).withName("place_type").withTitleRes(R.string.add_key_location)
                .withOptionsByName("h_keyplace").withValueListener(this).setRequired(true));

        // 其他公司
        forms.add((otherCompanyForm = new RowForm(this).withName("bus_id")
                .withTitleRes(R.string.add_key_other_company).withOptionsByName("s_othercompany"))
                .setRequired(true));

        // 门店
        forms.add((storeForm = new RowForm(this).withName("bus_id")
                .withTitleRes(R.string.add_key_store)
                .withDataModels(new BasicDataDbManager().queryCodeNameIds(
                        "select id , code , name from organise where type = '门店'"))).setRequired(true));

        // 电话
        forms.add((telForm = new EditForm(this).setName("tel")
                .setTitleRes(R.string.add_key_tel)).setRequired(true));

        // 备注
        forms.add(new EditVerticalForm(this).setName("remarks")
                .setTitleRes(R.string.add_key_remark)
                .setHintRes(R.string.add_key_remark_hint)
                .setRequired(false)
                .setSplitVisible(true));

        // 分界线
        forms.add(new LineForm(this).setSplitVisible(false));

        // 默认隐藏
        otherCompanyForm.setVisibility(View.GONE);
        // The phone field is not hidden here, which matches the final else branch of
        // onValueChanged for when no key place is chosen yet.
        storeForm.setVisibility(View.GONE);
    }

    @Override
    public void onSave() {

        HashMap<String, Object> params = collectFormValues();

        // A null map ends the save without a request.
        if (params != null) {
            presenter.postMap(params);
        }
    }

    @Override
    public void onSubmitDone() {
        // Called when the posted record is accepted; it just closes the form.
        finish();
    }

    @Override
    public void onValueChanged(String name, String value) {

        // 其他机构
        if ("otherAgency".equals(value)) {
            // Key held by another agency: pick the company and give a phone number.
            otherCompanyForm.setVisibility(View.VISIBLE);
            telForm.setVisibility(View.VISIBLE);
            storeForm.setVisibility(View.GONE);
        }
        // 本公司
        else if ("ownerCompany".equals(value)) {
            // Key held by the own company: pick one of the stores loaded from the local
            // organisation table, plus a phone number.
            storeForm.setVisibility(View.VISIBLE);
            otherCompanyForm.setVisibility(View.GONE);
            telForm.setVisibility(View.VISIBLE);
        }
        // 房东
        else if ("landlord".equals(value)) {
            // Key with the landlord: no company, store or phone is asked for.
            otherCompanyForm.setVisibility(View.GONE);
            storeForm.setVisibility(View.GONE);
            telForm.setVisibility(View.GONE);
        }
        // 没选择
        else {
            // Any other value hides both company lists but keeps the phone field shown.
            otherCompanyForm.setVisibility(View.GONE);
            storeForm.setVisibility(View.GONE);
            telForm.setVisibility(View.VISIBLE);
        }
    }
}
