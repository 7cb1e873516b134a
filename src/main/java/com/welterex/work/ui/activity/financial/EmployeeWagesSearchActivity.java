/*
 * Search form for the employee wage list. It collects a year-month, a store from the organisation
 * tree and a user keyword, packs them into a BundleParamsData and returns them as this activity's
 * result before closing. MyWagesListActivity starts it with request code 10514 and accepts only
 * the 20514 result code set here.
 */
package com.welterex.work.ui.activity.financial;

import android.content.Intent;
import android.os.Bundle;

import com.welterex.work.R;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.OrgStoreTreeForm;
import com.welterex.work.ui.view.widget.form.YearMonthForm;

import java.util.HashMap;
import java.util.List;

public class EmployeeWagesSearchActivity extends FormActivity {

    @Override
    protected void provideForms(List<BaseForm> forms) {

        // saveMode is set false before the forms are built; onSearch below is the override that
        // receives the form's values.
        saveMode = false;
        setupToolbarWithRes(R.string.title_employee_wages_search, true);

        forms.add(new YearMonthForm(this)
                .setKey("yearmonth")
                .setTitleRes(R.string.store_profit_search_year_month));

        // The chosen store is stored in the parameters under contract_house_org_id.
        forms.add(new OrgStoreTreeForm(this)
                .setType("OrgStoreTreeTxt")
                .setKey("contract_house_org_id")
                .setTitleRes(R.string.store_profit_search_store));

        forms.add(new EditForm(this)
                .setName("user_keyword")
                .setTitleRes(R.string.store_profit_search_keywords)
                .setHintRes(R.string.store_profit_search_keywords_hint)
                .setSplitVisible(true));
    }

    @Override
    protected void onSearch() {

        // 收集表单参数
        HashMap<String, Object> params = collectFormValuesWithText();

        // 参数的存储对象
        BundleParamsData bundleParamsData = new BundleParamsData();
        bundleParamsData.setParams(params);

        // 返回搜索参数
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // MyWagesListActivity reads the parcel back under this same key, and only after matching
        // request 10514 with result 20514.
        bundle.putParcelable("fsx.intent.extra.SEARCH_EMPLOYEE_WAGES", bundleParamsData);
        intent.putExtras(bundle);
        setResult(20514, intent);

        finish();
    }
}
