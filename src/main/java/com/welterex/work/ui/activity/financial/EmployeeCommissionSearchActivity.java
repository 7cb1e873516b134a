/*
 * Search form for the employee commission list. It collects a year-month, a user name and
 * keywords, wraps them in a BundleParamsData and returns them to the calling activity as its
 * result, then closes. A caller must check for result code 20513 and read the parcel under the
 * extra key used in onSearch.
 */
package com.welterex.work.ui.activity.financial;

import android.content.Intent;
import android.os.Bundle;

import com.welterex.work.R;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.YearMonthForm;

import java.util.HashMap;
import java.util.List;

public class EmployeeCommissionSearchActivity extends FormActivity {

    @Override
    protected void provideForms(List<BaseForm> forms) {

        // saveMode is set false before any form is added; onSearch below is the override that
        // delivers the collected values.
        saveMode = false;
        setupToolbarWithRes(R.string.title_employee_commission_search, true);

        forms.add(new YearMonthForm(this)
                .setKey("yearmonth")
                .setTitleRes(R.string.employee_commission_search_year_month));

        forms.add(new EditForm(this)
                .setName("user_name")
                .setTitleRes(R.string.employee_commission_search_user_name)
                .setHintRes(R.string.employee_commission_search_user_name_hint));

        forms.add(new EditForm(this)
                .setName("keywords")
                .setTitleRes(R.string.employee_commission_search_keywords)
                .setHintRes(R.string.employee_commission_search_keywords_hint)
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
        // The key and result code 20513 together identify this result, so a caller that opened
        // this screen for a result must use this exact key once it sees that code.
        bundle.putParcelable("fsx.intent.extra.SEARCH_EMPLOYEE_COMMISSION", bundleParamsData);
        intent.putExtras(bundle);
        setResult(20513, intent);

        finish();
    }

}
