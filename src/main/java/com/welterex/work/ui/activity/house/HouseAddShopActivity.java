/*
 * An Android form screen for entering a new house listing for sale. provideForms builds every
 * field, wires the listeners and, when the isLast extra is set, restores a draft cached in
 * preferences under the employee id. Choosing a building directory calls
 * presenter.requestFormById; showFormInfo then sets the doorplate levels, and each doorplate
 * change sends a lookup through submitForm, whose room data showHouseInfo writes into the fields.
 * onSave validates the values, caches them as a draft and sends them with requestForm.
 * onFormSubmitted clears the draft, and onFormLoaded offers to start another entry.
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
import com.welterex.work.ui.view.widget.form.OnValuesSelectedListener;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.SearchForm;
import com.welterex.work.ui.view.widget.form.SelectMultiForm;
import com.welterex.work.ui.view.widget.form.SwitchForm;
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
 * 新房源录入
 */
public class HouseAddShopActivity extends FormActivity implements HouseFormView, HouseInfoView,
        DoorplateForm.OnChangeListener, DoorplateForm.OnValueSelectedListener,
        RowForm.OnValueChangedListener, OnValuesSelectedListener {
    /**
     * Building directory picker, submitted as "lpzd". Its selection reaches onValuesSelected
     * through withSelectListener(this), and onDoorplateChanged needs a value in it before any
     * lookup is sent.
     */
    private SearchForm dicMapForm;
    /**
     * Read-only line showing the area and sanjak text that buildAddress builds from houseInfo; it
     * has no param name.
     */
    private TextForm areaForm;

    private EditForm addressForm;
    /**
     * Created in provideForms with three levels or two, depending on AppConfig.isNeedUnit(). Its
     * '#'-joined param names must stay in step with the modes array that showFormInfo passes.
     */
    private DoorplateForm doorplateForm;
    private TwoEditForm floorForm;
    private EditForm buildAreaForm;
    private EditForm totalPriceForm;
    private EditForm unitPriceForm;
    private EditForm ownerNameForm;
    private EditForm telsForm;
    private RowForm ownerTypeForm;
    /**
     * Hidden at first; onValueChanged shows it only while the owner type value is "5".
     */
    private EditForm authNumberForm;

    private RowForm propertyRightForm;
    private EditForm propertyBuildNumForm;
    private EditForm propertyRoomNumForm;

    private DateForm entrustDateForm;
    private DateForm entrustEndDateForm;
    private SearchForm entrustUserForm;
    private RowForm entrustTypeForm;
    private RowForm orientationForm;
    private RowForm renovationForm;
    private RowForm yearsForm;
    private RowForm levelForm;
    private RowForm hailFromForm;
    private RowForm sellForm;
    private RowForm statusForm;

    private EditForm inDepthForm;
    private EditForm floorCountForm;
    private SwitchForm streetForm;

    private SelectMultiForm tagsForm;

    private EditForm secrecyRemarksForm;
    private EditForm houseRemarksForm;
    private EditForm remarksForm;

    /**
     * Receives submitForm for doorplate lookups, requestFormById for directory selections and
     * requestForm for the final save.
     */
    private HouseFormRequester presenter;
    /**
     * Receives each doorplate value chosen in onValueSelected, through onMessage.
     */
    private MessageListener formHandler;

    /**
     * Comes from the intent, or from the restored draft when isLast is set; it is put into the
     * saved values and into the "continue adding" intent.
     */
    private int houseType;
    private String houseTitle;
    /**
     * The first table row from the last showFormInfo, or the restored draft's model; buildAddress
     * reads it and cacheForm stores it.
     */
    private HouseInfoModel houseInfo;
    /**
     * Display text of the chosen directory, kept only so cacheForm can store it with the draft.
     */
    private String houseDicName;

    /**
     * Sends a room lookup only when a directory is chosen and the doorplate has a value. is_sell
     * and id are always 0 here, which matches the single sell option preselected as "0".
     */
    @Override
    public void onDoorplateChanged() {
        if (!TextUtils.isEmpty(dicMapForm.getParamValue())
                && doorplateForm.hasValue()) {
            Map<String, Object> params = new HashMap<>();
            params.put("lpzd", dicMapForm.getValue());
            params.put("is_sell", 0);
            params.put("id", 0);

            // Names are split on '#' and values on '_', then paired by index. For example, with
            // values "a_b", a goes under build_id and b under build_name. An empty entry is
            // skipped but still uses its index, so later values stay paired with the right name.
            // Java's split drops trailing empty strings, so there may be fewer values than names.
            String[] paramNames = doorplateForm.getParamName().split("#");
            String[] paramValues = doorplateForm.getParamValue().split("_");

            for (int index = 0; index < paramValues.length; index++) {
                if (CommonUtils.isEmpty(paramValues[index])) {
                    continue;
                }

                params.put(paramNames[index], paramValues[index]);
            }

            presenter.submitForm(params);
        }
    }

    @Override
    protected void provideForms(List<BaseForm> forms) {
        // Both presenters are created before any form, so they exist before listeners or the draft
        // restore can call into them.
        presenter = new HouseFormPresenter(this);
        formHandler = new HouseInfoPresenter(this);

        // isLast asks for the cached draft to be restored; houseType defaults to 0 when the extra
        // is missing.
        boolean isLast = getIntent().getBooleanExtra("isLast", false);
        houseType = getIntent().getIntExtra("houseType", 0);
        houseTitle = getIntent().getStringExtra("houseTitle");
        // The sell type has one option, preselected as "0".
        List<BaseDataModel> sellTypes = new ArrayList<>();
        sellTypes.add(new BaseDataModel(getString(R.string.house_add_sell), "0"));
        forms.add((sellForm = new RowForm(this).withName("is_sell")
                .withTitleRes(R.string.house_add_type)
                .withDataModels(sellTypes)
                .selectByValue("0")).setRequired(true));
        // The submitted value is the stored value from getValue(), which is also what
        // onDoorplateChanged checks.
        forms.add((dicMapForm = new SearchForm(this) {
            @Override
            public String getParamValue() {
                return getValue();
            }
        }.withName("lpzd").withTitleRes(R.string.house_add_dic_map)
                .withSelectListener(this)).setRequired(true));
        forms.add(areaForm = new TextForm(this).withTitleRes(R.string.house_add_area).withTag("i0"));
        forms.add((addressForm = new EditForm(this).setName("house_addr")
                .setTitleRes(R.string.house_add_address)
                .setHintRes(R.string.house_add_address_hint)
                .setTag("i1")).setRequired(true));

        // The three-level doorplate is building, unit and room, and the two-level one drops the
        // unit. Each id/name pair adds two '#'-separated names.
        if (AppConfig.isNeedUnit()) {
            forms.add((doorplateForm = new DoorplateForm(this, 3).setName("build_id#build_name#unit_id#unit_name#room_id#room_name")
                    .setTitleRes(R.string.house_add_door)
                    .setTagText("i2")).setChangeListener((DoorplateForm.OnChangeListener) HouseAddShopActivity.this)
                    .setValueListener((DoorplateForm.OnValueSelectedListener) HouseAddShopActivity.this)
                    .setRequired(true));
        } else {
            forms.add((doorplateForm = new DoorplateForm(this, 2).setName("build_id#build_name#room_id#room_name")
                    .setTitleRes(R.string.house_add_door)
                    .setTagText("i2")).setChangeListener((DoorplateForm.OnChangeListener) HouseAddShopActivity.this)
                    .setValueListener((DoorplateForm.OnValueSelectedListener) HouseAddShopActivity.this)
                    .setRequired(true));
        }

        // The key "floor#total_floor" produces the "floor" and "total_floor" entries that onSave
        // reads and passes to checkFloors.
        forms.add((floorForm = new TwoEditForm(this).setKey("floor#total_floor")
                .setTitleRes(R.string.house_add_floor)
                .setDetailRes(R.string.layer_unit)
                .setHints(getString(R.string.house_add_floor_hint), getString(R.string.house_add_layer_hint))
                .setSeparatorRes(R.string.backslash))
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .setRequired(true));
        forms.add((buildAreaForm = new EditForm(this).setName("area")
                .setTitleRes(R.string.house_add_build_area)
                .setHintRes(R.string.house_add_build_area_hint)
                .setDetailRes(R.string.square_meter_unit)
                .setInputType(1))
                .setRequired(true));
        forms.add((totalPriceForm = new EditForm(this).setName("total_price")
                .setTitleRes(R.string.house_add_total_price)
                .setHintRes(R.string.house_add_total_price_hint)
                .setDetailRes(R.string.million_unit)
                .setInputType(1))
                .setRequired(true));
        forms.add((unitPriceForm = new EditForm(this).setName("unit_price")
                .setTitleRes(R.string.house_add_unit_price)
                .setHintRes(R.string.house_add_unit_price_hint)
                .setDetailRes(R.string.how_much_per_square_metre_unit)
                .setInputType(1))
                .setRequired(true));
        forms.add((ownerNameForm = new EditForm(this).setName("house_owner_name")
                .setTitleRes(R.string.house_add_owner_name)
                .setHintRes(R.string.house_add_owner_name_hint))
                .setRequired(true));
        forms.add((telsForm = new EditForm(this).setName("tels")
                .setTitleRes(R.string.house_add_tel)
                .setHintRes(R.string.house_add_tel_hint)
                .setInputType(0)).setRequired(true));
        // The owner type listener is this activity, so each change goes to onValueChanged and
        // toggles authNumberForm.
        forms.add(ownerTypeForm = new RowForm(this).withName("house_owner_type")
                .withTitleRes(R.string.house_add_owner_type)
                .withOptionsByName("h_landlord")
                .withValueListener(this));
        forms.add((authNumberForm = new EditForm(this).setName("auth_number")
                .setTitleRes(R.string.house_add_auth_number)
                .setHintRes(R.string.house_add_auth_number_hint)).setRequired(true));
        authNumberForm.setVisibility(View.GONE);
        forms.add((propertyRightForm = new RowForm(this).withName("property_right")
                .withTitleRes(R.string.house_add_property_right)
                .withOptionsByName("h_property")).setRequired(true)); //新房源录入 - 产权性质

        forms.add(propertyBuildNumForm = new EditForm(this).setName("property_build_num")
                .setTitleRes(R.string.house_add_property_build_num)
                .setHintRes(R.string.house_add_property_build_num_hint));//新房源录入 - 产权楼号

        forms.add(propertyRoomNumForm = new EditForm(this).setName("property_room_num")
                .setTitleRes(R.string.house_add_property_room_num)
                .setHintRes(R.string.house_add_property_room_num_hint));//新房源录入 - 产权房号

        // Entrust options are loaded by a query on the h_entrust code that leaves out the option
        // whose value is '3'.
        forms.add(entrustTypeForm = new RowForm(this).withName("entrust_type")
                .withTitleRes(R.string.house_add_entrust_type)
                .withOptionsByKey("select name , value from basedata where code = 'h_entrust' And value!='3' "));

        // The start date defaults to today. It stays hidden, together with the end date and the
        // entrust user, until the entrust type listener below shows them.
        forms.add(entrustDateForm = new DateForm(this)
                .setParamName("entrust_date")
                .setTitleResource(R.string.house_add_entrust_start_date)
                .setToday());
        entrustDateForm.setVisibility(View.GONE);
        forms.add((entrustEndDateForm = new DateForm(this).setParamName("entrust_end_date")
                .setTitleResource(R.string.house_add_entrust_end_date)).setRequired(true));
        entrustEndDateForm.setVisibility(View.GONE);
        forms.add(entrustUserForm = (SearchForm) new SearchForm(this).withName("entrust_user_id")
                .withTitleRes(R.string.house_add_entrust_name)
                .withSelectMode(3)
                .setRequired(true));
        entrustUserForm.setVisibility(View.GONE);
        // The listener compares its first argument with two option labels, the valid and the
        // unreviewed exclusive entrust. Any other selection hides all three entrust fields again.
        entrustTypeForm.withValueListener(new RowForm.OnValueChangedListener() {
            @Override
            public void onValueChanged(String formId, String value) {
                if (formId.equals("独家委托(有效)") || formId.equals("独家委托(未审核)")) {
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
        forms.add((orientationForm = new RowForm(this).withName("orientation_id")
                .withTitleRes(R.string.house_add_orientation)
                .withOptionsByName("h_faceto")).setRequired(true));
        forms.add((renovationForm = new RowForm(this).withName("renovation_id")
                .withTitleRes(R.string.house_add_renovation)
                .withOptionsByName("h_fitment")).setRequired(true));
        forms.add(yearsForm = new RowForm(this).withName("years_id")
                .withTitleRes(R.string.house_add_years)
                .withOptionsByName("h_year"));
        forms.add(levelForm = new RowForm(this).withName("level_id")
                .withTitleRes(R.string.house_add_level)
                .withOptionsByName("h_level"));
        forms.add((hailFromForm = new RowForm(this).withName("hail_from")
                .withTitleRes(R.string.house_add_from)
                .withOptionsByName("c_laiyuan")).setSplitVisible(true));

        // There are two status options, "1" and "2", with "2" preselected.
        List<BaseDataModel> statusTypes = new ArrayList<>();
        statusTypes.add(new BaseDataModel(getString(R.string.house_add_htype1), "1"));
        statusTypes.add(new BaseDataModel(getString(R.string.house_add_htype2), "2"));
        forms.add((statusForm = new RowForm(this).withName("house_status")
                .withTitleRes(R.string.house_add_status)
                .withDataModels(statusTypes)
                .selectByValue("2")).setRequired(true));
        forms.add(new LineForm(this));

        forms.add(inDepthForm = new EditForm(this).setName("in_depth")
                .setTitleRes(R.string.house_add_in_depth)
                .setHintRes(R.string.house_add_in_depth_hint)
                .setDetailRes(R.string.meters_unit)
                .setInputType(1));
        forms.add(floorCountForm = new EditForm(this).setName("floor_count")
                .setTitleRes(R.string.house_add_floor_count)
                .setHintRes(R.string.house_add_floor_count_hint)
                .setDetailRes(R.string.meters_unit)
                .setInputType(1));
        forms.add((streetForm = new SwitchForm(this).withName("is_street")
                .withTitleRes(R.string.house_add_is_street)).setSplitVisible(true));

        forms.add(new LineForm(this));

        forms.add(tagsForm = new SelectMultiForm(this)
                .withName("house_tags").withTitleRes(R.string.house_add_tag).withOptionsByKey("h_label")
                .withParamByValue(false));

        forms.add(secrecyRemarksForm = new EditForm(this).setName("secrecy_remarks")
                .setTitleRes(R.string.house_add_secrecy_remarks)
                .setHintRes(R.string.house_add_secrecy_remarks_hint));
        forms.add(houseRemarksForm = new EditForm(this).setName("house_remarks")
                .setTitleRes(R.string.house_add_house_remarks)
                .setHintRes(R.string.house_add_house_remarks_hint));
        forms.add((remarksForm = new EditForm(this).setName("remarks")
                .setTitleRes(R.string.house_add_remarks)
                .setHintRes(R.string.house_add_remarks_hint)).setSplitVisible(true));

        forms.add(new LineForm(this).setSplitVisible(false));

        // Forms already marked required stay required. Any other form with a param name becomes
        // required when AppConfig lists that name. Forms with no param name, such as the LineForm
        // separators and areaForm, are left alone.
        for (BaseForm form : forms) {
            if (form.isRequired()) {
                continue;
            }

            String paramName = form.getParamName();
            if (!TextUtils.isEmpty(paramName)) {
                form.setRequired(AppConfig.isRequiredCol(paramName));
            }
        }

        // The draft is read from preferences keyed by the employee id. houseType and houseTitle
        // then come from the draft rather than the intent. onFormSubmitted clears the cache right
        // away, so a draft is restored at most once, and the cache is cleared even when no draft
        // was found.
        if (isLast) {
            String info = PreferenceUtils.getString(EmployeeInfo.getEmployeeId(), "houseInfo");
            if (!TextUtils.isEmpty(info)) {
                HouseAddModel houseAddModel = JsonUtils.fromJson(info, HouseAddModel.class);
                houseType = houseAddModel.getHouse_type();
                houseTitle = houseAddModel.getHouse_title();
                fillForms(houseAddModel);
            }
            onFormSubmitted();
        }

        // The title is set after the restore, so it shows the draft's title when there is one.
        setupToolbar(String.format(getString(R.string.title_house_add), houseTitle), true);

        // The watchers are attached after fillForms, so restoring a draft does not recompute the
        // cached unit price.
        buildAreaForm.addTextWatcher(priceWatcher);
        totalPriceForm.addTextWatcher(priceWatcher);
    }

    /**
     * Keeps the unit price in step with the total price and the build area by reading both forms'
     * current values on each text change in either one.
     */
    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String totalPrice_ = totalPriceForm.getParamValue();
            String area_ = buildAreaForm.getParamValue();
            if (!TextUtils.isEmpty(totalPrice_) && !TextUtils.isEmpty(area_)) {
                Double totalPrice;
                Double area;
                try {
                    totalPrice = Double.parseDouble(totalPrice_);
                    area = Double.parseDouble(area_);
                } catch (NumberFormatException e) {
                    // If either value does not parse as a number, the unit price is left as it
                    // was.
                    return;
                }
                // The zero check avoids producing Infinity or NaN; when either value is zero the
                // unit price keeps its previous text. For example, a total of 150 and an area of
                // 120 give 150/120*10000 = 12500.0.
                if (totalPrice != 0 && area != 0) {
                    double unitPrice = (totalPrice / area) * 10000;
                    // 保留两位小数
                    unitPrice = new BigDecimal(unitPrice).setScale(2,
                            BigDecimal.ROUND_HALF_UP).doubleValue();
                    unitPriceForm.setValue(String.valueOf(unitPrice));
                }
            } else {
                // When either field is empty, the unit price is cleared.
                unitPriceForm.setValue("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Writes every field of a cached HouseAddModel back into its form. houseInfo is restored
     * before buildAddress reads it, and houseDicName is restored so that a later save caches it
     * again.
     */
    private void fillForms(HouseAddModel model) {
        sellForm.selectByValue(model.getIs_sell());
        statusForm.selectByValue(model.getHouse_status());
        houseDicName = model.getHouse_dic_name();
        dicMapForm.withValue(model.getHouse_dic()).withDisplayText(model.getHouse_dic_name());

        houseInfo = model.getHouseInfoModel();

        areaForm.withValueText(buildAddress(houseInfo));
        addressForm.setValue(model.getHouse_addr());

        // The doorplate items are restored only when doorplateForm exists, the same condition
        // cacheForm uses when it stores them.
        if (doorplateForm != null) {
            doorplateForm.setDoorplateItemList(model.getDoorplateItemList());
        }

        floorForm.setValues(model.getFloor(), model.getTotal_floor());
        buildAreaForm.setValue(model.getArea());
        totalPriceForm.setValue(model.getTotal_price());
        unitPriceForm.setValue(model.getUnit_price());
        ownerNameForm.setValue(model.getHouse_owner_name());
        telsForm.setValue(model.getTels());
        ownerTypeForm.selectByValue(model.getHouse_owner_type());
        authNumberForm.setValue(model.getAuth_number());
        propertyRightForm.selectByValue(model.getProperty_right());

        propertyBuildNumForm.setValue(model.getProperty_build_num());
        propertyRoomNumForm.setValue(model.getProperty_room_num());

        entrustDateForm.setDate(model.getEntrust_date());
        entrustEndDateForm.setDate(model.getEntrust_end_date());
        entrustUserForm.withValue(model.getEntrust_user_id());
        entrustTypeForm.selectByValue(model.getEntrust_type());
        orientationForm.selectByValue(model.getOrientation_id());
        renovationForm.selectByValue(model.getRenovation_id());
        yearsForm.selectByValue(model.getYears_id());
        levelForm.selectByValue(model.getLevel_id());
        hailFromForm.selectByValue(model.getHail_from());
        inDepthForm.setValue(model.getIn_depth());
        floorCountForm.setValue(model.getFloor_count());
        streetForm.withValue(model.getIs_street());
        tagsForm.selectFromString(model.getHouse_tags());

        secrecyRemarksForm.setValue(model.getSecrecy_remarks());
        houseRemarksForm.setValue(model.getHouse_remarks());
        remarksForm.setValue(model.getRemarks());
    }

    /**
     * Overwrites the area, renovation, orientation, years, floors and property numbers with the
     * values from the room lookup, replacing anything the user typed in those fields.
     */
    @Override
    public void showHouseInfo(HouseInfoFromRoomModel model) {
        buildAreaForm.setValue(model.getArea());
        renovationForm.selectByValue(model.getRenovation_id());
        orientationForm.selectByValue(model.getOrientation_id());
        yearsForm.selectByValue(model.getYears_id());
        floorForm.setValues(model.getFloor(), model.getTotal_floor());
        propertyRoomNumForm.setValue(model.getProperty_room_num());
        propertyBuildNumForm.setValue(model.getProperty_build_num());
    }

    /**
     * Both values must parse as integers; an empty string, a null or a decimal such as "2.5" all
     * show the floor error. A floor of 0 gets its own toast, and a total below the floor is
     * rejected. For example, floor 5 with total 3 fails, while floor -1 with total 6 passes,
     * because negative input is allowed.
     */
    private boolean checkFloors(String floorStr, String totalFloorStr) {
        int floor;
        int totalFloor;
        try {
            floor = Integer.parseInt(floorStr);
            totalFloor = Integer.parseInt(totalFloorStr);
        } catch (NumberFormatException e) {
            showShortToastRes(R.string.house_add_floor_error_toast);
            return false;
        }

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
     * Handles a directory choice. The display text is kept for the draft, and the chosen value is
     * used as the id for requestFormById.
     */
    @Override
    public void onValuesSelected(String text, String value) {
        houseDicName = text;
        presenter.requestFormById(value);
    }

    /**
     * Only the first row of the table is used. Its B, U and D values become the doorplate level
     * modes, with U dropped when units are off, so the array length matches the levels built in
     * provideForms.
     */
    @Override
    public void showFormInfo(HouseFormInfoModel model) {
        houseInfo = model.getTable().get(0);

        areaForm.withValueText(buildAddress(houseInfo));
        addressForm.setValue(houseInfo.getAddr());

        int modeB = houseInfo.getB();
        int modeU = houseInfo.getU();
        int modeD = houseInfo.getD();

        if (AppConfig.isNeedUnit()) {
            doorplateForm.setModes(new int[]{modeB, modeU, modeD});
        } else {
            doorplateForm.setModes(new int[]{modeB, modeD});
        }

        // First-level doorplate options from table1 are loaded only when modeB is 1.
        if (modeB == 1) {
            doorplateForm.setFirstOptions(model.getTable1());
        }
    }

    /**
     * Joins area and sanjak, adding a space after sanjak only when area was non-empty. For
     * example, area "X" with sanjak "Y" gives "XY ", while an empty area with sanjak "Y" gives
     * "Y".
     */
    private String buildAddress(HouseInfoModel info) {
        StringBuilder builder = new StringBuilder();

        if (!CommonUtils.isEmpty(info.getArea())) {
            builder.append(info.getArea());
        }

        if (builder.length() != 0) {
            if (!CommonUtils.isEmpty(info.getSanjak())) {
                builder.append(info.getSanjak());
                builder.append(" ");
            }
        } else {
            if (!CommonUtils.isEmpty(info.getSanjak())) {
                builder.append(info.getSanjak());
            }
        }

        return builder.toString();
    }

    /**
     * Asks whether to add another listing. Yes starts a fresh instance with the same houseType and
     * houseTitle but no isLast extra, so no draft is restored; both answers finish this activity.
     */
    @Override
    public void onFormLoaded() {
        AlertDialogUtil.getInstance().showAlert(this,
                R.string.app_tip,
                R.string.dialog_house_continue_add_message,
                R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(HouseAddShopActivity.this,
                                HouseAddShopActivity.class);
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
    public void onSave() {
        // A null result stops the save before anything is validated further or cached.
        Map<String, Object> values = collectFormValues();

        if (values == null) {
            return;
        }

        String floor = (String) values.get("floor");
        String totalFloor = (String) values.get("total_floor");

        if (!checkFloors(floor, totalFloor)) {
            return;
        }

        // house_type and sfIsLocked are added only after validation passes.
        values.put("house_type", houseType);
        values.put("sfIsLocked", false);

        // The draft is cached before the request is sent, so it stays in preferences until
        // onFormSubmitted clears it and can be restored later through isLast.
        cacheForm(values);

        presenter.requestForm(values);
    }

    public void cacheForm(Map<String, Object> map) {
        // Extra keys go into a copy, so house_title, house_dic_name and the doorplate data never
        // reach the map passed to requestForm. The stored key names are the ones fillForms reads
        // back through HouseAddModel.
        Map<String, Object> house = new HashMap<>();
        house.putAll(map);
        house.put("house_title", houseTitle);
        house.put("house_dic_name", houseDicName);
        if (doorplateForm != null) {
            house.put("houseInfoModel", houseInfo);
            house.put("doorplateItemList", doorplateForm.getDoorplateItemList());
        }
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "houseInfo", JsonUtils.toJson(house));
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "houseType", houseType);
    }

    @Override
    public void onFormSubmitted() {
        // Clears both draft keys written by cacheForm for this employee.
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "houseInfo", null);
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "houseType", 0);
    }

    @Override
    protected void onNavigateBack() {
        // The screen closes without asking only when collectFormValuesWithText returns exactly two
        // entries and is_street is "false". In every other state the cancel dialog is shown. The
        // collection is built twice in this check.
        if (2 == collectFormValuesWithText().size()
                && "false".equals(collectFormValuesWithText().get("is_street"))) {
            super.onNavigateBack();
        } else {
            showCancelDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to onNavigateBack and consumed by returning false, so the default
        // back handling never runs; other keys fall through to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onNavigateBack();
                return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void showCancelDialog() {
        // Yes closes the screen without caching the form; no passes a null listener.
        AlertDialogUtil.getInstance().showAlert(this,
                R.string.dialog_cancel_edit_message,
                R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                },
                R.string.app_no, null);
    }

    @Override
    public void onValueSelected(String value) {
        // Each doorplate value the user picks is forwarded to formHandler.
        formHandler.onMessage(value);
    }

    @Override
    public void onValueChanged(String param, String value) {
        // Shows the auth number field only for owner type value "5", and hides it again for any
        // other choice.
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
