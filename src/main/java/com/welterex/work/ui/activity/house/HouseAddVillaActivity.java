/*
 * Builds the villa listing entry screen, sends it through the house form presenter, and keeps a
 * per-employee draft of what was entered. provideForms creates every form widget, sets
 * config-driven required flags, can restore a saved draft, and attaches the price watchers last.
 * Picking a dictionary entry leads to requestFormById, and showFormInfo then fills the area text
 * and sets the doorplate levels. Completing a doorplate sends a lookup through submitForm. onSave
 * checks the floors, stores a draft, then sends the request. onFormSubmitted clears that draft,
 * and the houseInfo and houseDicName fields carry state from the lookups into the draft.
 */
package com.welterex.work.ui.activity.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.data.local.OptionList;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.data.model.HouseAddModel;
import com.welterex.work.data.model.HouseFormInfoModel;
import com.welterex.work.data.model.HouseInfoFromRoomModel;
import com.welterex.work.data.model.HouseInfoModel;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.mvp.house.HouseFormPresenter;
import com.welterex.work.mvp.house.HouseFormRequester;
import com.welterex.work.mvp.house.HouseFormView;
import com.welterex.work.mvp.house.HouseInfoPresenter;
import com.welterex.work.mvp.house.HouseInfoView;
import com.welterex.work.mvp.house.MessageListener;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.DateForm;
import com.welterex.work.ui.view.widget.form.DoorplateForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.NumberPickerForm;
import com.welterex.work.ui.view.widget.form.OnValuesSelectedListener;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.SearchForm;
import com.welterex.work.ui.view.widget.form.SelectMultiForm;
import com.welterex.work.ui.view.widget.form.TextForm;
import com.welterex.work.ui.view.widget.form.TwoEditForm;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.JsonUtils;
import com.welterex.work.utils.PreferenceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own view for both presenters and its own listener for doorplate changes,
 * doorplate value picks, owner type changes and dictionary selections, so every callback below
 * runs on this instance.
 */
public class HouseAddVillaActivity extends FormActivity implements HouseFormView, HouseInfoView,
        DoorplateForm.OnChangeListener, DoorplateForm.OnValueSelectedListener,
        RowForm.OnValueChangedListener, OnValuesSelectedListener {

    /**
     * Created at the start of provideForms, before any form can fire a callback that uses it.
     */
    private HouseFormRequester presenter;
    /**
     * Receives the value picked in the doorplate form through onValueSelected.
     */
    private MessageListener messageView;

    private RowForm sellForm;
    private SearchForm dicMapForm;
    private TextForm areaForm;
    private EditForm addressForm;
    private DoorplateForm doorplateForm;
    private TwoEditForm floorForm;
    private EditForm buildAreaForm;
    private NumberPickerForm roomTypeForm;
    private EditForm totalPriceForm;
    private EditForm unitPriceForm;
    private EditForm ownerNameForm;
    private EditForm  telsForm;
    private RowForm  ownerTypeForm;
    private EditForm authNumberForm;
    private RowForm propertyRightForm;
    private EditForm propertyBuildNumForm;
    private EditForm propertyRoomNumForm;
    private RowForm entrustUserTypeForm;
    private DateForm entrustStartDateForm;
    private SearchForm entrustUserForm;
    private DateForm entrustEndDateForm;
    private RowForm orientationForm;
    private RowForm renovationForm;
    private RowForm yearsForm;
    private RowForm levelForm;
    private RowForm getToKnowForm;
    private SelectMultiForm tagsForm;
    private EditForm priceSecrecyForm;
    private EditForm houseSecrecyForm;
    private EditForm remarkForm;
    private RowForm rateForm;
    private RowForm villaTypeForm;
    private EditForm realPriceForm;
    private RowForm propertyRightYearForm;
    private EditForm propertyRightCodeForm;
    /**
     * These remain unset in this screen, so fillForms checks them for null before use.
     */
    private RowForm zl1;
    private RowForm zl2;
    private EditForm zl3;
    private RowForm zl5;
    private RowForm zl6;

    /**
     * Starts as the intent extra, but a restored draft replaces it; it is used in the toolbar
     * title, the draft and the continue-add intent.
     */
    private String houseTitle;
    /**
     * Sent as house_type on save and stored in the draft; a restored draft overrides the intent
     * value.
     */
    private int houseType;
    /**
     * Set by a dictionary pick or a draft restore, and only kept for the draft.
     */
    private String houseDicName;
    /**
     * The first table row from showFormInfo, or the model stored in the draft, reused when the
     * draft is saved again.
     */
    private HouseInfoModel houseInfo;

    private RowForm statusForm;

    @Override
    public void onDoorplateChanged() {
        if (TextUtils.isEmpty(dicMapForm.getParamValue()))
            return;

        if (!doorplateForm.hasValue())
            return;

        // The request always sends is_sell 0 and id 0 with the chosen dictionary value, whatever
        // the sell form shows.
        Map<String, Object> params = new HashMap<>();
        params.put("lpzd", dicMapForm.getValue());
        params.put("is_sell",0);
        params.put("id",0);

        // Names are split on '#' and values on '_' and paired by index. For example,
        // "build_id#build_name#room_id#room_name" with "12_A_5_101" gives build_id=12,
        // build_name=A, room_id=5, room_name=101. With "12__5_101" the empty build_name is
        // skipped, and String.split drops trailing empty pieces, so "12_A__" yields only two
        // values.
        String[] names = doorplateForm.getParamName().split("#");
        String[] values = doorplateForm.getParamValue().split("_");
        for (int i = 0; i < values.length; i++) {
            if (!CommonUtils.isEmpty(values[i])) {
                params.put(names[i], values[i]);
            }
        }
        presenter.submitForm(params);
    }

    @Override
    protected void provideForms(List<BaseForm> forms) {
        presenter = new HouseFormPresenter(this);
        messageView = new HouseInfoPresenter(this);

        // When isLast is true, the draft stored by saveDraft is read back after all forms exist.
        boolean isLast=getIntent().getBooleanExtra("isLast",false);
        houseType = getIntent().getIntExtra("houseType", 0);
        houseTitle = getIntent().getStringExtra("houseTitle");

        // The only choice offered is value "0", and it is preselected, so is_sell always starts
        // filled.
        List<BaseDataModel> types = new ArrayList<>();
        types.add(new BaseDataModel(getString(R.string.house_add_sell), "0"));
        sellForm = new RowForm(this)
                .withName("is_sell")
                .withTitleRes(R.string.house_add_type)
                .withDataModels(types)
                .selectByValue("0");
        sellForm.setRequired(true);
        forms.add(sellForm);

        // The lpzd param is the stored value itself, which onDoorplateChanged tests for emptiness.
        dicMapForm = new SearchForm(this) {
            @Override
            public String getParamValue() {
                return getValue();
            }
        };
        dicMapForm.withName("lpzd")
                .withTitleRes(R.string.house_add_dic_map)
                .withSelectListener(this);
        dicMapForm.setRequired(true);
        forms.add(dicMapForm);

        areaForm = new TextForm(this)
                .withTitleRes(R.string.house_add_area)
                .withTag("i0");
        forms.add(areaForm);

        addressForm = new EditForm(this)
                .setName("house_addr")
                .setTitleRes(R.string.house_add_address)
                .setHintRes(R.string.house_add_address_hint)
                .setTag("i1");
        addressForm.setRequired(true);
        forms.add(addressForm);

        // The doorplate has three levels when units are needed and two otherwise. The name list
        // grows or shrinks to match, and showFormInfo passes a mode array of the same length.
        if (AppConfig.isNeedUnit()) {
            doorplateForm = new DoorplateForm(this, 3)
                    .setName("build_id#build_name#unit_id#unit_name#room_id#room_name")
                    .setTitleRes(R.string.house_add_door)
                    .setTagText("i2");
            doorplateForm.setChangeListener(this)
                    .setValueListener(this)
                    .setRequired(true);
            forms.add(doorplateForm);
        } else {
            doorplateForm = new DoorplateForm(this, 2)
                    .setName("build_id#build_name#room_id#room_name")
                    .setTitleRes(R.string.house_add_door)
                    .setTagText("i2");
            doorplateForm.setChangeListener(this)
                    .setValueListener(this)
                    .setRequired(true);
            forms.add(doorplateForm);
        }

        // The two inputs map to the floor and total_floor params that onSave reads back for
        // isFloorRangeValid. Signed decimal entry is allowed here, but that check accepts only
        // whole numbers.
        floorForm = new TwoEditForm(this)
                .setKey("floor#total_floor")
                .setTitleRes(R.string.house_add_floor)
                .setDetailRes(R.string.layer_unit)
                .setHints(getString(R.string.house_add_floor_hint), getString(R.string.house_add_layer_hint))
                .setSeparatorRes(R.string.backslash);
        floorForm.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        floorForm.setRequired(true);
        forms.add(floorForm);

        buildAreaForm = new EditForm(this)
                .setName("area")
                .setTitleRes(R.string.house_add_build_area)
                .setHintRes(R.string.house_add_build_area_hint)
                .setDetailRes(R.string.square_meter_unit)
                .setInputType(1);
        buildAreaForm.setRequired(true);
        forms.add(buildAreaForm);

        // Four wheels, each 0 to 10, match the four '#'-separated names room_num, living_room_num,
        // toilet_num and balcony_num in order.
        List<OptionList> items = new ArrayList<OptionList>() {
            {
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.room_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.sitting_room_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.bathroom_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.balcony_unit)));
            }
        };
        roomTypeForm = new NumberPickerForm(this)
                .setName("room_num#living_room_num#toilet_num#balcony_num")
                .setTitleRes(R.string.house_add_room_type)
                .setItems(items);
        roomTypeForm.setRequired(true);
        forms.add(roomTypeForm);

        // Both watchers are added to this form at the end of provideForms: one fills the unit
        // price and one copies the value into realPriceForm.
        totalPriceForm = new EditForm(this)
                .setName("total_price")
                .setTitleRes(R.string.house_add_total_price)
                .setHintRes(R.string.house_add_total_price_hint)
                .setDetailRes(R.string.million_unit)
                .setInputType(1);
        totalPriceForm.setRequired(true);
        forms.add(totalPriceForm);

        realPriceForm = new EditForm(this)
                .setName("real_price")
                .setTitleRes(R.string.house_add_real_price)
                .setHintRes(R.string.house_add_real_price_hint)
                .setDetailRes(R.string.million_unit)
                .setInputType(1);
        realPriceForm.setRequired(true);
        forms.add(realPriceForm);

        // Normally filled by unitPriceWatcher from total price and build area, but it remains an
        // editable field.
        unitPriceForm = new EditForm(this)
                .setName("unit_price")
                .setTitleRes(R.string.house_add_unit_price)
                .setHintRes(R.string.house_add_unit_price_hint)
                .setDetailRes(R.string.how_much_per_square_metre_unit)
                .setInputType(1);
        unitPriceForm.setRequired(true);
        forms.add(unitPriceForm);

        ownerNameForm = new EditForm(this)
                .setName("house_owner_name")
                .setTitleRes(R.string.house_add_owner_name)
                .setHintRes(R.string.house_add_owner_name_hint);
        ownerNameForm.setRequired(true);
        forms.add(ownerNameForm);

        telsForm = new EditForm(this)
                .setName("tels")
                .setTitleRes(R.string.house_add_tel)
                .setHintRes(R.string.house_add_tel_hint)
                .setInputType(0);
        telsForm.setRequired(true);
        forms.add(telsForm);

        // This activity is the value listener, so onValueChanged shows authNumberForm only when
        // the owner type value is "5".
        ownerTypeForm = new RowForm(this)
                .withName("house_owner_type")
                .withTitleRes(R.string.house_add_owner_type)
                .withOptionsByName("h_landlord")
                .withValueListener(this);
        forms.add(ownerTypeForm);

        authNumberForm = new EditForm(this)
                .setName("auth_number")
                .setTitleRes(R.string.house_add_auth_number)
                .setHintRes(R.string.house_add_auth_number_hint);
        // Marked required but hidden until onValueChanged reveals it.
        authNumberForm.setRequired(true);
        forms.add(authNumberForm);
        authNumberForm.setVisibility(View.GONE);

        propertyRightForm = new RowForm(this)
                .withName("property_right")
                .withTitleRes(R.string.house_add_property_right)
                .withOptionsByName("h_property");
        propertyRightForm.setRequired(true);
        forms.add(propertyRightForm);

        propertyBuildNumForm = new EditForm(this)
                .setName("property_build_num")
                .setTitleRes(R.string.house_add_property_build_num)
                .setHintRes(R.string.house_add_property_build_num_hint);
        forms.add(propertyBuildNumForm);

        propertyRoomNumForm = new EditForm(this)
                .setName("property_room_num")
                .setTitleRes(R.string.house_add_property_room_num)
                .setHintRes(R.string.house_add_property_room_num_hint);
        forms.add(propertyRoomNumForm);

        // Options come from a basedata query by code that leaves out the row with value '3'.
        entrustUserTypeForm = new RowForm(this)
                .withName("entrust_type")
                .withTitleRes(R.string.house_add_entrust_type)
                .withOptionsByKey("select name , value from basedata where code = 'h_entrust' And value!='3' ");
        forms.add(entrustUserTypeForm);

        // Defaults to today and starts hidden along with the end date and entrust user, until the
        // entrust type listener shows them.
        entrustStartDateForm = new DateForm(this)
                .setParamName("entrust_date")
                .setTitleResource(R.string.house_add_entrust_start_date)
                .setToday();
        forms.add(entrustStartDateForm);
        entrustStartDateForm.setVisibility(View.GONE);

        entrustEndDateForm = new DateForm(this)
                .setParamName("entrust_end_date")
                .setTitleResource(R.string.house_add_entrust_end_date);
        entrustEndDateForm.setRequired(true);
        forms.add(entrustEndDateForm);
        entrustEndDateForm.setVisibility(View.GONE);

        entrustUserForm = (SearchForm) new SearchForm(this)
                .withName("entrust_user_id")
                .withTitleRes(R.string.house_add_entrust_name)
                .withSelectMode(3)
                .setRequired(true);
        forms.add(entrustUserForm);
        entrustUserForm.setVisibility(View.GONE);

        // Only the two exclusive entrust types show the entrust dates and user
        entrustUserTypeForm.withValueListener(new RowForm.OnValueChangedListener() {
            // The match is on the option's display name, not its value. Any other name, including
            // a change back from a matching one, hides all three forms again.
            @Override
            public void onValueChanged(String name, String value) {
                if (!name.equals("\u72ec\u5bb6\u59d4\u6258(\u6709\u6548)")
                        && !name.equals("\u72ec\u5bb6\u59d4\u6258(\u672a\u5ba1\u6838)")) {
                    entrustStartDateForm.setVisibility(View.GONE);
                    entrustEndDateForm.setVisibility(View.GONE);
                    entrustUserForm.setVisibility(View.GONE);
                } else {
                    entrustStartDateForm.setVisibility(View.VISIBLE);
                    entrustEndDateForm.setVisibility(View.VISIBLE);
                    entrustUserForm.setVisibility(View.VISIBLE);
                }
            }
        });

        orientationForm = new RowForm(this)
                .withName("orientation_id")
                .withTitleRes(R.string.house_add_orientation)
                .withOptionsByName("h_faceto");
        orientationForm.setRequired(true);
        forms.add(orientationForm);

        renovationForm = new RowForm(this)
                .withName("renovation_id")
                .withTitleRes(R.string.house_add_renovation)
                .withOptionsByName("h_fitment");
        renovationForm.setRequired(true);
        forms.add(renovationForm);

        yearsForm = new RowForm(this)
                .withName("years_id")
                .withTitleRes(R.string.house_add_years)
                .withOptionsByName("h_year");
        forms.add(yearsForm);

        levelForm = new RowForm(this)
                .withName("level_id")
                .withTitleRes(R.string.house_add_level)
                .withOptionsByName("h_level");
        forms.add(levelForm);

        getToKnowForm = new RowForm(this)
                .withName("hail_from")
                .withTitleRes(R.string.house_add_from)
                .withOptionsByName("c_laiyuan");
        getToKnowForm.setSplitVisible(true);
        forms.add(getToKnowForm);

        // Offers two states, with value "2" preselected.
        List<BaseDataModel> types2 = new ArrayList<>();
        types2.add(new BaseDataModel(getString(R.string.house_add_htype1), "1"));
        types2.add(new BaseDataModel(getString(R.string.house_add_htype2), "2"));
        statusForm = new RowForm(this)
                .withName("house_status")
                .withTitleRes(R.string.house_add_status)
                .withDataModels(types2)
                .selectByValue("2");
        statusForm.setRequired(true);
        forms.add(statusForm);

        forms.add(new LineForm(this));

        propertyRightYearForm = new RowForm(this)
                .withName("property_right_year")
                .withTitleRes(R.string.house_add_property_right_year)
                .withOptionsByName("h_propertyear");
        forms.add(propertyRightYearForm);

        propertyRightCodeForm = new EditForm(this)
                .setName("property_right_code")
                .setTitleRes(R.string.house_add_property_right_code)
                .setHintRes(R.string.house_add_property_right_code_hint);
        forms.add(propertyRightCodeForm);

        villaTypeForm = new RowForm(this)
                .withName("villa_type_id")
                .withTitleRes(R.string.house_add_villa_type)
                .withOptionsByName("h_villa_type");
        villaTypeForm.setRequired(true);
        forms.add(villaTypeForm);

        zl3 = new EditForm(this)
                .setName("beian_tel")
                .setTitleRes(R.string.house_add_beian_tel)
                .setHintRes(R.string.house_add_beian_tel_hint);
        forms.add(zl3);

        zl5 = new RowForm(this)
                .withName("house_situation")
                .withTitleRes(R.string.house_add_situation)
                .withOptionsByName("h_situation")
                .withHintRes(R.string.house_add_situation_integral);
        forms.add(zl5);

        zl6 = new RowForm(this)
                .withName("taxation_id")
                .withTitleRes(R.string.house_add_taxation)
                .withOptionsByName("h_taxation");
        forms.add(zl6);

        rateForm = new RowForm(this)
                .withName("see_house_user")
                .withTitleRes(R.string.house_add_see)
                .withOptionsByName("h_bringmen")
                .withHintRes(R.string.house_add_see_integral);
        rateForm.setSplitVisible(true);
        forms.add(rateForm);

        forms.add(new LineForm(this));

        // withParamByValue(false) is passed here, and fillForms restores the selection with
        // selectFromString.
        tagsForm = new SelectMultiForm(this)
                .withName("house_tags")
                .withTitleRes(R.string.house_add_tag)
                .withOptionsByKey("h_label")
                .withParamByValue(false);
        forms.add(tagsForm);

        priceSecrecyForm = new EditForm(this)
                .setName("secrecy_remarks")
                .setTitleRes(R.string.house_add_secrecy_remarks)
                .setHintRes(R.string.house_add_secrecy_remarks_hint);
        forms.add(priceSecrecyForm);

        houseSecrecyForm = new EditForm(this)
                .setName("house_remarks")
                .setTitleRes(R.string.house_add_house_remarks)
                .setHintRes(R.string.house_add_house_remarks_hint);
        forms.add(houseSecrecyForm);

        remarkForm = new EditForm(this)
                .setName("remarks")
                .setTitleRes(R.string.house_add_remarks)
                .setHintRes(R.string.house_add_remarks_hint);
        remarkForm.setSplitVisible(true);
        forms.add(remarkForm);

        forms.add(new LineForm(this).setValueEnabled(false));

        // Forms already marked required keep that flag. Every other form with a non-empty param
        // name takes its required flag from AppConfig.isRequiredCol. Nameless forms such as the
        // separators are skipped.
        for (BaseForm form : forms) {
            if (!form.isRequired()) {
                String name = form.getParamName();
                if (!TextUtils.isEmpty(name)) {
                    form.setRequired(AppConfig.isRequiredCol(name));
                }
            }
        }

        // Restores the draft once and then clears it through onFormSubmitted. onFormSubmitted also
        // runs when no draft text was found, resetting the stored house type to 0.
        if (isLast) {
            String str1= PreferenceUtils.getString(EmployeeInfo.getEmployeeId(),"houseInfo");
            if(!TextUtils.isEmpty(str1)) {
                // This local model shadows the houseInfo field, and fillForms copies its stored
                // HouseInfoModel into the field.
                HouseAddModel  houseInfo= JsonUtils.fromJson(str1,HouseAddModel.class);
                houseType=houseInfo.getHouse_type();
                houseTitle=houseInfo.getHouse_title();
                fillForms(houseInfo);
            }
            onFormSubmitted();
        }
        // Set after the draft restore so the title uses the restored houseTitle.
        setupToolbar(String.format(getString(R.string.title_house_add), houseTitle), true);

        // The watchers are attached only after fillForms, so restoring a draft keeps the saved
        // unit and real prices instead of recomputing them.
        buildAreaForm.addTextWatcher(unitPriceWatcher);
        totalPriceForm.addTextWatcher(unitPriceWatcher);
        totalPriceForm.addTextWatcher(totalPriceWatcher);
    }

    /**
     * Writes each field of a draft built by saveDraft back into its form. The getters match the
     * param names plus the extra keys house_title, house_dic_name, houseInfoModel and
     * doorplateItemList that saveDraft adds.
     */
    private void fillForms(HouseAddModel house){
        sellForm.selectByValue(house.getIs_sell());
        statusForm.selectByValue(house.getHouse_status());
        houseDicName=house.getHouse_dic_name();
        dicMapForm.withValue(house.getHouse_dic())
                .withDisplayText(house.getHouse_dic_name());
        // The area text is rebuilt from the stored model, the same way showFormInfo builds it
        // after a fresh lookup.
        houseInfo=house.getHouseInfoModel();
        areaForm.withValueText(buildAddressText(houseInfo));
        addressForm.setValue(house.getHouse_addr());
        if(null!=doorplateForm) {
            doorplateForm.setDoorplateItemList(house.getDoorplateItemList());
        }
        floorForm.setValues(house.getFloor(),house.getTotal_floor());
        buildAreaForm.setValue(house.getArea());
        roomTypeForm.setSelectedValues(house.getRoom_num(),house.getLiving_room_num(),house.getToilet_num(),house.getBalcony_num());
        totalPriceForm.setValue(house.getTotal_price());
        unitPriceForm.setValue(house.getUnit_price());
        ownerNameForm.setValue(house.getHouse_owner_name());
        telsForm.setValue(house.getTels());
        ownerTypeForm.selectByValue(house.getHouse_owner_type());
        authNumberForm.setValue(house.getAuth_number());
        propertyRightForm.selectByValue(house.getProperty_right());
        propertyBuildNumForm.setValue(house.getProperty_build_num());
        propertyRoomNumForm.setValue(house.getProperty_room_num());
        entrustUserTypeForm.selectByValue(house.getEntrust_type());
        entrustStartDateForm.setDate(house.getEntrust_date());
        entrustUserForm.withValue(house.getEntrust_user_id());
        entrustEndDateForm.setDate(house.getEntrust_end_date());
        realPriceForm.setValue(house.getReal_price());
        orientationForm.selectByValue(house.getOrientation_id());
        renovationForm.selectByValue(house.getRenovation_id());
        yearsForm.selectByValue(house.getYears_id());
        levelForm.selectByValue(house.getLevel_id());
        getToKnowForm.selectByValue(house.getHail_from());
        propertyRightYearForm.selectByValue(house.getProperty_right_year());
        propertyRightCodeForm.setValue(house.getProperty_right_code());
        villaTypeForm.selectByValue(house.getVilla_type_id());
        zl3.setValue(house.getBeian_tel());
        zl5.selectByValue(house.getHouse_situation());
        // This screen builds no light or prove situation forms
        if (zl1 != null) {
            zl1 .selectByValue(house.getLight_situation());
        }
        if (zl2 != null) {
            zl2.selectByValue(house.getProve_situation());
        }
        zl6.selectByValue(house.getTaxation_id());
        rateForm.selectByValue(house.getSee_house_user());
        tagsForm.selectFromString(house.getHouse_tags());
        priceSecrecyForm.setValue(house.getSecrecy_remarks());
        houseSecrecyForm.setValue(house.getHouse_remarks());
        remarkForm.setValue(house.getRemarks());
    }

    @Override
    public void showHouseInfo(HouseInfoFromRoomModel houseInfo) {
        roomTypeForm.setSelectedValues(houseInfo.getRoom_num(), houseInfo.getLiving_room_num(),
                houseInfo.getToilet_num(), houseInfo.getBalcony_num());
        buildAreaForm.setValue(houseInfo.getArea());
        renovationForm.selectByValue(houseInfo.getRenovation_id());
        orientationForm.selectByValue(houseInfo.getOrientation_id());
        yearsForm.selectByValue(houseInfo.getYears_id());
        floorForm.setValues(houseInfo.getFloor(), houseInfo.getTotal_floor());
        propertyRoomNumForm.setValue(houseInfo.getProperty_room_num());
        propertyBuildNumForm.setValue(houseInfo.getProperty_build_num());
    }

    /**
     * Both values must parse as int. A floor of 0 is refused with its own toast, and a floor above
     * the total is refused. For example ("3","10") passes, ("0","5") fails on zero, ("12","10")
     * fails on range, and ("2.5","10") or a missing value fails parsing, since
     * Integer.parseInt(null) throws NumberFormatException. A negative floor such as ("-1","5")
     * passes.
     */
    private boolean isFloorRangeValid(String floor, String totalFloor) {
        int floorNum;
        int totalFloorNum;
        try {
            floorNum = Integer.parseInt(floor);
            totalFloorNum = Integer.parseInt(totalFloor);
        } catch (NumberFormatException e) {
            showShortToastRes(R.string.house_add_floor_error_toast);
            return false;
        }
        if(0==floorNum){
            showShortToastRes(R.string.house_add_floor_zero_error_toast);
        }else if (totalFloorNum < floorNum) {
            showShortToastRes(R.string.house_add_floor_error_toast);
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onValuesSelected(String houseName, String houseGuid) {
        houseDicName = houseName;
        presenter.requestFormById(houseGuid);
    }

    @Override
    public void showFormInfo(HouseFormInfoModel formInfo) {
        houseInfo = (HouseInfoModel) formInfo.getTable().get(0);
        areaForm.withValueText(buildAddressText(houseInfo));
        addressForm.setValue(houseInfo.getAddr());
        int b1 = houseInfo.getB();
        int u1 = houseInfo.getU();
        int d1 = houseInfo.getD();

        if (AppConfig.isNeedUnit()) {
            doorplateForm.setModes(new int[]{b1, u1, d1});
        } else {
            doorplateForm.setModes(new int[]{b1, d1});
        }
        if (b1 == 1) {
            doorplateForm.setFirstOptions(formInfo.getTable1());
        }
    }

    /**
     * The area comes first, and the sanjak is appended with a trailing space only when an area is
     * already present. Area "X" with sanjak "Y" gives "XY ", sanjak alone gives "Y", and neither
     * gives "".
     */
    private String buildAddressText(HouseInfoModel houseInfo) {
        StringBuilder sb = new StringBuilder();
        if (!CommonUtils.isEmpty(houseInfo.getArea())) {
            sb.append(houseInfo.getArea());
        }
        if (sb.length() != 0) {
            if (!CommonUtils.isEmpty(houseInfo.getSanjak())) {
                sb.append(houseInfo.getSanjak());
                sb.append(" ");
            }
        } else if (!CommonUtils.isEmpty(houseInfo.getSanjak())) {
            sb.append(houseInfo.getSanjak());
        }
        return sb.toString();
    }

    @Override
    public void onFormLoaded() {
        AlertDialogUtil.getInstance().showAlert(this, R.string.app_tip, R.string.dialog_house_continue_add_message,
                R.string.app_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(HouseAddVillaActivity.this, HouseAddVillaActivity.class);
                        intent.putExtra("houseType", houseType);
                        intent.putExtra("houseTitle", houseTitle);
                        startActivity(intent);
                        finish();
                    }
                }, R.string.app_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, false);
    }

    @Override
    public void onSave() {
        Map<String, Object> params = collectFormValues();
        if (params == null)
            return;
        String floor = (String) params.get("floor");
        String floor1 = (String) params.get("total_floor");
        if (!isFloorRangeValid(floor, floor1))
            return;
        params.put("house_type", houseType);
        params.put("sfIsLocked",false);
        saveDraft(params);

        presenter.requestForm(params);
    }

    /**
     * Copies the params into a new map so the draft-only keys never enter the request map.
     * Everything is stored as JSON under "houseInfo", keyed by the current employee id, together
     * with the house type.
     */
    public void saveDraft(Map<String, Object> params) {
        Map<String, Object> table = new HashMap<>();
        table.putAll(params);
        table.put("house_title", houseTitle);
        table.put("house_dic_name", houseDicName);
        if(null!=doorplateForm) {
            table.put("houseInfoModel", houseInfo);
            table.put("doorplateItemList", doorplateForm.getDoorplateItemList());
        }
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(),"houseInfo", JsonUtils.toJson(table));
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(),"houseType",houseType);
    }

    @Override
    public void onFormSubmitted() {
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(),"houseInfo",null);
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(),"houseType",0);
    }

    @Override
    protected void onNavigateBack() {
        // The cancel dialog appears only when more than one form value with text is collected.
        // With one or none, the screen closes directly.
        if(1<collectFormValuesWithText().size()){
            showCancelEditDialog();
        }else{
            super.onNavigateBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        // The back key always goes through onNavigateBack, and super.onKeyDown is not called for
        // it, so whether the screen closes depends on onNavigateBack and its dialog.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onNavigateBack();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showCancelEditDialog() {
        // Yes finishes the screen. No passes no listener, leaving the screen open with its input.
        AlertDialogUtil.getInstance().showAlert(this, R.string.dialog_cancel_edit_message, R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, R.string.app_no, null);
    }

    /**
     * On each edit, copies the current total price into realPriceForm, so any real price typed
     * earlier is overwritten.
     */
    private TextWatcher totalPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String totalPriceStr = totalPriceForm.getParamValue();
            realPriceForm.setValue(totalPriceStr);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher unitPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String totalPriceStr = totalPriceForm.getParamValue();
            String buildAreaStr = buildAreaForm.getParamValue();
            if (TextUtils.isEmpty(totalPriceStr) || TextUtils.isEmpty(buildAreaStr)) {
                unitPriceForm.setValue("");
                return;
            }
            Double totalPrice;
            Double buildArea;
            try {
                totalPrice = Double.parseDouble(totalPriceStr);
                buildArea = Double.parseDouble(buildAreaStr);
            } catch (NumberFormatException e) {
                unitPriceForm.setValue("");
                return;
            }
            if (totalPrice == 0 || buildArea == 0)
                return;
            // Total divided by area, times 10000, rounded half-up to two places through
            // BigDecimal. For example 300 over 120 gives 25000.0, and 100 over 3 gives 333333.333…
            // rounded to 333333.33.
            double unitPrice = totalPrice / buildArea * 10000;
            BigDecimal bigDecimal = new BigDecimal(unitPrice);
            unitPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            unitPriceForm.setValue(String.valueOf(unitPrice));
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onValueSelected(String ownerName) {
        messageView.onMessage(ownerName);
    }

    @Override
    public void onValueChanged(String name, String value) {
        if ("5".equals(value)) {
            authNumberForm.setVisibility(View.VISIBLE);
        } else {
            authNumberForm.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorToast(int stringId) {
        showShortToastRes(stringId);
    }

    @Override
    public void showErrorToast(String error) {
        showShortToast(error);
    }
}
