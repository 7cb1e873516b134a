/*
 * Builds the rental-house search form and hands its values back to the list screen. provideForms
 * adds the form rows in display order, and several rows take '#'-joined names such as
 * price1#price2 for their keys. onSearch collects every value into a BundleParamsData, adds the
 * selected state's label, and finishes with result code 20102, which RentHouseListActivity expects
 * for its request 10102.
 */
package com.welterex.work.ui.activity.renthouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import com.welterex.work.R;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.local.OptionList;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.HouseAreaForm;
import com.welterex.work.ui.view.widget.form.HouseDicForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.NumberPickerForm;
import com.welterex.work.ui.view.widget.form.OrgStoreTreeForm;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.SwitchMultiForm;
import com.welterex.work.ui.view.widget.form.TwoDateForm;
import com.welterex.work.ui.view.widget.form.TwoEditForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//房源搜索
public class RentHouseSearchActivity extends FormActivity {

    /**
     * Kept as a field so onSearch can read the chosen state's label for the list's count head.
     */
    private RowForm stateRowForm;
    @Override
    protected void provideForms(List<BaseForm> forms) {
        setupToolbar(getString(R.string.title_house_search), true);
        saveMode = false;

        forms.add(new RowForm(this).withName("house_type").withTitleRes(R.string.house_search_type).withOptionsByName("h_typecode"));
        forms.add(stateRowForm = new RowForm(this).withName("state_id").withTitleRes(R.string.house_search_state).withOptionsByName("h_state"));
        forms.add(new HouseDicForm(this).setName("housedic").setTitleRes(R.string.house_search_dic).setHintRes(R.string.house_search_dic_hint));
        forms.add(new TwoEditForm(this).setKey("price1#price2").setTitleRes(R.string.house_add_rent_money).setDetailRes(R.string.how_much_per_month_unit).setSeparatorRes(R.string.half_line).setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL));
        forms.add(new TwoEditForm(this).setKey("area1#area2").setTitleRes(R.string.house_search_acreage).setDetailRes(R.string.square_meter_unit).setSeparatorRes(R.string.half_line).setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL));
        // The first entry shows the unlimited label with a single-space value; every other entry
        // uses the same digit as label and value.
        final String[] displayArray = {getString(R.string.unlimited), "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        final String[] valueArray = {" ", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        final String[] sittingRoomDisplayArray = {getString(R.string.unlimited), "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        final String[] sittingRoomValueArray = {" ", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        // Anonymous subclass filled in its initializer; the four lists follow the order of the
        // four names given to the NumberPickerForm below: rooms, living rooms, toilets, balconies.
        ArrayList<OptionList> optionLists = new ArrayList<OptionList>() {

            {
                add(new OptionList(displayArray, valueArray, getString(R.string.room_unit)));// 室
                add(new OptionList(sittingRoomDisplayArray, sittingRoomValueArray, getString(R.string.sitting_room_unit)));// 厅
                add(new OptionList(displayArray, valueArray, getString(R.string.bathroom_unit)));// 卫
                add(new OptionList(displayArray, valueArray, getString(R.string.balcony_unit)));// 阳台

            }
        };
        forms.add(new NumberPickerForm(this).setName("room_num#living_room_num#toilet_num#balcony_num").setTitleRes(R.string.house_search_room_type).setItems(optionLists));
        // Anchored to the toolbar, which is set up at the start of this method.
        forms.add(new HouseAreaForm(this).setName("area_id#sanjak_id").setTitleRes(R.string.house_search_housing_estate).setAnchor(toolbar));
        // With a configured model, its comma-separated value becomes the '#'-joined names and its
        // comma-separated name gives the labels, matched by position; otherwise seven fixed names
        // are used with the resource array, which is expected to list its labels in the same
        // order.
        BaseDataModel model = AppConfig.getOtherSearch();
        if (model != null)
            forms.add(new SwitchMultiForm(this).withName(model.getValue().replace(",","#")).withTitleRes(R.string.house_search_other).withItems(model.getName().split(",")).setSplitVisible(true));
        else {
            String[] arr = getResources().getStringArray(R.array.house_search_switch_array);
            forms.add(new SwitchMultiForm(this).withName("haveBring#haveRecord#haveVideo#haveKey#haveImg#haveWtImg#is_street").withTitleRes(R.string.house_search_other).withItems(arr).setSplitVisible(true));
        }
        forms.add(new LineForm(this));
        forms.add(new EditForm(this).setName("tel").setTitleRes(R.string.house_search_tel).setHintRes(R.string.house_search_tel_hint).setInputType(InputType.TYPE_NULL));
        // Unlike the other ranges, the floor range also allows a sign, so negative floor numbers
        // can be typed.
        forms.add(new TwoEditForm(this).setKey("lc1#lc2").setTitleRes(R.string.house_search_build_layer).setDetailRes(R.string.layer_unit).setSeparatorRes(R.string.half_line).setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL));
        forms.add(new RowForm(this).withName("renovation_id").withTitleRes(R.string.house_search_renovation).withOptionsByName("h_fitment"));
        forms.add(new EditForm(this).setName("build_name").setTitleRes(R.string.house_search_build_number).setHintRes(R.string.house_search_build_number_hint).setDetailRes(R.string.build_unit));
        forms.add(new RowForm(this).withName("orientation_id").withTitleRes(R.string.house_search_orientation).withOptionsByName("h_faceto").setSplitVisible(true));
        forms.add(new LineForm(this));
        forms.add(new EditForm(this).setName("addr").setTitleRes(R.string.house_search_address).setHintRes(R.string.house_search_address_hint));
        forms.add(new EditForm(this).setName("shi_id").setTitleRes(R.string.house_search_code).setHintRes(R.string.house_search_code_hint));
        forms.add(new EditForm(this).setName("house_owner_name").setTitleRes(R.string.house_search_owner_name).setHintRes(R.string.house_search_owner_name_hint));
        forms.add(new RowForm(this).withName("house_owner_type").withTitleRes(R.string.house_search_owner_type).withOptionsByName("h_landlord"));
        forms.add(new RowForm(this).withName("house_layout").withTitleRes(R.string.house_search_layout).withOptionsByName("h_layout"));
        forms.add(new TwoEditForm(this).setKey("dj1#dj2").setTitleRes(R.string.house_search_unit_price).setDetailRes(R.string.how_much_per_square_metre_unit).setSeparatorRes(R.string.half_line).setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL).setSplitVisible(true));
        forms.add(new LineForm(this));
        forms.add(new RowForm(this).withName("property_right").withTitleRes(R.string.house_search_property_right).withOptionsByName("h_property"));
        // The year, school, metro and tag rows override getParamValue to return getValue, so the
        // value sent for them is the one the form holds rather than the base RowForm's parameter
        // value.
        forms.add(new RowForm(this){
            @Override
            public String getParamValue() {
                return getValue();
            }
        }.withName("year_id").withTitleRes(R.string.house_search_year_start).withOptionsByName("h_year"));
        forms.add(new RowForm(this){
            @Override
            public String getParamValue() {
                return getValue();
            }
        }.withName("year_id1").withTitleRes(R.string.house_search_year_end).withOptionsByName("h_year"));
        forms.add(new RowForm(this).withName("level_id").withTitleRes(R.string.house_search_level).withOptionsByName("h_level"));
        forms.add(new OrgStoreTreeForm(this).setType("OrgStoreTreeTxt").setKey("org_id").setTitleRes(R.string.house_search_department));
        forms.add(new RowForm(this).withName("house_status").withTitleRes(R.string.house_search_status).withOptionsByName("h_style"));
        forms.add(new RowForm(this){
            @Override
            public String getParamValue() {
                return getValue();
            }
        }.withName("school").withTitleRes(R.string.house_search_school).withOptionsByName("h_school"));
        forms.add(new RowForm(this){
            @Override
            public String getParamValue() {
                return getValue();
            }
        }.withName("metro").withTitleRes(R.string.house_search_metro).withOptionsByName("h_metro"));
        forms.add(new RowForm(this){
            @Override
            public String getParamValue() {
                return getValue();
            }
        }.withName("house_tag").withTitleRes(R.string.house_search_tag).withOptionsByName("h_label"));
        forms.add(new EditForm(this).setName("job_num").setTitleRes(R.string.house_search_job).setHintRes(R.string.house_search_job_hint));
        // Two date ranges follow, for the creation date and for the keep-up date.
        forms.add(new TwoDateForm(this).setKey("sdate#edate").setTitleRes(R.string.house_search_create_date));
        forms.add(new TwoDateForm(this).setKey("gsdate#gedate").setTitleRes(R.string.house_search_keep_up_date).setSplitVisible(true));
        forms.add(new LineForm(this).setSplitVisible(false));
    }

    @Override
    protected void onSearch() {
        // Every form's value is gathered into one map, which the list screen later uses as its
        // whole filter map.
        HashMap<String, Object> params = collectFormValuesWithText();
        BundleParamsData paramsObject = new BundleParamsData();
        paramsObject.setParams(params);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // The key must match the one RentHouseListActivity reads when it builds its count head.
        bundle.putString("fsx.intent.extra.RENT_HOUSE_STATE", stateRowForm.getValue());
        bundle.putParcelable("fsx.intent.extra.RENT_SEARCH_HOUSE", paramsObject);
        intent.putExtras(bundle);
        // 20102 is the only result code the list screen accepts; finishing here returns control to
        // its onActivityResult.
        setResult(20102, intent);
        finish();
    }
}
