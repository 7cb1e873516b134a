package com.welterex.work.ui.activity.house;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;

import com.welterex.work.R;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.local.OptionList;
import com.welterex.work.mvp.house.HouseListPresenter;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.HouseAreaForm;
import com.welterex.work.ui.view.widget.form.HouseDicForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.NumberPickerForm;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.TwoEditForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sale-house search form. Opened by a list that names its action (extra "action"), the criteria go
 * out as a local broadcast on it, carrying a BundleParamsData under HouseListPresenter.SEARCH_EXTRA
 * and the chosen state's name under "fsx.intent.extra.HOUSE_STATE"; the list reloads with them.
 * Opened from the house tab (no action), they open the search-result list with the same extras.
 */
public class HouseSearchActivity extends FormActivity {

    private RowForm stateForm;

    @Override
    protected void provideForms(List<BaseForm> forms) {
        setupToolbar(getString(R.string.title_house_search), true);
        saveMode = false;
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;

        forms.add(new RowForm(this).withName("house_type").withTitleRes(R.string.house_search_type).withOptionsByName("h_typecode"));
        forms.add(stateForm = new RowForm(this).withName("state_id").withTitleRes(R.string.house_search_state).withOptionsByName("h_state"));
        forms.add(new HouseDicForm(this).setName("housedic").setTitleRes(R.string.house_search_dic).setHintRes(R.string.house_search_dic_hint));
        forms.add(new TwoEditForm(this).setKey("price1#price2").setTitleRes(R.string.house_add_total_price).setDetailRes(R.string.million_unit).setSeparatorRes(R.string.half_line).setInputType(number));
        forms.add(new TwoEditForm(this).setKey("area1#area2").setTitleRes(R.string.house_search_acreage).setDetailRes(R.string.square_meter_unit).setSeparatorRes(R.string.half_line).setInputType(number));
        // "Unlimited" sends a single space, as in the rent search.
        String[] display = {getString(R.string.unlimited), "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        String[] values = {" ", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        List<OptionList> rooms = new ArrayList<>();
        rooms.add(new OptionList(display, values, getString(R.string.room_unit)));
        rooms.add(new OptionList(display, values, getString(R.string.sitting_room_unit)));
        rooms.add(new OptionList(display, values, getString(R.string.bathroom_unit)));
        rooms.add(new OptionList(display, values, getString(R.string.balcony_unit)));
        forms.add(new NumberPickerForm(this).setName("room_num#living_room_num#toilet_num#balcony_num").setTitleRes(R.string.house_search_room_type).setItems(rooms));
        forms.add(new HouseAreaForm(this).setName("area_id#sanjak_id").setTitleRes(R.string.house_search_housing_estate)
                .setAnchor(findViewById(R.id.toolbar)).setSplitVisible(true));
        forms.add(new LineForm(this));
        forms.add(new EditForm(this).setName("tel").setTitleRes(R.string.house_search_tel).setHintRes(R.string.house_search_tel_hint).setInputType(InputType.TYPE_NULL));
        forms.add(new TwoEditForm(this).setKey("lc1#lc2").setTitleRes(R.string.house_search_build_layer).setDetailRes(R.string.layer_unit).setSeparatorRes(R.string.half_line).setInputType(number | InputType.TYPE_NUMBER_FLAG_SIGNED));
        forms.add(new RowForm(this).withName("renovation_id").withTitleRes(R.string.house_search_renovation).withOptionsByName("h_fitment"));
        forms.add(new EditForm(this).setName("build_name").setTitleRes(R.string.house_search_build_number).setHintRes(R.string.house_search_build_number_hint).setDetailRes(R.string.build_unit));
        forms.add(new RowForm(this).withName("orientation_id").withTitleRes(R.string.house_search_orientation).withOptionsByName("h_faceto").setSplitVisible(true));
        forms.add(new LineForm(this));
        forms.add(new EditForm(this).setName("addr").setTitleRes(R.string.house_search_address).setHintRes(R.string.house_search_address_hint));
        forms.add(new EditForm(this).setName("shi_id").setTitleRes(R.string.house_search_code).setHintRes(R.string.house_search_code_hint));
        forms.add(new EditForm(this).setName("house_owner_name").setTitleRes(R.string.house_search_owner_name).setHintRes(R.string.house_search_owner_name_hint));
        forms.add(new TwoEditForm(this).setKey("dj1#dj2").setTitleRes(R.string.house_search_unit_price).setDetailRes(R.string.how_much_per_square_metre_unit).setSeparatorRes(R.string.half_line).setInputType(number));
        forms.add(new RowForm(this) {
            @Override
            public String getParamValue() {
                return getValue();
            }
        }.withName("house_tag").withTitleRes(R.string.house_search_tag).withOptionsByName("h_label"));
        forms.add(new LineForm(this).setSplitVisible(false));
    }

    @Override
    protected void onSearch() {
        HashMap<String, Object> params = collectFormValues();
        BundleParamsData data = new BundleParamsData();
        data.setParams(params);
        String action = getIntent().getStringExtra("action");
        if (action == null) {
            startActivity(new Intent(this, HouseListSearchResultActivity.class)
                    .putExtra("params", data).putExtra("fsx.intent.extra.HOUSE_STATE", stateForm.getValue()));
            finish();
            return;
        }
        Intent intent = new Intent(action);
        intent.putExtra(HouseListPresenter.SEARCH_EXTRA, data);
        intent.putExtra("fsx.intent.extra.HOUSE_STATE", stateForm.getValue());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
