/*
 * Builds and drives the data-entry form for adding a rental office-building listing, made of form
 * widgets for the building dictionary, location, doorplate, floors, area, rent, owner and many
 * optional attributes. Picking a dictionary entry asks the presenter for that building's details,
 * which showFormInfo uses to fill the area, address and doorplate levels; once both building and
 * doorplate are chosen, a lookup is submitted. Rent and area feed a watcher that recomputes the
 * unit price. Saving validates, writes a JSON draft to per-employee preferences and sends the
 * request; a later launch with isLast restores that draft, and onFormSubmitted erases it.
 */
package com.welterex.work.ui.activity.renthouse;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;

import com.welterex.work.R;
import com.welterex.work.data.local.OptionList;
import com.welterex.work.data.model.HouseAddModel;
import com.welterex.work.data.model.HouseFormInfoModel;
import com.welterex.work.data.model.HouseInfoModel;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.mvp.house.HouseFormPresenter;
import com.welterex.work.mvp.house.HouseFormView;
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
import com.welterex.work.ui.view.widget.form.TwoTimeForm;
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
 * Serves as the presenter's view, as the doorplate change listener, and as the select listener
 * that dicForm reports dictionary picks to.
 */
public class RentHouseAddOfficeBuildingActivity extends FormActivity implements HouseFormView,
        DoorplateForm.OnChangeListener, OnValuesSelectedListener {
    /**
     * Created at the start of provideForms; the callbacks and onSave that use it rely on
     * provideForms having run first.
     */
    private HouseFormPresenter presenter;

    private TextForm areaForm;
    private EditForm addressForm;
    private DoorplateForm doorplateForm;

    private TwoEditForm floorForm;
    private EditForm buildAreaForm;
    private NumberPickerForm roomTypeForm;
    private EditForm totalPriceForm;
    private EditForm unitPriceForm;

    private EditForm ownerNameForm;
    private EditForm telForm;
    private RowForm ownerTypeForm;
    private RowForm propertyRightForm;
    private DateForm entrustDateForm;
    private RowForm entrustTypeForm;
    private RowForm orientationForm;
    private RowForm renovationForm;
    private RowForm yearsForm;
    private RowForm levelForm;
    private RowForm hailFromForm;
    private EditForm propertyMoneyForm;
    private EditForm undergroundFloorForm;
    private EditForm cargoLiftForm;
    private EditForm elevatorForm;
    private TwoTimeForm airTimeForm;
    private RowForm layoutForm;
    private RowForm payTypeForm;

    private SearchForm dicForm;
    private SelectMultiForm partsForm;
    private SelectMultiForm tagsForm;
    private EditForm secrecyRemarksForm;
    private EditForm houseRemarksForm;
    private EditForm remarksForm;

    //楼盘字典，楼盘字典根据它 - houseInfoModel，doorplateItemList查询
    private HouseInfoModel houseInfo;
    //房源类型
    private int houseType;
    //房源标题
    private String houseTitle;
    /**
     * Display text of the chosen dictionary entry, set by onValuesSelected or restored by
     * fillForm, and written into the draft as house_dic_name.
     */
    private String houseDicName;

    /**
     * Sends a lookup for the chosen building and doorplate, always with is_sell 1 and id 0 plus
     * lpzd and the doorplate ids and names, but only after both selections exist.
     */
    @Override
    public void onDoorplateChanged() {
        // 楼盘和门牌都已选择时才提交
        if (TextUtils.isEmpty(dicForm.getParamValue()) || !doorplateForm.hasValue()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("lpzd", dicForm.getValue());
        params.put("is_sell", 1);
        params.put("id",0);
        // Names and values are paired by position, so the value string must list its parts in the
        // same order as the setName pattern, with six parts when units are used and four
        // otherwise.
        String[] paramNames = doorplateForm.getParamName().split("#");
        String[] paramValues = doorplateForm.getParamValue().split("_");
        // Empty parts are left out, so a doorplate level that has no value adds no key at all
        // rather than an empty one.
        for (int i = 0; i < paramValues.length; i++) {
            if(!CommonUtils.isEmpty(paramValues[i]))
                params.put(paramNames[i], paramValues[i]);
        }
        presenter.submitForm(params);
    }

    @Override
    protected void provideForms(List<BaseForm> forms) {
        presenter = new HouseFormPresenter(this);
        // isLast asks this screen to restore the saved draft below; houseType and houseTitle from
        // the intent are only defaults that a restored draft replaces.
        boolean isLast = getIntent().getBooleanExtra("isLast", false);
        houseType = getIntent().getIntExtra("houseType", 0);
        houseTitle = getIntent().getStringExtra("houseTitle");

        //房源类型
        forms.add(new TextForm(this).withName("is_sell")
                .withTitleRes(R.string.house_add_type).withValueRes(R.string.house_add_rent)
                .withDataValue("1").setRequired(true));
        // 搜索
        forms.add((dicForm = new SearchForm(this) {
            // The param value is the selected value itself, so the emptiness check in
            // onDoorplateChanged tests whether a dictionary entry was picked.
            @Override
            public String getParamValue() {
                return getValue();
            }
        }.withName("lpzd").withTitleRes(R.string.house_add_dic_map).withSelectListener(this)).setRequired(true));

        // 区县板块 - i0
        forms.add(areaForm = new TextForm(this).withTitleRes(R.string.house_add_area)
                .withTag("i0"));
        // 楼盘地址 - i1
        forms.add((addressForm = new EditForm(this).setName("house_addr")
                .setTitleRes(R.string.house_add_address).setHintRes(R.string.house_add_address_hint)
                .setTag("i1")).setRequired(true));
        // 栋座室 - i2
        if (AppConfig.isNeedUnit()) {
            // Three doorplate levels (building, unit, room), so the param name lists an id and
            // name for each of the three.
            forms.add((doorplateForm = new DoorplateForm(this, 3)
                    .setName("build_id#build_name#unit_id#unit_name#room_id#room_name")
                    .setTitleRes(R.string.house_add_door)
                    .setTagText("i2")).setChangeListener(this).setRequired(true)
            );
        } else {
            // Two doorplate levels (building, room) when units are off, giving four param names;
            // showFormInfo must then pass two modes to match.
            forms.add((doorplateForm = new DoorplateForm(this, 2)
                    .setName("build_id#build_name#room_id#room_name")
                    .setTitleRes(R.string.house_add_door)
                    .setTagText("i2")).setChangeListener(this).setRequired(true)
            );
        }
        // Signed numeric input, so a negative floor can be typed; checkFloors rejects only zero
        // and a floor above the total.
        forms.add((floorForm = new TwoEditForm(this).setKey("floor#total_floor")
                .setTitleRes(R.string.house_add_floor)
                .setDetailRes(R.string.layer_unit)
                .setHints(getString(R.string.house_add_floor_hint), getString(R.string.house_add_layer_hint))
                .setSeparatorRes(R.string.backslash)).setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_SIGNED)
                .setRequired(true)
        );
        forms.add((buildAreaForm = new EditForm(this).setName("area")
                .setTitleRes(R.string.house_add_build_area)
                .setHintRes(R.string.house_add_build_area_hint)
                .setDetailRes(R.string.square_meter_unit)
                .setInputType(1)).setRequired(true)
        );
        // Four picker columns, each offering 0 to 10, one column per name in the
        // room_num#living_room_num#toilet_num#balcony_num key, in that order.
        ArrayList<OptionList> roomOptions = new ArrayList<OptionList>() {
            {
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.room_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.sitting_room_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.bathroom_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.balcony_unit)));
            }
        };
        forms.add((roomTypeForm = new NumberPickerForm(this).setName("room_num#living_room_num#toilet_num#balcony_num")
                .setTitleRes(R.string.house_add_room_type).setItems(roomOptions))
                .setRequired(true)
        );

        forms.add((totalPriceForm = new EditForm(this).setName("total_price")
                .setTitleRes(R.string.house_add_rent_money)
                .setHintRes(R.string.house_add_total_price_hint)
                .setDetailRes(R.string.how_much_per_month_unit)
                .setInputType(1)).setRequired(true)
        );
        forms.add((unitPriceForm = new EditForm(this).setName("unit_price")
                .setTitleRes(R.string.house_add_unit_price)
                .setHintRes(R.string.house_add_unit_price_hint)
                .setDetailRes(R.string.how_much_per_square_metre_unit)
                .setInputType(1)).setRequired(true)
        );

        forms.add((ownerNameForm = new EditForm(this).setName("house_owner_name")
                .setTitleRes(R.string.house_add_owner_name)
                .setHintRes(R.string.house_add_owner_name_hint)).setRequired(true)
        );
        forms.add((telForm = new EditForm(this).setName("tels")
                .setTitleRes(R.string.house_add_tel)
                .setHintRes(R.string.house_add_tel_hint).setInputType(0)).setRequired(true)
        );
        forms.add(ownerTypeForm = new RowForm(this).withName("house_owner_type")
                .withTitleRes(R.string.house_add_owner_type).withOptionsByName("h_landlord")
        );
        forms.add((propertyRightForm = new RowForm(this).withName("property_right")
                .withTitleRes(R.string.house_add_property_right).withOptionsByName("h_property"))
                .setRequired(true)
        );
        forms.add(entrustDateForm = new DateForm(this).setParamName("entrust_date")
                .setTitleResource(R.string.house_add_entrust_date)
                .setToday()
        );
        // Entrust type options come from a query string rather than a named code, and that query
        // leaves out one option value.
        forms.add(entrustTypeForm = new RowForm(this).withName("entrust_type")
                .withTitleRes(R.string.house_add_entrust_type).withOptionsByKey("select name , value from basedata where code = 'h_entrust' And value!='3' ")
        );
        forms.add((orientationForm = new RowForm(this).withName("orientation_id")
                .withTitleRes(R.string.house_add_orientation).withOptionsByName("h_faceto"))
                .setRequired(true)
        );
        forms.add((renovationForm = new RowForm(this).withName("renovation_id")
                .withTitleRes(R.string.house_add_renovation).withOptionsByName("h_fitment"))
                .setRequired(true)
        );
        forms.add(yearsForm = new RowForm(this).withName("years_id")
                .withTitleRes(R.string.house_add_years).withOptionsByName("h_year")
        );
        forms.add(levelForm = new RowForm(this).withName("level_id")
                .withTitleRes(R.string.house_add_level).withOptionsByName("h_level")
        );
        forms.add(hailFromForm = new RowForm(this).withName("hail_from")
                .withTitleRes(R.string.house_add_from).withOptionsByName("c_laiyuan")
        );
        forms.add(propertyMoneyForm = new EditForm(this).setName("property_money")
                .setTitleRes(R.string.house_add_property_money)
                .setHintRes(R.string.house_add_property_money_hint)
                .setDetailRes(R.string.how_much_per_square_metre_unit)
                .setInputType(1)
        );
        forms.add(undergroundFloorForm = new EditForm(this).setName("undergroundfloor_num")
                .setTitleRes(R.string.house_add_underground_floor_num)
                .setHintRes(R.string.house_add_underground_floor_num_hint)
                .setDetailRes(R.string.layer_unit)
                .setInputType(0)
        );
        forms.add(cargoLiftForm = new EditForm(this).setName("cargolift_num")
                .setTitleRes(R.string.house_add_goods_the_ladder)
                .setHintRes(R.string.house_add_goods_the_ladder_hint)
                .setDetailRes(R.string.ladder_unit)
                .setInputType(0)
        );
        forms.add(elevatorForm = new EditForm(this).setName("elevator_num")
                .setTitleRes(R.string.house_add_customer_the_ladder)
                .setHintRes(R.string.house_add_customer_the_ladder_hint)
                .setDetailRes(R.string.ladder_unit)
                .setInputType(0)
        );
        forms.add(airTimeForm = new TwoTimeForm(this).setKey("air_sdate#air_edate")
                .setTitleRes(R.string.house_add_air)
        );
        forms.add((layoutForm = new RowForm(this).withName("house_layout")
                .withTitleRes(R.string.house_add_layout).withOptionsByName("h_layout"))
                .setSplitVisible(true)
        );
        forms.add(new LineForm(this));
        forms.add(payTypeForm = new RowForm(this).withName("pay_type")
                .withTitleRes(R.string.house_add_pay_type).withOptionsByName("h_pay_type")
        );
        forms.add((partsForm = new SelectMultiForm(this).withName("house_parts")
                .withTitleRes(R.string.house_add_parts).withOptionsByKey("h_house_parts")
                .withParamByValue(false)).setSplitVisible(true)
        );
        forms.add(new LineForm(this));
        forms.add(tagsForm = new SelectMultiForm(this).withName("house_tags")
                .withTitleRes(R.string.house_add_tag).withOptionsByKey("h_label")
                .withParamByValue(false)
        );
        forms.add(secrecyRemarksForm = new EditForm(this).setName("secrecy_remarks")
                .setTitleRes(R.string.house_add_secrecy_remarks)
                .setHintRes(R.string.house_add_secrecy_remarks_hint)
        );
        forms.add(houseRemarksForm = new EditForm(this).setName("house_remarks")
                .setTitleRes(R.string.house_add_house_remarks)
                .setHintRes(R.string.house_add_house_remarks_hint)
        );
        forms.add((remarksForm = new EditForm(this).setName("remarks")
                .setTitleRes(R.string.house_add_remarks)
                .setHintRes(R.string.house_add_remarks_hint))
                .setSplitVisible(true)
        );
        forms.add(new LineForm(this).setValueEnabled(false));

        // Forms already marked required stay required; every other form with a param name takes
        // its required flag from AppConfig, while forms without a param name, such as the area
        // text and the line separators, are left alone.
        for (BaseForm f : forms) {
            if (!f.isRequired()) {
                String param = f.getParamName();
                if (!TextUtils.isEmpty(param)) {
                    f.setRequired(AppConfig.isRequiredCol(param));
                }
            }
        }

        // Restoring happens after every form exists, because fillForm writes into the fields
        // created above.
        if (isLast) {
            String json = PreferenceUtils.getString(EmployeeInfo.getEmployeeId(), "rentHouseInfo");
            if (!TextUtils.isEmpty(json)) {
                HouseAddModel info = JsonUtils.fromJson(json, HouseAddModel.class);
                houseType = info.getHouse_type();
                houseTitle = info.getHouse_title();
                fillForm(info);
            }
            // Runs whether or not a draft was found, so the stored draft and type are always
            // cleared once restoring is attempted; the draft can be restored only once.
            onFormSubmitted();
        }
        // Set after the draft step so a restored house title appears in the toolbar in place of
        // the intent's.
        setupToolbar(String.format(getString(R.string.title_house_add), houseTitle), true);

        // 根据租金和面积自动计算单价
        buildAreaForm.addTextWatcher(priceWatcher);
        totalPriceForm.addTextWatcher(priceWatcher);
    }

    /**
     * Copies every field of a restored draft into its form, including the cached houseInfo used
     * for the area text and the doorplate item list, so the screen looks as it did when saved.
     */
    private void fillForm(HouseAddModel info) {
        houseDicName = info.getHouse_dic_name();
        dicForm.withValue(info.getHouse_dic())
                .withDisplayText(info.getHouse_dic_name());
        houseInfo = info.getHouseInfoModel();
        areaForm.withValueText(buildAreaText(houseInfo));
        addressForm.setValue(info.getHouse_addr());
        if (doorplateForm != null)
            doorplateForm.setDoorplateItemList(info.getDoorplateItemList());
        floorForm.setValues(info.getFloor(), info.getTotal_floor());
        buildAreaForm.setValue(info.getArea());
        roomTypeForm.setSelectedValues(
                info.getRoom_num(), info.getLiving_room_num(),
                info.getToilet_num(), info.getBalcony_num());
        totalPriceForm.setValue(info.getTotal_price());
        unitPriceForm.setValue(info.getUnit_price());
        ownerNameForm.setValue(info.getHouse_owner_name());
        telForm.setValue(info.getTels());
        ownerTypeForm.selectByValue(info.getHouse_owner_type());
        propertyRightForm.selectByValue(info.getProperty_right());
        entrustDateForm.setDate(info.getEntrust_date());
        entrustTypeForm.selectByValue(info.getEntrust_type());
        orientationForm.selectByValue(info.getOrientation_id());
        renovationForm.selectByValue(info.getRenovation_id());
        yearsForm.selectByValue(info.getYears_id());
        levelForm.selectByValue(info.getLevel_id());
        hailFromForm.selectByValue(info.getHail_from());
        propertyMoneyForm.setValue(info.getProperty_money());
        undergroundFloorForm.setValue(info.getUndergroundfloor_num());
        cargoLiftForm.setValue(info.getCargolift_num());
        elevatorForm.setValue(info.getElevator_num());
        airTimeForm.setTimeRange(info.getAir_sdate(), info.getAir_edate());
        layoutForm.selectByValue(info.getHouse_layout());
        payTypeForm.selectByValue(info.getPay_type());
        partsForm.selectFromString(info.getHouse_parts());
        tagsForm.selectFromString(info.getHouse_tags());
        secrecyRemarksForm.setValue(info.getSecrecy_remarks());
        houseRemarksForm.setValue(info.getHouse_remarks());
        remarksForm.setValue(info.getRemarks());
    }

    /**
     * Parses both floor strings as integers. Example: floor 0 shows the zero-floor toast, floor 5
     * of 3 shows the floor error toast, and floor -1 of 10 or 5 of 5 passes.
     */
    private boolean checkFloors(String floorStr, String totalFloorStr) {
        int floor = Integer.parseInt(floorStr);
        int totalFloor = Integer.parseInt(totalFloorStr);
        if (floor == 0) {
            showShortToastRes(R.string.house_add_floor_zero_error_toast);
        } else if (totalFloor < floor) {
            showShortToastRes(R.string.house_add_floor_error_toast);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Remembers the picked entry's text for the draft and asks the presenter for that entry's
     * details by its value.
     */
    @Override
    public void onValuesSelected(String text, String value) {
        houseDicName = text;
        presenter.requestFormById(value);
    }

    /**
     * Uses only the first row of the returned table as the building info, then shows its area text
     * and address and sets the doorplate modes.
     */
    @Override
    public void showFormInfo(HouseFormInfoModel formModel) {
        houseInfo = formModel.getTable().get(0);
        areaForm.withValueText(buildAreaText(houseInfo));
        addressForm.setValue(houseInfo.getAddr());
        int[] types;
        // The mode array must match the level count chosen in provideForms: b, u and d with units,
        // b and d without.
        int b = houseInfo.getB(), u = houseInfo.getU(), d = houseInfo.getD();
        if (AppConfig.isNeedUnit()) {
            types = new int[]{b, u, d};
            doorplateForm.setModes(types);
        } else {
            types = new int[]{b, d};
            doorplateForm.setModes(types);
        }
        // Only when b is 1 are the first-level doorplate options loaded from the second table; for
        // other values the first level gets no option list here.
        if (b == 1) {
            doorplateForm.setFirstOptions(formModel.getTable1());
        }
    }

    /**
     * Asks whether to add another listing; either answer finishes this screen.
     */
    @Override
    public void onFormLoaded() {
        AlertDialogUtil.getInstance().showAlert(this, R.string.app_tip, R.string.dialog_house_continue_add_message,
                R.string.app_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The new instance carries the type and title but no isLast flag, so it
                        // starts empty and does not try to restore a draft.
                        Intent intent = new Intent(RentHouseAddOfficeBuildingActivity.this, RentHouseAddOfficeBuildingActivity.class);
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

    /**
     * Erases the draft by storing null JSON and a type of 0 under this employee's keys.
     */
    @Override
    public void onFormSubmitted() {
        // 清除草稿
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "rentHouseInfo", null);
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "rentHouseType", 0);
    }

    /**
     * Joins area and sanjak with no separator and adds a trailing space only when both exist.
     * Example: area A and sanjak S give "AS ", sanjak alone gives "S", and neither gives an empty
     * string.
     */
    private String buildAreaText(HouseInfoModel model) {
        StringBuilder sb = new StringBuilder();
        if (!CommonUtils.isEmpty(model.getArea())) {
            sb.append(model.getArea());
        }
        if (sb.length() != 0) {
            if (!CommonUtils.isEmpty(model.getSanjak())) {
                sb.append(model.getSanjak());
                sb.append(" ");
            }
        } else {
            if (!CommonUtils.isEmpty(model.getSanjak())) {
                sb.append(model.getSanjak());
            }
        }
        return sb.toString();
    }

    /**
     * A null result from collectFormValues stops the save; the floor check then runs on the floor
     * and total_floor values taken from the two-field floor form.
     */
    @Override
    public void onSave() {
        Map<String, Object> params = collectFormValues();
        if (params == null) {
            return;
        }
        if (!checkFloors((String) params.get("floor"), (String) params.get("total_floor"))) {
            return;
        }
        // house_type and sfIsLocked are added after validation, so they are part of both the draft
        // and the request.
        params.put("house_type", houseType);
        params.put("sfIsLocked", false);
        // The draft is stored before the request goes out, so the entered data stays in
        // preferences until onFormSubmitted erases it.
        saveDraft(params);
        presenter.requestForm(params);
    }

    /**
     * Serializes the collected params plus title, dictionary name, cached building info and
     * doorplate items as one JSON string in per-employee preferences; fillForm later reads it back
     * through HouseAddModel.
     */
    public void saveDraft(Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>();
        // Copied into a new map so the extra draft-only keys are not added to the params that go
        // to the presenter.
        map.putAll(params);
        map.put("house_title", houseTitle);
        map.put("house_dic_name", houseDicName);
        if (doorplateForm != null) {
            map.put("houseInfoModel", houseInfo);
            map.put("doorplateItemList", doorplateForm.getDoorplateItemList());
        }
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "rentHouseInfo", JsonUtils.toJson(map));
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "rentHouseType", houseType);
    }

    /**
     * More than two collected text values counts as unsaved input and triggers the exit
     * confirmation; two or fewer leaves at once.
     */
    @Override
    protected void onNavigateBack() {
        int size = collectFormValuesWithText().size();
        if (size > 2)
            confirmExit();
        else
            super.onNavigateBack();
    }

    /**
     * Routes the hardware back key through the same check as toolbar navigation and does not pass
     * that event on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onNavigateBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes only when confirmed; the negative button has no listener, so declining just closes
     * the dialog and keeps the form.
     */
    public void confirmExit() {
        AlertDialogUtil.getInstance().showAlert(this,
                R.string.dialog_cancel_edit_message, R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, R.string.app_no, null);
    }

    /**
     * Recomputes the unit price as rent divided by build area whenever either field's text
     * changes; only onTextChanged does work.
     */
    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // mianjiStr holds the rent from totalPriceForm and zhangmianStr holds the area from
            // buildAreaForm; if either is empty the unit price is cleared.
            String mianjiStr = totalPriceForm.getParamValue();
            String zhangmianStr = buildAreaForm.getParamValue();
            if (TextUtils.isEmpty(mianjiStr) || TextUtils.isEmpty(zhangmianStr)) {
                unitPriceForm.setValue("");
                return;
            }
            Double mianji;
            Double zhangmian;
            try {
                mianji = Double.parseDouble(mianjiStr);
                zhangmian = Double.parseDouble(zhangmianStr);
            } catch (NumberFormatException e) {
                return;
            }
            // A zero rent or area also keeps the old unit price, which also keeps the division
            // below from running with a zero area.
            if (mianji == 0 || zhangmian == 0) {
                return;
            }
            // Rounds half up to two decimals. Example: rent 5000 and area 120 give 41.666...,
            // shown as 41.67; rent 3000 and area 100 give 30.0.
            BigDecimal zhangjia = new BigDecimal(mianji / zhangmian);
            double doubleZhangjia = zhangjia.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            unitPriceForm.setValue(String.valueOf(doubleZhangjia));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
