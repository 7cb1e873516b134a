/*
 * Search form for store profit. It collects a year-month and a store from the organisation tree,
 * packs them into a BundleParamsData and returns them with result code 20515 under the
 * store-profit extra key, then finishes.
 */
package com.welterex.work.ui.activity.financial;

import android.content.Intent;
import android.os.Bundle;

import com.welterex.work.R;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.OrgStoreTreeForm;
import com.welterex.work.ui.view.widget.form.YearMonthForm;

import java.util.HashMap;
import java.util.List;

public class StoreProfitSearchActivity extends FormActivity {

    @Override
    protected void provideForms(List<BaseForm> forms) {

        // saveMode is set false; onSearch below is where the collected values are sent back.
        saveMode = false;
        setupToolbarWithRes(R.string.title_store_profit_search, true);

        forms.add(new YearMonthForm(this)
                .setKey("yearmonth")
                .setTitleRes(R.string.employee_wages_search_year_month));

        forms.add(new OrgStoreTreeForm(this)
                .setType("OrgStoreTreeTxt")
                .setKey("contract_house_org_id")
                .setTitleRes(R.string.employee_wages_search_store)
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
        // A caller must match result code 20515 and read the parcel under this key.
        bundle.putParcelable("fsx.intent.extra.SEARCH_STORE_PROFIT", bundleParamsData);
        intent.putExtras(bundle);
        setResult(20515, intent);

        finish();
    }

}
