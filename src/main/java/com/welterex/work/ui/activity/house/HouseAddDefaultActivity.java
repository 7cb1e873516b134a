/*
 * Builds and runs the default form for entering a house listing. provideForms creates every field
 * widget, hides the fields that depend on other answers, applies per-column required flags from
 * AppConfig, can restore a saved draft, and only then attaches the price watchers. Picking a
 * community asks HouseFormPresenter for its details, which arrive in showFormInfo and set up the
 * doorplate widget. Doorplate changes send the community and doorplate values to the same
 * presenter, and room details delivered to showHouseInfo overwrite area, room counts and floor
 * fields. onSave validates, stores a per-employee draft in preferences and submits;
 * onFormSubmitted clears that draft.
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
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.mvp.house.HouseFormPresenter;
import com.welterex.work.mvp.house.HouseFormView;
import com.welterex.work.mvp.house.HouseInfoPresenter;
import com.welterex.work.mvp.house.HouseInfoView;
import com.welterex.work.data.local.OptionList;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.data.model.HouseAddModel;
import com.welterex.work.data.model.HouseFormInfoModel;
import com.welterex.work.data.model.HouseInfoFromRoomModel;
import com.welterex.work.data.model.HouseInfoModel;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.DateForm;
import com.welterex.work.ui.view.widget.form.DoorplateForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.NumberPickerForm;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.SearchForm;
import com.welterex.work.ui.view.widget.form.SelectMultiForm;
import com.welterex.work.ui.view.widget.form.TextForm;
import com.welterex.work.ui.view.widget.form.TwoEditForm;
import com.welterex.work.ui.view.widget.form.OnValuesSelectedListener;
import com.welterex.work.utils.CommonUtils;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.PreferenceUtils;
import com.welterex.work.utils.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认房源录入
 */
public class HouseAddDefaultActivity extends FormActivity implements HouseFormView,
        HouseInfoView, DoorplateForm.OnChangeListener, DoorplateForm.OnValueSelectedListener, RowForm.OnValueChangedListener
        , OnValuesSelectedListener {

    private RowForm ownerTypeForm; // 业主类型

    private EditForm authNumberForm; // 授权编号

    private RowForm propertyRightForm; // 产权

    private EditForm propertyBuildNumForm;

    private EditForm propertyRoomNumForm;

    private DateForm entrustDateForm; // 委托开始日期

    private DateForm entrustEndDateForm; // 委托到期日期

    private RowForm entrustTypeForm; // 委托类型

    private RowForm orientationForm; // 面向(朝向)

    private RowForm renovationForm; // 装修

    private RowForm yearsForm; // 年代

    private RowForm levelForm; // 层次

    private RowForm hailFromForm; // 来源

    private SelectMultiForm tagsForm; // 标签

    private SelectMultiForm schoolForm; // 就读学校

    private SearchForm entrustUserForm; // 委托人

    private EditForm secrecyRemarksForm; // 保密备注

    private EditForm houseRemarksForm; // 房源备注

    private EditForm remarksForm; // 备注

    private RowForm layoutForm; // 户型

    private RowForm taxationForm; // 税费属性

    private RowForm overYearsForm; // 几年以上

    private EditForm realPriceForm;// 核实价

    private RowForm propertyRightYearForm;// 产权年限

    private EditForm propertyRightCodeForm;// 权证号码

    private EditForm beianTelForm;// 备案电话

    /**
     * Registered with the "h_situation" options and saved under the house_situation column.
     */
    private RowForm situationForm;

    private RowForm lightSituationForm;

    private RowForm seeHouseForm;// 带看人

    private RowForm proveSituationForm; // 证件情况

    private SearchForm dicSearchForm;

    private TextForm areaForm;

    private EditForm addressForm;

    private TwoEditForm floorForm;

    private EditForm buildAreaForm;

    private NumberPickerForm roomTypeForm;

    private EditForm doubleRoomNumForm;

    private EditForm totalPriceForm;

    private EditForm unitPriceForm;

    private EditForm telForm;

    private EditForm ownerNameForm;

    private RowForm statusForm;

    private DoorplateForm doorplateForm;

    private RowForm sellRowForm;

    /**
     * Details of the chosen community. showFormInfo or a restored draft sets it, and saveDraft
     * writes it into the draft so fillForm can rebuild the area text.
     */
    private HouseInfoModel houseInfoModel;

    private HouseFormPresenter presenter;

    private HouseInfoPresenter houseInfoPresenter;

    /**
     * Comes from the intent extra and is used in the toolbar title. A restored draft replaces it,
     * and it is passed on when another entry is started.
     */
    private String houseTitle;

    /**
     * Display name of the chosen community. It comes from onValuesSelected or the draft and is
     * stored with the draft, because the form values only carry the community's value.
     */
    private String houseDicName;

    /**
     * Read from the intent (default 0). It is added to every submission and draft and is passed to
     * the next activity when entry continues.
     */
    private int houseType;

    // Watcher
    private TextWatcher totalPriceWatcher = new TextWatcher() {

        // Every change to the total price copies it into the real price, overwriting whatever was
        // typed there. It is registered after unitPriceWatcher, so the unit price is recomputed
        // first.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String totalPrice = totalPriceForm.getParamValue();
            realPriceForm.setValue(totalPrice);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Attached to both the build area and the total price. Either edit recomputes the unit price
     * from the current text of both fields.
     */
    private TextWatcher unitPriceWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String totalPriceStr = totalPriceForm.getParamValue();
            String buildAreaStr = buildAreaForm.getParamValue();
            if (!TextUtils.isEmpty(totalPriceStr) && !TextUtils.isEmpty(buildAreaStr)) {
                try {
                    Double totalPrice = Double.parseDouble(totalPriceStr);
                    Double buildArea = Double.parseDouble(buildAreaStr);
                    // When either number is zero or not a number, the unit price is left as it
                    // was. It is cleared only when one of the fields is empty.
                    if (totalPrice != 0 && buildArea != 0) {
                        // Unit price is total divided by area, times 10000, rounded half-up to two
                        // places. For example, a total of 150 and an area of 89 give 1.6853932… ×
                        // 10000 = 16853.93.
                        double unitPrice = new BigDecimal((totalPrice / buildArea) * 10000)
                                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        unitPriceForm.setValue(String.valueOf(unitPrice));
                    }
                } catch (NumberFormatException e) {
                    // Unit price is left as it was.
                }
            } else {
                unitPriceForm.setValue("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void provideForms(List<BaseForm> list) {
        // The presenters are created before any form, because the listeners wired below call into
        // them.
        presenter = new HouseFormPresenter(this);
        houseInfoPresenter = new HouseInfoPresenter(this);
        // isLast asks for the saved draft to be loaded. The restart from onFormLoaded does not set
        // it, so a continued entry starts empty.
        boolean isLast = getIntent().getBooleanExtra("isLast", false);
        houseType = getIntent().getIntExtra("houseType", 0);
        houseTitle = getIntent().getStringExtra("houseTitle");

        // This list holds only the "0" option, so the listing type is always that value. The
        // doorplate lookup also sends is_sell as 0.
        List<BaseDataModel> sellTypes = new ArrayList<>();
        sellTypes.add(new BaseDataModel(getString(R.string.house_add_sell), "0"));
        sellRowForm = new RowForm(this).withName("is_sell")
                .withTitleRes(R.string.house_add_type)
                .withDataModels(sellTypes)
                .selectByValue("0");
        list.add(sellRowForm.setRequired(true));

        // getParamValue is overridden to return the raw value. onDoorplateChanged relies on this
        // when it tests for an empty community and then sends getValue.
        dicSearchForm = new SearchForm(this) {
            @Override
            public String getParamValue() {
                return getValue();
            }
        }.withName("lpzd").withTitleRes(R.string.house_add_dic_map).withSelectListener(this);
        list.add(dicSearchForm.setRequired(true));

        areaForm = new TextForm(this).withTitleRes(R.string.house_add_area).withTag("i0");
        list.add(areaForm);

        addressForm = new EditForm(this).setName("house_addr").setTitleRes(R.string.house_add_address)
                .setHintRes(R.string.house_add_address_hint).setTag("i1");
        list.add(addressForm.setRequired(true));

        // The config decides whether the doorplate has three levels (building, unit, room) or two
        // (building, room). The '#'-joined parameter names hold an id and a name for each level,
        // in the order onDoorplateChanged uses.
        if (AppConfig.isNeedUnit()) {
            doorplateForm = new DoorplateForm(this, 3)
                    .setName("build_id#build_name#unit_id#unit_name#room_id#room_name").setTitleRes(R.string.house_add_door)
                    .setTagText("i2");
            doorplateForm.setChangeListener(this)
                    .setValueListener(this);
            list.add(doorplateForm.setRequired(true));
        } else {
            doorplateForm = new DoorplateForm(this, 2)
                    .setName("build_id#build_name#room_id#room_name").setTitleRes(R.string.house_add_door)
                    .setTagText("i2");
            doorplateForm.setChangeListener(this)
                    .setValueListener(this);
            list.add(doorplateForm.setRequired(true));
        }

        // The single key holds two column names separated by '#', one for each edit box.
        floorForm = new TwoEditForm(this).setKey("floor#total_floor").setTitleRes(R.string.house_add_floor)
                .setDetailRes(R.string.layer_unit).setHints(getString(R.string.house_add_floor_hint),
                        getString(R.string.house_add_layer_hint))
                .setSeparatorRes(R.string.backslash);
        // The input type allows signed and decimal text, but checkFloor parses both values as
        // integers. A value such as "3.5" is therefore rejected at save with the floor error
        // toast.
        list.add(floorForm.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL).setRequired(true));

        buildAreaForm = new EditForm(this).setName("area").setTitleRes(R.string.house_add_build_area)
                .setHintRes(R.string.house_add_build_area_hint).setDetailRes(R.string.square_meter_unit).setInputType(1);
        list.add(buildAreaForm.setRequired(true));

        // Four option columns, each with choices 0 to 10, in the same order as the four
        // '#'-separated names given to roomTypeForm.
        List<OptionList> roomItems = new ArrayList<OptionList>() {
            {
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.room_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.sitting_room_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.bathroom_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.balcony_unit)));
            }
        };

        roomTypeForm = new NumberPickerForm(this).setName("room_num#living_room_num#toilet_num#balcony_num")
                .setTitleRes(R.string.house_add_room_type).setItems(roomItems);
        list.add(roomTypeForm.setRequired(true));

        totalPriceForm = new EditForm(this).setName("total_price").setTitleRes(R.string.house_add_total_price)
                .setHintRes(R.string.house_add_total_price_hint).setDetailRes(R.string.million_unit).setInputType(1);
        list.add(totalPriceForm.setRequired(true));

        realPriceForm = new EditForm(this).setName("real_price").setTitleRes(R.string.house_add_real_price)
                .setHintRes(R.string.house_add_real_price_hint).setDetailRes(R.string.million_unit).setInputType(1);
        list.add(realPriceForm.setRequired(true));

        unitPriceForm = new EditForm(this).setName("unit_price").setTitleRes(R.string.house_add_unit_price)
                .setHintRes(R.string.house_add_unit_price_hint).setDetailRes(R.string.how_much_per_square_metre_unit)
                .setInputType(1);
        list.add(unitPriceForm.setRequired(true));

        ownerNameForm = new EditForm(this).setName("house_owner_name").setTitleRes(R.string.house_add_owner_name)
                .setHintRes(R.string.house_add_owner_name_hint);
        list.add(ownerNameForm.setRequired(true));
        telForm = new EditForm(this).setName("tels").setTitleRes(R.string.house_add_tel).setHintRes(R.string.house_add_tel_hint)
                .setInputType(0);
        list.add(telForm.setRequired(true));

        // The activity is this form's value listener. onValueChanged shows the authorisation
        // number only for owner type "5".
        ownerTypeForm = new RowForm(this).withName("house_owner_type").withTitleRes(R.string.house_add_owner_type).withOptionsByName("h_landlord").withValueListener(this);
        list.add(ownerTypeForm);

        authNumberForm = new EditForm(this).setName("auth_number").setTitleRes(R.string.house_add_auth_number).setHintRes(R.string.house_add_auth_number_hint);
        list.add(authNumberForm.setRequired(true));
        // Hidden until the owner type is "5". It is still added to the list as required.
        authNumberForm.setVisibility(View.GONE);

        propertyRightForm = new RowForm(this).withName("property_right").withTitleRes(R.string.house_add_property_right).withOptionsByName("h_property");
        list.add(propertyRightForm.setRequired(true));

        propertyBuildNumForm = new EditForm(this).setName("property_build_num").setTitleRes(R.string.house_add_property_build_num).setHintRes(R.string.house_add_property_build_num_hint);
        list.add(propertyBuildNumForm);

        propertyRoomNumForm = new EditForm(this).setName("property_room_num").setTitleRes(R.string.house_add_property_room_num).setHintRes(R.string.house_add_property_room_num_hint);
        list.add(propertyRoomNumForm);

        // The options come from a query that leaves out entrust type value '3'.
        entrustTypeForm = new RowForm(this).withName("entrust_type").withTitleRes(R.string.house_add_entrust_type).withOptionsByKey("select name , value from basedata where code = 'h_entrust' And value!='3' ");
        list.add(entrustTypeForm);

        // Defaults to today. It stays hidden unless an exclusive entrust type is chosen.
        entrustDateForm = new DateForm(this).setParamName("entrust_date").setTitleResource(R.string.house_add_entrust_start_date).setToday();
        list.add(entrustDateForm);
        entrustDateForm.setVisibility(View.GONE);

        entrustEndDateForm = new DateForm(this).setParamName("entrust_end_date").setTitleResource(R.string.house_add_entrust_end_date);
        list.add(entrustEndDateForm.setRequired(true));
        entrustEndDateForm.setVisibility(View.GONE);

        entrustUserForm = (SearchForm) new SearchForm(this).withName("entrust_user_id").withTitleRes(R.string.house_add_entrust_name).withSelectMode(3).setRequired(true);
        list.add(entrustUserForm);
        entrustUserForm.setVisibility(View.GONE);

        // The listener matches the option display names, not their values. If those option texts
        // change, the date and entrusting-user fields are no longer shown.
        entrustTypeForm.withValueListener(new RowForm.OnValueChangedListener() {
            @Override
            public void onValueChanged(String name, String value) {
                if (name.equals("独家委托(有效)") || name.equals("独家委托(未审核)")) {
                    entrustDateForm.setVisibility(View.VISIBLE);
                    entrustEndDateForm.setVisibility(View.VISIBLE);
                    entrustUserForm.setVisibility(View.VISIBLE);
                } else {
                    entrustDateForm.setVisibility(View.GONE);
                    entrustEndDateForm.setVisibility(View.GONE);
                    entrustUserForm.setVisibility(View.GONE);
                }
            }
        });

        orientationForm = new RowForm(this).withName("orientation_id").withTitleRes(R.string.house_add_orientation).withOptionsByName("h_faceto");
        list.add(orientationForm.setRequired(true));

        renovationForm = new RowForm(this).withName("renovation_id").withTitleRes(R.string.house_add_renovation).withOptionsByName("h_fitment");
        list.add(renovationForm.setRequired(true));

        yearsForm = new RowForm(this).withName("years_id").withTitleRes(R.string.house_add_years).withOptionsByName("h_year");
        list.add(yearsForm);

        levelForm = new RowForm(this).withName("level_id").withTitleRes(R.string.house_add_level).withOptionsByName("h_level");
        list.add(levelForm);

        hailFromForm = new RowForm(this).withName("hail_from").withTitleRes(R.string.house_add_from).withOptionsByName("c_laiyuan");
        list.add(hailFromForm.setSplitVisible(true));

        List<BaseDataModel> statusTypes = new ArrayList<>();
        statusTypes.add(new BaseDataModel(getString(R.string.house_add_htype1), "1"));
        statusTypes.add(new BaseDataModel(getString(R.string.house_add_htype2), "2"));
        // "2" is preselected, and a restored draft replaces it with its own house_status.
        statusForm = new RowForm(this).withName("house_status").withTitleRes(R.string.house_add_status).withDataModels(statusTypes)
                .selectByValue("2");
        list.add(statusForm.setRequired(true));
        list.add(new LineForm(this));

        propertyRightYearForm = new RowForm(this).withName("property_right_year").withTitleRes(R.string.house_add_property_right_year).withOptionsByName("h_propertyear");
        list.add(propertyRightYearForm);

        propertyRightCodeForm = new EditForm(this).setName("property_right_code").setTitleRes(R.string.house_add_property_right_code).setHintRes(R.string.house_add_property_right_code_hint);
        list.add(propertyRightCodeForm);

        layoutForm = new RowForm(this).withName("house_layout").withTitleRes(R.string.house_add_layout).withOptionsByName("h_layout");
        list.add(layoutForm);

        overYearsForm = new RowForm(this).withName("over_years").withTitleRes(R.string.house_add_how_many_years).withOptionsByName("h_over_years");
        list.add(overYearsForm);

        schoolForm = new SelectMultiForm(this).withName("school_str").withTitleRes(R.string.house_add_school).withOptionsByKey("h_school").withParamByValue(false);
        list.add(schoolForm);

        doubleRoomNumForm = new EditForm(this).setName("double_room_num").setTitleRes(R.string.house_add_double_room_num).setHintRes(R.string.house_add_double_room_num_hint);
        list.add(doubleRoomNumForm);

        beianTelForm = new EditForm(this).setName("beian_tel").setTitleRes(R.string.house_add_beian_tel).setHintRes(R.string.house_add_beian_tel_hint);
        list.add(beianTelForm);

        situationForm = new RowForm(this).withName("house_situation").withTitleRes(R.string.house_add_situation).withOptionsByName("h_situation").withHintRes(R.string.house_add_situation_integral);
        list.add(situationForm);

        taxationForm = new RowForm(this).withName("taxation_id").withTitleRes(R.string.house_add_taxation).withOptionsByName("h_taxation");
        list.add(taxationForm);

        seeHouseForm = new RowForm(this).withName("see_house_user").withTitleRes(R.string.house_add_see).withOptionsByName("h_bringmen").withHintRes(R.string.house_add_see_integral);
        list.add(seeHouseForm.setSplitVisible(true));

        list.add(new LineForm(this));

        tagsForm = new SelectMultiForm(this).withName("house_tags").withTitleRes(R.string.house_add_tag).withOptionsByKey("h_label").withParamByValue(false);
        list.add(tagsForm);

        secrecyRemarksForm = new EditForm(this).setName("secrecy_remarks").setTitleRes(R.string.house_add_secrecy_remarks)
                .setHintRes(R.string.house_add_secrecy_remarks_hint);
        list.add(secrecyRemarksForm);

        houseRemarksForm = new EditForm(this).setName("house_remarks").setTitleRes(R.string.house_add_house_remarks)
                .setHintRes(R.string.house_add_house_remarks_hint);
        list.add(houseRemarksForm);

        remarksForm = new EditForm(this).setName("remarks").setTitleRes(R.string.house_add_remarks).setHintRes(R.string.house_add_remarks_hint);
        list.add(remarksForm.setSplitVisible(true));

        list.add(new LineForm(this).setSplitVisible(false));

        // Runs after every form is added. A form already marked required stays required, and any
        // other form with a parameter name takes its required flag from the per-column config.
        for (BaseForm form : list) {
            if (!form.isRequired()) {
                String colName = form.getParamName();
                if (!TextUtils.isEmpty(colName)) {//直接修改默认必填
                    form.setRequired(AppConfig.isRequiredCol(colName));
                }
            }
        }

        // 读取草稿数据并填充表单
        if (isLast) {
            // The draft is stored as JSON under the current employee id. Each employee has one
            // draft slot, and each save overwrites it.
            String houseInfoJson = PreferenceUtils.getString(EmployeeInfo.getEmployeeId(), "houseInfo");
            if (!TextUtils.isEmpty(houseInfoJson)) {
                HouseAddModel houseAddModel = JsonUtils.fromJson(houseInfoJson, HouseAddModel.class);
                houseTitle = houseAddModel.getHouse_title();
                fillForm(houseAddModel);
            }
            // Clears the draft once it has been read, or when none exists, so it is restored at
            // most once.
            onFormSubmitted();
        }

        // This runs after the draft is loaded, so the title reflects a restored house_title.
        setupToolbar(String.format(getString(R.string.title_house_add), houseTitle), true);
        // The watchers are attached only after fillForm. Restoring a draft therefore keeps its
        // saved unit_price and real_price instead of recomputing or copying them.
        buildAreaForm.addTextWatcher(unitPriceWatcher);
        totalPriceForm.addTextWatcher(unitPriceWatcher);
        totalPriceForm.addTextWatcher(totalPriceWatcher);
    }

    /**
     * Restores each widget from a draft, using the same column names that collectFormValues and
     * saveDraft wrote. Selects with no matching value are left to each form's own handling.
     */
    private void fillForm(HouseAddModel houseAddModel) {
        sellRowForm.selectByValue(houseAddModel.getIs_sell());
        statusForm.selectByValue(houseAddModel.getHouse_status());
        houseDicName = houseAddModel.getHouse_dic_name();

        // The value and the display text are set separately, because the draft keeps the community
        // name in house_dic_name.
        dicSearchForm.withValue(houseAddModel.getHouse_dic())
                .withDisplayText(houseAddModel.getHouse_dic_name());
        houseInfoModel = houseAddModel.getHouseInfoModel();
        areaForm.withValueText(buildAddress(houseInfoModel));
        addressForm.setValue(houseAddModel.getHouse_addr());
        if (doorplateForm != null) {
            // The saved doorplate items restore the doorplate selection itself. This is why
            // saveDraft stores the item list next to the flat values.
            doorplateForm.setDoorplateItemList(houseAddModel.getDoorplateItemList());
        }
        floorForm.setValues(houseAddModel.getFloor(), houseAddModel.getTotal_floor());
        buildAreaForm.setValue(houseAddModel.getArea());
        roomTypeForm.setSelectedValues(houseAddModel.getRoom_num(), houseAddModel.getLiving_room_num(),
                houseAddModel.getToilet_num(), houseAddModel.getBalcony_num());
        doubleRoomNumForm.setValue(houseAddModel.getDouble_room_num());
        totalPriceForm.setValue(houseAddModel.getTotal_price());
        unitPriceForm.setValue(houseAddModel.getUnit_price());
        ownerNameForm.setValue(houseAddModel.getHouse_owner_name());
        telForm.setValue(houseAddModel.getTels());

        ownerTypeForm.selectByValue(houseAddModel.getHouse_owner_type());
        authNumberForm.setValue(houseAddModel.getAuth_number());
        propertyRightForm.selectByValue(houseAddModel.getProperty_right());
        propertyBuildNumForm.setValue(houseAddModel.getProperty_build_num());
        propertyRoomNumForm.setValue(houseAddModel.getProperty_room_num());
        entrustDateForm.setDate(houseAddModel.getEntrust_date());
        entrustEndDateForm.setDate(houseAddModel.getEntrust_end_date());
        // Selecting the entrust type here triggers its listener, which sets the visibility of the
        // date and entrusting-user fields to match the restored type.
        entrustTypeForm.selectByValue(houseAddModel.getEntrust_type());
        orientationForm.selectByValue(houseAddModel.getOrientation_id());
        renovationForm.selectByValue(houseAddModel.getRenovation_id());
        yearsForm.selectByValue(houseAddModel.getYears_id());
        levelForm.selectByValue(houseAddModel.getLevel_id());
        hailFromForm.selectByValue(houseAddModel.getHail_from());
        realPriceForm.setValue(houseAddModel.getReal_price());
        propertyRightYearForm.selectByValue(houseAddModel.getProperty_right_year());
        propertyRightCodeForm.setValue(houseAddModel.getProperty_right_code());
        layoutForm.selectByValue(houseAddModel.getHouse_layout());
        overYearsForm.selectByValue(houseAddModel.getOver_years());
        schoolForm.selectFromString(houseAddModel.getSchool_str());
        entrustUserForm.withValue(houseAddModel.getEntrust_user_id());
        beianTelForm.setValue(houseAddModel.getBeian_tel());
        situationForm.selectByValue(houseAddModel.getHouse_situation());
        if (houseAddModel.getLight_situation() != null) {
            lightSituationForm.selectByValue(houseAddModel.getLight_situation());
        }
        if (houseAddModel.getProve_situation() != null) {
            proveSituationForm.selectByValue(houseAddModel.getProve_situation());
        }
        if (houseAddModel.getTaxation_id() != null) {
            taxationForm.selectByValue(houseAddModel.getTaxation_id());
        }
        if (houseAddModel.getSee_house_user() != null) {
            seeHouseForm.selectByValue(houseAddModel.getSee_house_user());
        }
        if (houseAddModel.getHouse_tags() != null) {
            tagsForm.selectFromString(houseAddModel.getHouse_tags());
        }
        if (houseAddModel.getSecrecy_remarks() != null) {
            secrecyRemarksForm.setValue(houseAddModel.getSecrecy_remarks());
        }
        if (houseAddModel.getHouse_remarks() != null) {
            houseRemarksForm.setValue(houseAddModel.getHouse_remarks());
        }
        if (houseAddModel.getRemarks() != null) {
            remarksForm.setValue(houseAddModel.getRemarks());
        }
    }

    @Override
    public void showHouseInfo(HouseInfoFromRoomModel houseInfoFromRoomModel) {
        // Overwrites room counts, area, decoration, orientation, age, floor and property numbers
        // with the room data received. Because unitPriceWatcher is attached to buildAreaForm, a
        // new area can recompute the unit price.
        roomTypeForm.setSelectedValues(houseInfoFromRoomModel.getRoom_num(), houseInfoFromRoomModel.getLiving_room_num(),
                houseInfoFromRoomModel.getToilet_num(), houseInfoFromRoomModel.getBalcony_num());
        buildAreaForm.setValue(houseInfoFromRoomModel.getArea());
        renovationForm.selectByValue(houseInfoFromRoomModel.getRenovation_id());
        orientationForm.selectByValue(houseInfoFromRoomModel.getOrientation_id());
        yearsForm.selectByValue(houseInfoFromRoomModel.getYears_id());
        floorForm.setValues(houseInfoFromRoomModel.getFloor(), houseInfoFromRoomModel.getTotal_floor());
        propertyRoomNumForm.setValue(houseInfoFromRoomModel.getProperty_room_num());
        propertyBuildNumForm.setValue(houseInfoFromRoomModel.getProperty_build_num());
        doubleRoomNumForm.setValue(houseInfoFromRoomModel.getDouble_room_num());
    }

    @Override
    public void onValuesSelected(String key, String value) {
        // key is the display name kept for the draft, and value is the id used to fetch the
        // community details.
        houseDicName = key;
        presenter.requestFormById(value);
    }

    @Override
    public void showFormInfo(HouseFormInfoModel result) {
        // Only the first row of the result table is used as the community. Its b, u and d flags
        // set how each doorplate level is entered.
        houseInfoModel = (HouseInfoModel) result.getTable().get(0);
        areaForm.withValueText(buildAddress(houseInfoModel));
        addressForm.setValue(houseInfoModel.getAddr());
        int modeBuild = houseInfoModel.getB();
        int modeUnit = houseInfoModel.getU();
        int modeRoom = houseInfoModel.getD();
        if (AppConfig.isNeedUnit()) {
            // The mode array must have as many entries as the doorplate has levels: three with
            // units, two without.
            doorplateForm.setModes(new int[]{modeBuild, modeUnit, modeRoom});
        } else {
            doorplateForm.setModes(new int[]{modeBuild, modeRoom});
        }
        // Building options are loaded up front only when the building mode is 1.
        if (modeBuild == 1) {
            doorplateForm.setFirstOptions(result.getTable1());
        }
    }

    /**
     * 组装地址：区域 + 片区
     */
    private String buildAddress(HouseInfoModel houseInfo) {
        // Joins area and sector. "A" and "B" give "AB " (a trailing space is added only when an
        // area is present), an empty area and "B" give "B", and both empty give "".
        StringBuilder addressBuilder = new StringBuilder();

        if (!CommonUtils.isEmpty(houseInfo.getArea())) {
            addressBuilder.append(houseInfo.getArea());
        }
        if (addressBuilder.length() != 0) {
            if (!CommonUtils.isEmpty(houseInfo.getSanjak())) {
                addressBuilder.append(houseInfo.getSanjak());
                addressBuilder.append(" ");
            }
        } else {
            if (!CommonUtils.isEmpty(houseInfo.getSanjak())) {
                addressBuilder.append(houseInfo.getSanjak());
            }
        }

        return addressBuilder.toString();
    }

    @Override
    public void onValueSelected(String value) {
        // The selected doorplate value goes to the house info presenter.
        houseInfoPresenter.onMessage(value);
    }

    @Override
    public void onDoorplateChanged() {
        // 验证“小区”和“门牌号”
        if (TextUtils.isEmpty(dicSearchForm.getParamValue()) || !doorplateForm.hasValue()) {
            // No lookup is made until both the community and a doorplate value exist.
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("lpzd", dicSearchForm.getValue()); // lpzd
        map.put("is_sell", 0);
        map.put("id", 0);
        // 门牌号
        String[] doorplateNames = doorplateForm.getParamName().split("#");
        // Names are split on '#' but values on '_', and they are paired by index. With two levels,
        // "12_B1_34_101" maps to build_id, build_name, room_id and room_name; empty pieces are
        // skipped.
        String[] doorplateValues = doorplateForm.getParamValue().split("_");
        for (int i = 0; i < doorplateValues.length; i++) {
            if (!CommonUtils.isEmpty(doorplateValues[i])) {
                map.put(doorplateNames[i], doorplateValues[i]);
            }
        }

        presenter.submitForm(map);
    }

    /**
     * 业主类型为 5 时显示授权编号
     *
     * @param name
     * @param value
     */
    @Override
    public void onValueChanged(String name, String value) {
        // Only ownerTypeForm reports here; the entrust type form has its own listener. Any value
        // other than "5", including null, hides the authorisation number.
        if ("5".equals(value)) {
            authNumberForm.setVisibility(View.VISIBLE);
        } else {
            authNumberForm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFormLoaded() {
        // 询问是否连续录入房源
        AlertDialogUtil.getInstance().showAlert(this, R.string.app_tip,
                R.string.dialog_house_continue_add_message, R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The new activity gets the same type and title but no isLast extra. It
                        // therefore starts with an empty form and does not load a draft.
                        Intent intent = new Intent(HouseAddDefaultActivity.this, HouseAddDefaultActivity.class);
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
        // 验证并保存表单
        Map result = collectFormValues();
        // A null result from collectFormValues means validation failed. Floor and total floor must
        // also pass checkFloor before anything is saved or sent.
        if (result != null && checkFloor((String) result.get("floor"), (String) result.get("total_floor"))) {
            result.put("house_type", houseType);
            result.put("sfIsLocked", false);
            // house_type and sfIsLocked are added before the draft is written, so the draft keeps
            // them. The draft is saved before the request, so the entered data stays in
            // preferences until onFormSubmitted clears it.
            saveDraft(result);
            presenter.requestForm(result);
        }
    }

    /**
     * Both values must parse as integers and the floor may not exceed the total. Floor 12 of 10
     * fails, 10 of 10 passes, and -1 of 10 passes. A null or non-integer value throws
     * NumberFormatException and is rejected with the same toast.
     */
    private boolean checkFloor(String floor, String totalFloor) {
        try {
            if (Integer.parseInt(totalFloor) < Integer.parseInt(floor)) {
                showShortToastRes(R.string.house_add_floor_error_toast);
                return false;
            }
        } catch (NumberFormatException e) {
            showShortToastRes(R.string.house_add_floor_error_toast);
            return false;
        }
        return true;
    }

    @Override
    public void onFormSubmitted() {
        // 清空草稿
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "houseInfo", null);
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "houseType", 0);
    }

    public void saveDraft(Map<String, Object> result) {
        // Works on a copy so the submitted map does not receive the draft-only keys below.
        Map<String, Object> map = new HashMap<>();
        map.putAll(result);
        map.put("house_title", houseTitle);
        map.put("house_dic_name", houseDicName);
        if (doorplateForm != null) {
            // 草稿小区门牌号特殊处理
            map.put("houseInfoModel", houseInfoModel); // 小区
            map.put("doorplateItemList", doorplateForm.getDoorplateItemList());
        }
        String houseInfoJson = JsonUtils.toJson(map);
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "houseInfo", houseInfoJson);
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "houseType", houseType);
    }

    @Override
    protected void onNavigateBack() {
        // 已填写内容时确认是否放弃编辑
        if (1 < collectFormValuesWithText().size()) {
            // More than one collected entry counts as user input and asks for confirmation. With
            // one or none, the activity navigates back at once.
            showCancelDialog();
        } else {
            super.onNavigateBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same check as toolbar navigation. super.onKeyDown is
        // skipped for it, so closing is decided only by onNavigateBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onNavigateBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showCancelDialog() {
        // Only the yes button has a handler, and it finishes the activity. The no button passes a
        // null listener.
        AlertDialogUtil.getInstance().showAlert(this, R.string.dialog_cancel_edit_message,
                R.string.app_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, R.string.app_no, null);
    }

    @Override
    public void showErrorToast(int stringId) {
        // Both overloads serve the presenter views. One takes a string resource and the other a
        // ready message.
        showShortToastRes(stringId);
    }

    @Override
    public void showErrorToast(String error) {
        showShortToast(error);
    }
}
