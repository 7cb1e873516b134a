/*
 * Builds the customer search form and hands the filled-in values back to whoever opened it.
 * provideForms runs first and fills the form list, keeping the status row in a field so onSearch
 * can read it again. onSearch gathers every form's value with its text, wraps the map in a
 * BundleParamsData and either sends it as a local broadcast or sets it as the activity result,
 * depending on the isBroadcast extra read during setup. The activity finishes in both cases.
 */
package com.welterex.work.ui.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.welterex.work.R;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.local.OptionList;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.manager.dictionary.BasicDataDbManager;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.NumberPickerForm;
import com.welterex.work.ui.view.widget.form.OrgStoreTreeForm;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.SelectMultiForm;
import com.welterex.work.ui.view.widget.form.SwitchMultiForm;
import com.welterex.work.ui.view.widget.form.TwoDateForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerSearchActivity extends FormActivity {

    /**
     * Kept apart from the list so onSearch can put its current value in the CUSTOMER_STATE extra
     * next to the full parameter map.
     */
    private RowForm statusForm;
    /**
     * Read once from the launching intent in provideForms; true when the extra is absent, so only
     * callers that pass false get an activity result.
     */
    private boolean isBroadcast;

    @Override
    protected void provideForms(List<BaseForm> formList) {
        saveMode = false;
        setupToolbarWithRes(R.string.title_customer_search, true);
        // CustomerSelectListActivity passes false here, so its search arrives through
        // onActivityResult instead of a broadcast.
        isBroadcast = getIntent().getBooleanExtra("isBroadcast", true);

        formList.add(new EditForm(this).setName("code").setTitleRes(R.string.customer_search_code).setHintRes(R.string.customer_search_code_hint));
        formList.add(new EditForm(this).setName("name").setTitleRes(R.string.customer_search_name).setHintRes(R.string.customer_search_name_hint));
        formList.add(new EditForm(this).setName("phone").setTitleRes(R.string.customer_search_phone).setHintRes(R.string.customer_search_phone_hint).setInputType(0));
        formList.add(new EditForm(this).setName("owner_user_name").setTitleRes(R.string.customer_search_owner_user_name).setHintRes(R.string.customer_search_owner_user_name_hint));
        // Row forms get a dictionary code through withOptionsByName, while the is_public row below
        // passes a query string over prange to withOptionsByKey instead.
        formList.add(new RowForm(this).withName("category").withTitleRes(R.string.customer_search_category).withOptionsByName("c_type"));
        formList.add(new OrgStoreTreeForm(this).setType("OrgStoreTreeTxt").setKey("org_id").setTitleRes(R.string.customer_search_store));
        formList.add(statusForm = new RowForm(this).withName("status").withTitleRes(R.string.customer_search_status).withOptionsByName("c_state"));
        formList.add(new RowForm(this).withName("from_source").withTitleRes(R.string.customer_search_from).withOptionsByName("c_laiyuan"));
        formList.add(new RowForm(this).withName("is_public").withTitleRes(R.string.customer_search_is_public).withOptionsByKey("select cus_level_name, range_value from prange"));
        formList.add(new RowForm(this).withName("salesPhase").withTitleRes(R.string.customer_search_sales_phase).withOptionsByName("c_salesphase"));
        // Two parameter names are packed into one key, separated by '#', one for each date of the
        // range form.
        formList.add(new TwoDateForm(this).setKey("create_BegDate#create_EndDate").setTitleRes(R.string.customer_search_create_date));
        formList.add(new TwoDateForm(this).setKey("followup_BegDate#followup_EndDate").setTitleRes(R.string.customer_search_keep_up_date));

        // District names and ids are read from the local place table, filtered by the localised
        // district type string, and feed the need_regionT multi-select.
        List<BaseDataModel> list = new BasicDataDbManager().queryBaseData("select name , id from place where type = '"+ getString(R.string.table_place_district) +"'");
        String[] switchLabelArray = getResources().getStringArray(R.array.customer_search_switch_array);
        // The name string joins six switch keys with '#'; their on-screen labels come from the
        // customer_search_switch_array resource.
        formList.add(new SwitchMultiForm(this).withName("RushZhu#IsSeeHouse#Rushbuy#WeekFollowUp#MonthSeeHouse#XiaDing").withTitleRes(R.string.customer_search_other).withItems(switchLabelArray));
        formList.add(new SelectMultiForm(this).withName("need_regionT").withTitleRes(R.string.customer_add_need_region).withDataModels(list));
        formList.add(new RowForm(this).withName("need_areaT").withTitleRes(R.string.customer_add_need_area).withOptionsByName("c_mianji"));
        formList.add(new RowForm(this).withName("need_price").withTitleRes(R.string.customer_add_need_price).withOptionsByName("c_jiawei"));
        formList.add(new RowForm(this).withName("need_floorT").withTitleRes(R.string.customer_add_need_floor).withOptionsByName("c_xqlc"));
        // The picker is handed this list, and two option columns are added to it afterwards, in
        // the order of the need_room#need_hall name: entries for code c_xqshi, then c_xqting, each
        // paired with the space string.
        List<OptionList> options = new ArrayList<>();
        formList.add(new NumberPickerForm(this).setName("need_room#need_hall").setTitleRes(R.string.customer_add_room_type).setItems(options));
        options.add(new OptionList(new BasicDataDbManager().getBaseDataByCode("c_xqshi"),getString(R.string.space)));
        options.add(new OptionList(new BasicDataDbManager().getBaseDataByCode("c_xqting"),getString(R.string.space)));
        formList.add(new RowForm(this).withName("need_renovation").withTitleRes(R.string.customer_add_need_renovation).withOptionsByName("h_fitment"));
        formList.add(new LineForm(this).setSplitVisible(false));
    }

    @Override
    public void onSearch() {
        // The receiving list screen replaces its query params with this whole map, so any filter
        // it needs must come from the forms added in provideForms.
        HashMap<String, Object> map = collectFormValuesWithText();
        BundleParamsData paramsData = new BundleParamsData();
        paramsData.setParams(map);

        // One action string is used for both delivery paths; the extras carry the parameter map
        // and the raw status value.
        Intent intent = new Intent("fsx.intent.action.SEARCH_CUSTOMER");
        Bundle bundle = new Bundle();
        // The picker list appends this value to its count heading when it is not empty.
        bundle.putString("fsx.intent.extra.CUSTOMER_STATE", statusForm.getValue());
        bundle.putParcelable("fsx.intent.extra.SEARCH_CUSTOMER", paramsData);
        intent.putExtras(bundle);
        // Broadcast mode reaches local receivers registered for this action; otherwise result code
        // 20201 is the one CustomerSelectListActivity checks before applying the search.
        if (isBroadcast) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
            setResult(20201, intent);
        }
        finish();
    }

}
