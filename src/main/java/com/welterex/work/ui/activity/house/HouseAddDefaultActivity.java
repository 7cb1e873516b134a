package com.welterex.work.ui.activity.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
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

    private HouseInfoModel houseInfoModel;

    private HouseFormPresenter presenter;

    private HouseInfoPresenter houseInfoPresenter;

    private String houseTitle;

    private String houseDicName;

    private int houseType;

    // Watcher
    private TextWatcher totalPriceWatcher = new TextWatcher() {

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
     * Shared by the area and total price forms, so it reads both forms rather than the changed
     * text s.
     */
    private TextWatcher unitPriceWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String totalPriceStr = totalPriceForm.getParamValue();
            String buildAreaStr = buildAreaForm.getParamValue();
            if (!TextUtils.isEmpty(totalPriceStr) && !TextUtils.isEmpty(buildAreaStr)) {
                Double totalPrice = Double.parseDouble(totalPriceStr);
                Double buildArea = Double.parseDouble(buildAreaStr);
                // When either number is zero, the unit price is left as it was. It is cleared only
                // when one of the fields is empty.
                if (totalPrice != 0 && buildArea != 0) {
                    // Unit price is total price times 10000 divided by area, rounded half-up to
                    // two decimals. For example, total 100 and area 30 give 33333.333…, which
                    // rounds to 33333.33.
                    double unitPrice = new BigDecimal((totalPrice / buildArea) * 10000)
                            .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    unitPriceForm.setValue(String.valueOf(unitPrice));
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
        presenter = new HouseFormPresenter(this);
        houseInfoPresenter = new HouseInfoPresenter(this);
        // When isLast is true, the draft saved for this employee is restored into the forms before
        // the screen is shown; otherwise every form starts from its defaults.
        boolean isLast = getIntent().getBooleanExtra("isLast", false);
        houseType = getIntent().getIntExtra("houseType", 0);
        houseTitle = getIntent().getStringExtra("houseTitle");

        List<BaseDataModel> sellTypes = new ArrayList<>();
        sellTypes.add(new BaseDataModel(getString(R.string.house_add_sell), "0"));
        // The sell type list has a single option, value "0", which is preselected.
        sellRowForm = new RowForm(this).paramName("is_sell")
                .title(R.string.house_add_type)
                .options(sellTypes)
                .selectByValue("0");
        list.add(sellRowForm.required(true));

        dicSearchForm = new SearchForm(this) {
            // Submits the raw selected value of the community search, not the display text.
            @Override
            public String getParamValue() {
                return getValue();
            }
        }.paramName("lpzd").title(R.string.house_add_dic_map).listener(this);
        list.add(dicSearchForm.required(true));

        areaForm = new TextForm(this).title(R.string.house_add_area).tag("i0");
        list.add(areaForm);

        addressForm = new EditForm(this).paramName("house_addr").title(R.string.house_add_address)
                .hint(R.string.house_add_address_hint).tag("i1");
        list.add(addressForm.required(true));

        if (AppConfig.isNeedUnit()) {
            // With units, the doorplate has three levels and an id and a name for each of
            // building, unit and room. Without units, it has two levels and four names.
            // showFormInfo passes a modes array of the same length.
            doorplateForm = new DoorplateForm(this, 3)
                    .paramName("build_id#build_name#unit_id#unit_name#room_id#room_name").title(R.string.house_add_door)
                    .tag("i2");
            doorplateForm.changeListener((DoorplateForm.OnChangeListener) this)
                    .selectListener((DoorplateForm.OnValueSelectedListener) this);
            list.add(doorplateForm.required(true));
        } else {
            doorplateForm = new DoorplateForm(this, 2)
                    .paramName("build_id#build_name#room_id#room_name").title(R.string.house_add_door)
                    .tag("i2");
            doorplateForm.changeListener((DoorplateForm.OnChangeListener) this)
                    .selectListener((DoorplateForm.OnValueSelectedListener) this);
            list.add(doorplateForm.required(true));
        }

        // checkFloor reads the "floor" and "total_floor" keys produced by this form.
        floorForm = new TwoEditForm(this).paramName("floor#total_floor").title(R.string.house_add_floor)
                .unit(R.string.layer_unit).hints(getString(R.string.house_add_floor_hint),
                        getString(R.string.house_add_layer_hint))
                .separator(R.string.backslash);
        list.add(floorForm.inputType(12290).required(true));

        buildAreaForm = new EditForm(this).paramName("area").title(R.string.house_add_build_area)
                .hint(R.string.house_add_build_area_hint).unit(R.string.square_meter_unit).inputMode(1);
        list.add(buildAreaForm.required(true));

        // Each of the four picker columns offers whole numbers from 0 to 10, shown with its own
        // unit.
        List<OptionList> roomItems = new ArrayList<OptionList>() {
            {
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.room_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.sitting_room_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.bathroom_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.balcony_unit)));
            }
        };

        // The four '#'-separated parameter names pair with the four option lists in order: rooms,
        // living rooms, toilets, balconies.
        roomTypeForm = new NumberPickerForm(this).paramName("room_num#living_room_num#toilet_num#balcony_num")
                .title(R.string.house_add_room_type).options(roomItems);
        list.add(roomTypeForm.required(true));

        totalPriceForm = new EditForm(this).paramName("total_price").title(R.string.house_add_total_price)
                .hint(R.string.house_add_total_price_hint).unit(R.string.million_unit).inputMode(1);
        list.add(totalPriceForm.required(true));

        realPriceForm = new EditForm(this).paramName("real_price").title(R.string.house_add_real_price)
                .hint(R.string.house_add_real_price_hint).unit(R.string.million_unit).inputMode(1);
        list.add(realPriceForm.required(true));

        unitPriceForm = new EditForm(this).paramName("unit_price").title(R.string.house_add_unit_price)
                .hint(R.string.house_add_unit_price_hint).unit(R.string.how_much_per_square_metre_unit)
                .inputMode(1);
        list.add(unitPriceForm.required(true));

        ownerNameForm = new EditForm(this).paramName("house_owner_name").title(R.string.house_add_owner_name)
                .hint(R.string.house_add_owner_name_hint);
        list.add(ownerNameForm.required(true));
        telForm = new EditForm(this).paramName("tels").title(R.string.house_add_tel).hint(R.string.house_add_tel_hint)
                .inputMode(0);
        list.add(telForm.required(true));

        ownerTypeForm = new RowForm(this).paramName("house_owner_type").title(R.string.house_add_owner_type).code("h_landlord").listener(this);
        list.add(ownerTypeForm);

        authNumberForm = new EditForm(this).paramName("auth_number").title(R.string.house_add_auth_number).hint(R.string.house_add_auth_number_hint);
        list.add(authNumberForm.required(true));
        authNumberForm.setVisibility(View.GONE);

        propertyRightForm = new RowForm(this).paramName("property_right").title(R.string.house_add_property_right).code("h_property");
        list.add(propertyRightForm.required(true));

        propertyBuildNumForm = new EditForm(this).paramName("property_build_num").title(R.string.house_add_property_build_num).hint(R.string.house_add_property_build_num_hint);
        list.add(propertyBuildNumForm);

        propertyRoomNumForm = new EditForm(this).paramName("property_room_num").title(R.string.house_add_property_room_num).hint(R.string.house_add_property_room_num_hint);
        list.add(propertyRoomNumForm);

        // The query leaves out the entrust type whose value is '3'.
        entrustTypeForm = new RowForm(this).paramName("entrust_type").title(R.string.house_add_entrust_type).query("select name , value from basedata where code = 'h_entrust' And value!='3' ");
        list.add(entrustTypeForm);

        entrustDateForm = new DateForm(this).paramName("entrust_date").title(R.string.house_add_entrust_start_date).defaultToday();
        list.add(entrustDateForm);
        entrustDateForm.setVisibility(View.GONE);

        entrustEndDateForm = new DateForm(this).paramName("entrust_end_date").title(R.string.house_add_entrust_end_date);
        list.add(entrustEndDateForm.required(true));
        entrustEndDateForm.setVisibility(View.GONE);

        entrustUserForm = (SearchForm) new SearchForm(this).paramName("entrust_user_id").title(R.string.house_add_entrust_name).searchType(3).required(true);
        list.add(entrustUserForm);
        entrustUserForm.setVisibility(View.GONE);

        // The date, end date and entrust user forms are shown only for the two exclusive entrust
        // names. The match is on the display name, not the value, so renaming those options in
        // basedata hides the forms.
        entrustTypeForm.listener(new RowForm.OnValueChangedListener() {
            @Override
            public void onValueChanged(String name, String value) {
                // Any other entrust type, including a cleared one, hides the three forms again.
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

        orientationForm = new RowForm(this).paramName("orientation_id").title(R.string.house_add_orientation).code("h_faceto");
        list.add(orientationForm.required(true));

        renovationForm = new RowForm(this).paramName("renovation_id").title(R.string.house_add_renovation).code("h_fitment");
        list.add(renovationForm.required(true));

        yearsForm = new RowForm(this).paramName("years_id").title(R.string.house_add_years).code("h_year");
        list.add(yearsForm);

        levelForm = new RowForm(this).paramName("level_id").title(R.string.house_add_level).code("h_level");
        list.add(levelForm);

        hailFromForm = new RowForm(this).paramName("hail_from").title(R.string.house_add_from).code("c_laiyuan");
        list.add(hailFromForm.groupEnd(true));

        List<BaseDataModel> statusTypes = new ArrayList<>();
        statusTypes.add(new BaseDataModel(getString(R.string.house_add_htype1), "1"));
        statusTypes.add(new BaseDataModel(getString(R.string.house_add_htype2), "2"));
        // Both this form and sellRowForm use the parameter name "is_sell". Drafts restore it
        // through getHouse_status().
        statusForm = new RowForm(this).paramName("is_sell").title(R.string.house_add_status).options(statusTypes)
                .selectByValue("2").code("h_style");
        list.add(statusForm.required(true));
        list.add(new LineForm(this));

        propertyRightYearForm = new RowForm(this).paramName("property_right_year").title(R.string.house_add_property_right_year).code("h_propertyear");
        list.add(propertyRightYearForm);

        propertyRightCodeForm = new EditForm(this).paramName("property_right_code").title(R.string.house_add_property_right_code).hint(R.string.house_add_property_right_code_hint);
        list.add(propertyRightCodeForm);

        layoutForm = new RowForm(this).paramName("house_layout").title(R.string.house_add_layout).code("h_layout");
        list.add(layoutForm);

        overYearsForm = new RowForm(this).paramName("over_years").title(R.string.house_add_how_many_years).code("h_over_years");
        list.add(overYearsForm);

        schoolForm = new SelectMultiForm(this).paramName("school_str").title(R.string.house_add_school).code("h_school").expanded(false);
        list.add(schoolForm);

        doubleRoomNumForm = new EditForm(this).paramName("double_room_num").title(R.string.house_add_double_room_num).hint(R.string.house_add_double_room_num_hint);
        list.add(doubleRoomNumForm);

        beianTelForm = new EditForm(this).paramName("beian_tel").title(R.string.house_add_beian_tel).hint(R.string.house_add_beian_tel_hint);
        list.add(beianTelForm);

        situationForm = new RowForm(this).paramName("house_situation").title(R.string.house_add_situation).code("h_situation").integralTip(R.string.house_add_situation_integral);
        list.add(situationForm);

        taxationForm = new RowForm(this).paramName("taxation_id").title(R.string.house_add_taxation).code("h_taxation");
        list.add(taxationForm);

        seeHouseForm = new RowForm(this).paramName("see_house_user").title(R.string.house_add_see).code("h_bringmen").integralTip(R.string.house_add_see_integral);
        list.add(seeHouseForm.groupEnd(true));

        list.add(new LineForm(this));

        tagsForm = new SelectMultiForm(this).paramName("house_tags").title(R.string.house_add_tag).code("h_label").expanded(false);
        list.add(tagsForm);

        secrecyRemarksForm = new EditForm(this).paramName("secrecy_remarks").title(R.string.house_add_secrecy_remarks)
                .hint(R.string.house_add_secrecy_remarks_hint);
        list.add(secrecyRemarksForm);

        houseRemarksForm = new EditForm(this).paramName("house_remarks").title(R.string.house_add_house_remarks)
                .hint(R.string.house_add_house_remarks_hint);
        list.add(houseRemarksForm);

        remarksForm = new EditForm(this).paramName("remarks").title(R.string.house_add_remarks).hint(R.string.house_add_remarks_hint);
        list.add(remarksForm.groupEnd(true));

        list.add(new LineForm(this).lineVisible(false));

        // Forms already marked required stay required. Only optional forms with a parameter name
        // are switched by the config, so the area text form and the line separators are never
        // changed here.
        for (BaseForm form : list) {
            if (!form.isRequired()) {
                String colName = form.getParamName();
                if (!TextUtils.isEmpty(colName)) {//直接修改默认必填
                    form.required(AppConfig.isRequiredCol(colName));
                }
            }
        }

        // 读取草稿数据并填充表单
        if (isLast) {
            // The draft is stored per employee id, so drafts from different employees are kept
            // apart.
            String houseInfoJson = PreferenceUtils.getString2(EmployeeInfo.getEmployeeId(), "houseInfo");
            if (!TextUtils.isEmpty(houseInfoJson)) {
                HouseAddModel houseAddModel = JsonUtils.fromJson(houseInfoJson, HouseAddModel.class);
                // The title from the draft replaces the one from the intent before the toolbar is
                // set up below.
                houseTitle = houseAddModel.getHouse_title();
                fillForm(houseAddModel);
            }
            // The draft is cleared as soon as it has been read, even when it was empty. It is used
            // once, and saving writes it again.
            onFormSubmitted();
        }

        // Watchers are attached only after fillForm. Restoring a draft therefore keeps the saved
        // unit price and real price instead of recomputing them from total price and area.
        setupToolbar(String.format(getString(R.string.title_house_add), houseTitle), true);
        buildAreaForm.addTextWatcher(unitPriceWatcher);
        totalPriceForm.addTextWatcher(unitPriceWatcher);
        totalPriceForm.addTextWatcher(totalPriceWatcher);
    }

    /**
     * Restores a draft written by saveDraft. Keys without a form of their own, such as the
     * community name, area text model and doorplate items, come from the extra entries saveDraft
     * added.
     */
    private void fillForm(HouseAddModel houseAddModel) {
        sellRowForm.selectByValue(houseAddModel.getIs_sell());
        statusForm.selectByValue(houseAddModel.getHouse_status());
        // Kept so the next saveDraft writes the community name again.
        houseDicName = houseAddModel.getHouse_dic_name();

        dicSearchForm.withValue(houseAddModel.getHouse_dic())
                .withDisplayText(houseAddModel.getHouse_dic_name());
        houseInfoModel = houseAddModel.getHouseInfoModel();
        // The area text is rebuilt from the saved community model, with no request to the server.
        areaForm.withValueText(buildAddress(houseInfoModel));
        addressForm.setValue(houseAddModel.getHouse_addr());
        if (doorplateForm != null) {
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
        // The fields from here on are set only when the draft holds a value. The forms above are
        // set even from null values.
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

    /**
     * Fills room layout, area, decoration, orientation, years, floors and property numbers from
     * the room chosen on the doorplate. Other fields are left as they are.
     */
    @Override
    public void showHouseInfo(HouseInfoFromRoomModel houseInfoFromRoomModel) {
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

    /**
     * key is the community display name, kept for drafts, and value is the id used to load that
     * community's form data.
     */
    @Override
    public void onValuesSelected(String key, String value) {
        houseDicName = key;
        presenter.requestFormById(value);
    }

    /**
     * Only the first row of the table is read as the community. Its B, U and D values set the mode
     * of each doorplate level.
     */
    @Override
    public void showFormInfo(HouseFormInfoModel result) {
        houseInfoModel = (HouseInfoModel) result.getTable().get(0);
        areaForm.withValueText(buildAddress(houseInfoModel));
        addressForm.setValue(houseInfoModel.getAddr());
        int modeBuild = houseInfoModel.getB();
        int modeUnit = houseInfoModel.getU();
        int modeRoom = houseInfoModel.getD();
        if (AppConfig.isNeedUnit()) {
            doorplateForm.setModes(new int[]{modeBuild, modeUnit, modeRoom});
        } else {
            doorplateForm.setModes(new int[]{modeBuild, modeRoom});
        }
        // Building options are loaded from the second table only when the building mode is 1.
        if (modeBuild == 1) {
            doorplateForm.setFirstOptions(result.getTable1());
        }
    }

    /**
     * 组装地址：区域 + 片区
     */
    private String buildAddress(HouseInfoModel houseInfo) {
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

    /**
     * Passes the selected doorplate value on to the house info presenter.
     */
    @Override
    public void onValueSelected(String value) {
        houseInfoPresenter.onMessage(value);
    }

    /**
     * Requests room details only once a community is selected and every doorplate level is filled.
     * Otherwise it returns without a request.
     */
    @Override
    public void onDoorplateChanged() {
        // 验证“小区”和“门牌号”
        if (TextUtils.isEmpty(dicSearchForm.getParamValue()) || !doorplateForm.isComplete()) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("lpzd", dicSearchForm.getValue()); // lpzd
        // The sell type and id are sent as 0 for this room lookup.
        map.put("is_sell", 0);
        map.put("id", 0);
        // 门牌号
        String[] doorplateNames = doorplateForm.getParamName().split("#");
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
        if ("5".equals(value)) {
            authNumberForm.setVisibility(View.VISIBLE);
        } else {
            authNumberForm.setVisibility(View.GONE);
        }
    }

    /**
     * After a successful load, the user can start a fresh entry. The new activity keeps houseType
     * and houseTitle but has no isLast flag, so it does not restore a draft. Both answers close
     * this screen.
     */
    @Override
    public void onFormLoaded() {
        // 询问是否连续录入房源
        AlertDialogUtil.getInstance().showAlert(this, R.string.app_tip,
                R.string.dialog_house_continue_add_message, R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
        // A null result means collection did not pass, and nothing is saved or sent.
        if (result != null && checkFloor((String) result.get("floor"), (String) result.get("total_floor"))) {
            result.put("house_type", houseType);
            result.put("sfIsLocked", false);
            // The draft is written before submitting, so it stays available for an isLast restore
            // until onFormSubmitted clears it.
            saveDraft(result);
            presenter.requestForm(result);
        }
    }

    /**
     * A floor equal to the total floor is accepted. Floor 12 with total 10 shows the toast and
     * returns false.
     */
    private boolean checkFloor(String floor, String totalFloor) {
        if (Integer.parseInt(totalFloor) < Integer.parseInt(floor)) {
            showShortToastRes(R.string.house_add_floor_error_toast);
            return false;
        }
        return true;
    }

    /**
     * Writes null for the draft and 0 for the house type under the employee id.
     */
    @Override
    public void onFormSubmitted() {
        // 清空草稿
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "houseInfo", null);
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "houseType", 0);
    }

    /**
     * Copies the result so the draft-only keys (title, community name, model, doorplate items) are
     * not added to the map that is submitted.
     */
    public void saveDraft(Map<String, Object> result) {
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
        // The house type is stored next to the draft under the same employee id.
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "houseType", houseType);
    }

    @Override
    protected void onNavigateBack() {
        // 已填写内容时确认是否放弃编辑
        if (1 < collectFormValuesWithText().size()) {
            showCancelDialog();
        } else {
            super.onNavigateBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same confirmation as the toolbar back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onNavigateBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only "yes" closes the screen. "No" has no listener and just dismisses the dialog.
     */
    public void showCancelDialog() {
        AlertDialogUtil.getInstance().showAlertWithoutTitle(this, R.string.dialog_cancel_edit_message,
                R.string.app_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, R.string.app_no, null);
    }
}
