/*
 * Builds and runs a form for adding a rental listing. provideForms creates the field widgets in
 * display order, applies config-driven required flags, can restore a cached draft, and adds a
 * watcher that derives the unit price from rent and area. Picking an estate sends a presenter
 * request whose result comes back through showFormInfo to fill the region text, the address and
 * the doorplate levels; a doorplate change sends a query through presenter.submitForm. onSave
 * checks floors, caches the values as per-employee JSON under "rentHouseInfo" and sends the form.
 * onFormSubmitted clears that cache, and back navigation asks for confirmation once more than two
 * values are present.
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
 * 租房默认流程 添加房源
 */
public class RentHouseAddDefaultActivity extends FormActivity implements HouseFormView, DoorplateForm.OnChangeListener, OnValuesSelectedListener {

    /**
     * Starts from the intent extra, is replaced by a restored draft, is sent as "house_type" on
     * save and is passed on when a fresh copy of this screen is started.
     */
    private int houseType;
    private String houseTitle;
    /**
     * Display name of the chosen estate, set by onValuesSelected or a restored draft and cached as
     * "house_dic_name".
     */
    private String dicName;
    private HouseFormPresenter presenter;
    /**
     * First estate row, from showFormInfo or from the cache; it feeds the region text and is
     * cached next to the doorplate items.
     */
    private HouseInfoModel houseInfo;

    /**
     * Read-only line showing the text built by buildAddress; it has no parameter name.
     */
    private TextForm areaForm;
    private SearchForm dicForm;
    private EditForm addrForm;
    private TwoEditForm floorForm;
    private RowForm entrustTypeForm;
    /**
     * Always assigned in provideForms, with two or three levels depending on AppConfig.isNeedUnit.
     */
    private DoorplateForm doorplateForm;
    private EditForm remarksForm;
    private EditForm totalPriceForm;
    private EditForm unitPriceForm;
    private EditForm buildAreaForm;
    private EditForm ownerNameForm;
    private EditForm telForm;
    private EditForm secrecyRemarksForm;
    private EditForm houseRemarksForm;
    private RowForm ownerTypeForm;
    private RowForm propertyRightForm;
    private DateForm entrustDateForm;
    private RowForm orientationForm;
    private RowForm renovationForm;
    private RowForm layoutForm;
    private RowForm levelForm;
    private RowForm hailFromForm;
    private SelectMultiForm tagsForm;
    private NumberPickerForm roomNumForm;

    /**
     * Rental-only fields, shown after the first divider line.
     */
    private RowForm rentTypeForm;
    private RowForm payTypeForm;
    private RowForm bedCountForm;
    private SelectMultiForm partsForm;

    /**
     * 楼盘和门牌都已填写时，按门牌信息提交查询
     */
    @Override
    public void onDoorplateChanged() {
        // Runs only when an estate value and a doorplate are both present; dicForm's overridden
        // getParamValue makes the first check test the selected estate value.
        if (!TextUtils.isEmpty(dicForm.getParamValue()) && doorplateForm.hasValue()) {
            Map<String, Object> params = new HashMap<>();
            params.put("lpzd", dicForm.getValue());
            params.put("is_sell", 1);
            params.put("id", 0);
            // Names and values pair up by position after splitting. For example, four names with
            // values "a_b__" send only the first two pairs, because empty pieces are skipped.
            String[] names = doorplateForm.getParamName().split("#");
            String[] values = doorplateForm.getParamValue().split("_");
            for (int index = 0; index < values.length; index++) {
                if (!CommonUtils.isEmpty(values[index])) {
                    params.put(names[index], values[index]);
                }
            }
            // The query carries the estate, the fixed is_sell and id entries, and the filled
            // doorplate parts.
            presenter.submitForm(params);
        }
    }

    @Override
    protected void provideForms(List<BaseForm> forms) {
        // The presenter is created before any form, because the select and doorplate listeners
        // registered below call it.
        presenter = new HouseFormPresenter(this);

        // When isLast is true, the cached draft is restored further down.
        boolean isLast = getIntent().getBooleanExtra("isLast", false);
        houseType = getIntent().getIntExtra("houseType", 0);
        houseTitle = getIntent().getStringExtra("houseTitle");

        // Fixed type row whose data value is "1"; it is marked required so the config loop below
        // leaves it alone.
        BaseForm isSell = new TextForm(this)
                .withName("is_sell")
                .withTitleRes(R.string.house_add_type)
                .withValueText(getString(R.string.house_add_rent))
                .withDataValue("1")
                .setRequired(true);
        forms.add(isSell);

        // The override makes the submitted parameter equal to getValue(), the selected estate
        // value, instead of what SearchForm returns by default.
        dicForm = new SearchForm(this) {
            @Override
            public String getParamValue() {
                return getValue();
            }
        };
        // Selecting an estate calls back into onValuesSelected.
        dicForm.withName("lpzd")
                .withTitleRes(R.string.house_add_dic_map)
                .withSelectListener(this)
                .setRequired(true);
        forms.add(dicForm);

        areaForm = new TextForm(this)
                .withTitleRes(R.string.house_add_area)
                .withTag("i0");
        forms.add(areaForm);

        addrForm = new EditForm(this)
                .setName("house_addr")
                .setTitleRes(R.string.house_add_address)
                .setHintRes(R.string.house_add_address_hint)
                .setTag("i1");
        addrForm.setRequired(true);
        forms.add(addrForm);

        // With units, three levels use six names (an id and a name per level). Without units, two
        // levels use four names. showFormInfo must pass a mode array of the same length, and it
        // checks the same flag.
        if (AppConfig.isNeedUnit()) {
            doorplateForm = new DoorplateForm(this, 3)
                    .setName("build_id#build_name#unit_id#unit_name#room_id#room_name")
                    .setTitleRes(R.string.house_add_door)
                    .setTagText("i2");
            doorplateForm.setChangeListener(this)
                    .setRequired(true);
        } else {
            doorplateForm = new DoorplateForm(this, 2)
                    .setName("build_id#build_name#room_id#room_name")
                    .setTitleRes(R.string.house_add_door)
                    .setTagText("i2");
            doorplateForm.setChangeListener(this)
                    .setRequired(true);
        }
        forms.add(doorplateForm);

        // The key yields the "floor" and "total_floor" values that onSave passes to checkFloor.
        floorForm = new TwoEditForm(this)
                .setKey("floor#total_floor")
                .setTitleRes(R.string.house_add_floor)
                .setDetailRes(R.string.layer_unit)
                .setHints(getString(R.string.house_add_floor_hint), getString(R.string.house_add_layer_hint))
                .setSeparatorRes(R.string.backslash);
        // The signed flag lets a minus sign be typed, so negative floors can reach checkFloor,
        // which accepts them when they are not above the total.
        floorForm.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_SIGNED)
                .setRequired(true);
        forms.add(floorForm);

        buildAreaForm = new EditForm(this)
                .setName("area")
                .setTitleRes(R.string.house_add_build_area)
                .setHintRes(R.string.house_add_build_area_hint)
                .setDetailRes(R.string.square_meter_unit)
                .setInputType(1);
        buildAreaForm.setRequired(true);
        forms.add(buildAreaForm);

        // Four wheels, each offering 0 to 10 with its own unit label; their order matches the four
        // names given to roomNumForm.
        final ArrayList<OptionList> optionLists = new ArrayList<OptionList>() {{
            add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.room_unit)));
            add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.sitting_room_unit)));
            add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.bathroom_unit)));
            add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}, getString(R.string.balcony_unit)));
        }};
        roomNumForm = new NumberPickerForm(this)
                .setName("room_num#living_room_num#toilet_num#balcony_num")
                .setTitleRes(R.string.house_add_room_type)
                .setItems(optionLists);
        roomNumForm.setRequired(true);
        forms.add(roomNumForm);

        // Monthly rent; together with buildAreaForm it drives the unit price computed by the
        // watcher.
        totalPriceForm = new EditForm(this)
                .setName("total_price")
                .setTitleRes(R.string.house_add_rent_money)
                .setHintRes(R.string.house_add_total_price_hint)
                .setDetailRes(R.string.how_much_per_month_unit)
                .setInputType(1);
        totalPriceForm.setRequired(true);
        forms.add(totalPriceForm);

        // Filled automatically by the watcher but still required and editable by hand.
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

        telForm = new EditForm(this)
                .setName("tels")
                .setTitleRes(R.string.house_add_tel)
                .setHintRes(R.string.house_add_tel_hint)
                .setInputType(0);
        telForm.setRequired(true);
        forms.add(telForm);

        ownerTypeForm = new RowForm(this).withName("house_owner_type").withTitleRes(R.string.house_add_owner_type).withOptionsByName("h_landlord");
        forms.add(ownerTypeForm);

        propertyRightForm = new RowForm(this)
                .withName("property_right")
                .withTitleRes(R.string.house_add_property_right)
                .withOptionsByName("h_property");
        propertyRightForm.setRequired(true);
        forms.add(propertyRightForm);

        entrustDateForm = new DateForm(this)
                .setParamName("entrust_date")
                .setTitleResource(R.string.house_add_entrust_date)
                .setToday();
        forms.add(entrustDateForm);

        // Options come from a query on basedata that excludes value '3', not from a code name as
        // in the other rows.
        entrustTypeForm = new RowForm(this).withName("entrust_type").withTitleRes(R.string.house_add_entrust_type).withOptionsByKey("select name , value from basedata where code = 'h_entrust' And value!='3' ");
        forms.add(entrustTypeForm);

        orientationForm = new RowForm(this).withName("orientation_id").withTitleRes(R.string.house_add_orientation).withOptionsByName("h_faceto");
        orientationForm.setRequired(true);
        forms.add(orientationForm);

        renovationForm = new RowForm(this).withName("renovation_id").withTitleRes(R.string.house_add_renovation).withOptionsByName("h_fitment");
        renovationForm.setRequired(true);
        forms.add(renovationForm);

        levelForm = new RowForm(this).withName("level_id").withTitleRes(R.string.house_add_level).withOptionsByName("h_level");
        forms.add(levelForm);

        hailFromForm = new RowForm(this).withName("hail_from").withTitleRes(R.string.house_add_from).withOptionsByName("c_laiyuan");
        forms.add(hailFromForm);

        layoutForm = new RowForm(this).withName("house_layout").withTitleRes(R.string.house_add_layout).withOptionsByName("h_layout");
        layoutForm.setSplitVisible(true);
        forms.add(layoutForm);

        LineForm lineForm1 = new LineForm(this);
        forms.add(lineForm1);

        rentTypeForm = new RowForm(this).withName("rent_type").withTitleRes(R.string.house_add_rent_type).withOptionsByName("h_rent_type");
        forms.add(rentTypeForm);

        payTypeForm = new RowForm(this).withName("pay_type").withTitleRes(R.string.house_add_pay_type).withOptionsByName("h_pay_type");
        forms.add(payTypeForm);

        bedCountForm = new RowForm(this).withName("bed_count").withTitleRes(R.string.house_add_bed_count).withOptionsByName("h_bed_count");
        forms.add(bedCountForm);

        partsForm = new SelectMultiForm(this)
                .withName("house_parts")
                .withTitleRes(R.string.house_add_parts)
                .withOptionsByKey("h_house_parts")
                .withParamByValue(false);
        partsForm.setSplitVisible(true);
        forms.add(partsForm);

        LineForm lineForm2 = new LineForm(this);
        forms.add(lineForm2);

        tagsForm = new SelectMultiForm(this)
                .withName("house_tags")
                .withTitleRes(R.string.house_add_tag)
                .withOptionsByKey("h_label")
                .withParamByValue(false);
        forms.add(tagsForm);

        secrecyRemarksForm = new EditForm(this)
                .setName("secrecy_remarks")
                .setTitleRes(R.string.house_add_secrecy_remarks)
                .setHintRes(R.string.house_add_secrecy_remarks_hint);
        forms.add(secrecyRemarksForm);

        houseRemarksForm = new EditForm(this)
                .setName("house_remarks")
                .setTitleRes(R.string.house_add_house_remarks)
                .setHintRes(R.string.house_add_house_remarks_hint);
        forms.add(houseRemarksForm);

        remarksForm = new EditForm(this)
                .setName("remarks")
                .setTitleRes(R.string.house_add_remarks)
                .setHintRes(R.string.house_add_remarks_hint);
        remarksForm.setSplitVisible(true);
        forms.add(remarksForm);

        LineForm lineForm3 = new LineForm(this);
        lineForm3.setSplitVisible(false);
        forms.add(lineForm3);

        // Forms already required stay required. Every other form with a parameter name takes its
        // required flag from AppConfig.isRequiredCol. Unnamed forms such as the divider lines and
        // areaForm are skipped.
        for (BaseForm form : forms) {
            if (form.isRequired()) {
                continue;
            }
            String name = form.getParamName();
            if (!TextUtils.isEmpty(name)) {
                form.setRequired(AppConfig.isRequiredCol(name));
            }
        }

        // Restores the saved draft, which replaces the intent's type and title, then clears the
        // cache through onFormSubmitted. The draft is therefore offered once, and the cache is
        // cleared even when it was empty.
        if (isLast) {
            String houseInfoStr = PreferenceUtils.getString(EmployeeInfo.getEmployeeId(), "rentHouseInfo");
            if (!TextUtils.isEmpty(houseInfoStr)) {
                HouseAddModel houseAddModel = JsonUtils.fromJson(houseInfoStr, HouseAddModel.class);
                houseType = houseAddModel.getHouse_type();
                houseTitle = houseAddModel.getHouse_title();
                fillForm(houseAddModel);
            }
            onFormSubmitted();
        }

        // Runs after the restore, so the title uses the cached house title when there is one.
        setupToolbar(String.format(getString(R.string.title_house_add), houseTitle), true);

        // One watcher serves both rent and area and is attached only after fillForm has run.
        // Restored values therefore keep the cached unit price instead of triggering a
        // recalculation.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads both fields on every change. If either is empty, the unit price is
                // cleared. Text that fails to parse, or a zero in either field, leaves the unit
                // price as it was.
                String totalPrice = totalPriceForm.getParamValue();
                String buildArea = buildAreaForm.getParamValue();
                if (!TextUtils.isEmpty(totalPrice) && !TextUtils.isEmpty(buildArea)) {
                    Double totPrice;
                    Double bulArea;
                    try {
                        totPrice = Double.parseDouble(totalPrice);
                        bulArea = Double.parseDouble(buildArea);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (totPrice != 0 && bulArea != 0) {
                        // Rent divided by area, rounded half-up to two decimals. For example, 3000
                        // / 85 = 35.294... becomes 35.29, and 1000 / 3 becomes 333.33.
                        double area = new BigDecimal(totPrice / bulArea).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        unitPriceForm.setValue(String.valueOf(area));
                    }
                } else {
                    unitPriceForm.setValue("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // Attaches the same watcher to both fields, so editing either one recomputes the unit
        // price.
        buildAreaForm.addTextWatcher(watcher);
        totalPriceForm.addTextWatcher(watcher);
    }

    /**
     * 缓存了数据
     */
    private void fillForm(HouseAddModel houseAddModel) {
        // The estate value and name come first; houseInfo must be set before areaForm's text is
        // built from it.
        dicName = houseAddModel.getHouse_dic_name();
        dicForm.withValue(houseAddModel.getHouse_dic()).withDisplayText(houseAddModel.getHouse_dic_name());
        houseInfo = houseAddModel.getHouseInfoModel();
        areaForm.withValueText(buildAddress(houseInfo));
        addrForm.setValue(houseAddModel.getHouse_addr());
        if (doorplateForm != null) {
            // Restores the doorplate levels directly from the cached item list instead of
            // reloading them through showFormInfo.
            doorplateForm.setDoorplateItemList(houseAddModel.getDoorplateItemList());
        }
        floorForm.setValues(houseAddModel.getFloor(), houseAddModel.getTotal_floor());
        buildAreaForm.setValue(houseAddModel.getArea());
        roomNumForm.setSelectedValues(houseAddModel.getRoom_num(), houseAddModel.getLiving_room_num(), houseAddModel.getToilet_num(), houseAddModel.getBalcony_num());
        totalPriceForm.setValue(houseAddModel.getTotal_price());
        // The cached unit price is written as saved, because the watcher is not attached yet at
        // this point.
        unitPriceForm.setValue(houseAddModel.getUnit_price());
        ownerNameForm.setValue(houseAddModel.getHouse_owner_name());
        telForm.setValue(houseAddModel.getTels());
        ownerTypeForm.selectByValue(houseAddModel.getHouse_owner_type());
        propertyRightForm.selectByValue(houseAddModel.getProperty_right());
        entrustDateForm.setDate(houseAddModel.getEntrust_date());
        entrustTypeForm.selectByValue(houseAddModel.getEntrust_type());
        orientationForm.selectByValue(houseAddModel.getOrientation_id());
        renovationForm.selectByValue(houseAddModel.getRenovation_id());
        levelForm.selectByValue(houseAddModel.getLevel_id());
        hailFromForm.selectByValue(houseAddModel.getHail_from());
        layoutForm.selectByValue(houseAddModel.getHouse_layout());
        rentTypeForm.selectByValue(houseAddModel.getRent_type());
        payTypeForm.selectByValue(houseAddModel.getPay_type());
        bedCountForm.selectByValue(houseAddModel.getBed_count());
        // The multi-select fields are restored from their stored string form.
        partsForm.selectFromString(houseAddModel.getHouse_parts());
        tagsForm.selectFromString(houseAddModel.getHouse_tags());
        secrecyRemarksForm.setValue(houseAddModel.getSecrecy_remarks());
        houseRemarksForm.setValue(houseAddModel.getHouse_remarks());
        remarksForm.setValue(houseAddModel.getRemarks());
    }

    /**
     * 检查楼层信息
     */
    private boolean checkFloor(String floorStr, String totalFloorStr) {
        // Both values must be integer text for Integer.parseInt. Floor 0 shows the zero-floor
        // toast. A floor above the total, such as 7 of 6, shows the range toast. Anything else,
        // including -1 of 6, passes.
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

    @Override
    public void onValuesSelected(String name, String value) {
        // Keeps the display name for caching; the loaded estate data arrives later in
        // showFormInfo.
        dicName = name;
        presenter.requestFormById(value);
    }

    @Override
    public void showFormInfo(HouseFormInfoModel formInfoModel) {
        // Only the first table row is used; the region text and address are taken from it.
        houseInfo = formInfoModel.getTable().get(0);
        areaForm.withValueText(buildAddress(houseInfo));
        addrForm.setValue(houseInfo.getAddr());
        int b = houseInfo.getB();
        int u = houseInfo.getU();
        int d = houseInfo.getD();
        // Each level's mode comes from b, u and d. The array length follows the same isNeedUnit
        // check that set the level count in provideForms.
        if (AppConfig.isNeedUnit()) {
            doorplateForm.setModes(new int[]{b, u, d});
        } else {
            doorplateForm.setModes(new int[]{b, d});
        }
        // First-level options from table1 are supplied only when b equals 1.
        if (b == 1) {
            doorplateForm.setFirstOptions(formInfoModel.getTable1());
        }
    }

    @Override
    public void onFormLoaded() {
        // Yes starts this screen again with only the type and title, without isLast, so it opens
        // empty; both buttons finish the current screen.
        AlertDialogUtil.getInstance().showAlert(this,
                R.string.app_tip,
                R.string.dialog_house_continue_add_message,
                R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(RentHouseAddDefaultActivity.this, RentHouseAddDefaultActivity.class);
                        intent.putExtra("houseType", houseType);
                        intent.putExtra("houseTitle", houseTitle);
                        startActivity(intent);
                        finish();
                    }
                },
                R.string.app_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                },
                false);
    }

    @Override
    public void onFormSubmitted() {
        // Clears the draft and resets the stored type to 0 for the current employee.
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "rentHouseInfo", null);
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "rentHouseType", 0);
    }

    /**
     * 拼接区域文本
     */
    private String buildAddress(HouseInfoModel houseInfo) {
        // Appends the area, then the sanjak. A space follows the sanjak only when the area was
        // present, so area "X" with sanjak "Y" gives "XY ", sanjak alone gives "Y", and neither
        // gives "".
        StringBuilder addressBuilder = new StringBuilder();
        if (!CommonUtils.isEmpty(houseInfo.getArea())) {
            addressBuilder.append(houseInfo.getArea());
        }
        if (addressBuilder.length() == 0) {
            if (!CommonUtils.isEmpty(houseInfo.getSanjak())) {
                addressBuilder.append(houseInfo.getSanjak());
            }
        } else {
            if (!CommonUtils.isEmpty(houseInfo.getSanjak())) {
                addressBuilder.append(houseInfo.getSanjak());
                addressBuilder.append(" ");
            }
        }
        return addressBuilder.toString();
    }

    @Override
    public void onSave() {
        // A null result stops the save. After that the floors must pass checkFloor before anything
        // is sent.
        Map<String, Object> params = collectFormValues();
        if (params != null && checkFloor((String) params.get("floor"), (String) params.get("total_floor"))) {
            params.put("house_type", houseType);
            params.put("sfIsLocked", false);
            // Caching happens before the request, so the draft remains if the request does not
            // complete; onFormSubmitted clears it later.
            cacheHouseInfo(params);
            presenter.requestForm(params);
        }
    }

    /**
     * 缓存房源信息
     */
    public void cacheHouseInfo(Map<String, Object> params) {
        // Works on a copy, so adding the title, estate name and doorplate data does not change the
        // map sent by onSave.
        Map<String, Object> cache = new HashMap<>();
        cache.putAll(params);
        cache.put("house_title", houseTitle);
        cache.put("house_dic_name", dicName);
        if (doorplateForm != null) {
            // The estate row and doorplate items are stored so fillForm can restore the doorplate
            // levels without a new estate request.
            cache.put("houseInfoModel", houseInfo);
            cache.put("doorplateItemList", doorplateForm.getDoorplateItemList());
        }
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "rentHouseInfo", JsonUtils.toJson(cache));
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "rentHouseType", houseType);
    }

    @Override
    protected void onNavigateBack() {
        // The type row and today's entrust date start with values in provideForms, so two or fewer
        // entries count as nothing entered and the screen closes without asking.
        Map<String, Object> values = collectFormValuesWithText();
        if (2 >= values.size()) {
            super.onNavigateBack();
        } else {
            showCancelEditDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back goes through the same check as toolbar back, and the key is reported as
        // not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onNavigateBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 取消编辑弹窗
     */
    public void showCancelEditDialog() {
        // Yes closes the screen and drops the entries; No passes no listener and leaves the form
        // open.
        AlertDialogUtil.getInstance().showAlert(this,
                R.string.dialog_cancel_edit_message,
                R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                },
                R.string.app_no,
                null);
    }
}
