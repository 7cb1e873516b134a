/*
 * Builds the Android form for adding an office-building house listing, saves it as a per-employee
 * draft and submits it through two presenters. provideForms builds every field in display order,
 * applies required-column settings and, when launched with "isLast", restores and then clears the
 * saved draft. Picking an estate in dictForm reaches onValuesSelected, which asks the form
 * presenter for that estate; showFormInfo then fills the area text and address and sets the
 * doorplate picker levels. Doorplate edits post the estate and room to the form presenter, and a
 * picked room is passed to the info presenter, whose showHouseInfo prefills the room-level fields.
 * onSave checks the floors, writes the draft, then sends the request; onFormSubmitted clears the
 * draft.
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
 * Acts as the view for both presenters and as the listener for the doorplate, the row forms and
 * the estate search, so each widget callback lands in a method of this class.
 */
public class HouseAddOfficeBuildingActivity extends FormActivity implements HouseFormView,HouseInfoView,
        DoorplateForm.OnChangeListener, DoorplateForm.OnValueSelectedListener, RowForm.OnValueChangedListener,OnValuesSelectedListener {

    private SearchForm dictForm;
    private TextForm areaForm;
    private EditForm addressForm;
    private RowForm sellTypeForm;
    private RowForm statusForm;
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
    private EditForm authNumberForm;
    private EditForm propertyBuildNumForm;
    private EditForm propertyRoomNumForm;
    private RowForm entrustTypeForm;
    private DateForm entrustDateForm;
    private DateForm entrustEndDateForm;
    private SearchForm entrustUserForm;

    private RowForm renovationForm;
    private RowForm orientationForm;
    private RowForm yearsForm;
    private RowForm levelForm;
    private RowForm hailFromForm;
    private RowForm houseLayoutForm;
    private EditForm propertyMoneyForm;
    private EditForm undergroundFloorNumForm;
    private EditForm cargoliftNumForm;
    private EditForm elevatorNumForm;
    private TwoTimeForm airTimeForm;
    private SelectMultiForm tagsForm;
    private EditForm secrecyRemarksForm;
    private EditForm houseRemarksForm;
    private EditForm remarksForm;

    private HouseFormRequester presenter;
    private MessageListener dictPresenter;
    /**
     * Comes from the "houseType" intent extra, or from a restored draft; it is sent as
     * "house_type" and passed on when the user chooses to add another listing.
     */
    private int houseType;
    /**
     * Fills the toolbar title format and is stored in the draft as "house_title"; a restored draft
     * replaces the intent value before the toolbar is set up.
     */
    private String houseTitle;
    /**
     * Display name of the picked estate; it is set from the search selection or the draft and
     * written to the draft so dictForm can show it again after a restore.
     */
    private String houseDicName;
    /**
     * Estate details from the latest showFormInfo (or the draft); buildAddress reads it for the
     * area text and saveDraft stores it so a restore can rebuild that text.
     */
    private HouseInfoModel houseInfoModel;

    @Override
    public void onDoorplateChanged(){
        if (!TextUtils.isEmpty(dictForm.getParamValue()) && doorplateForm.hasValue()) {
            Map<String, Object> data = new HashMap<>();
            data.put("lpzd", dictForm.getValue());
            data.put("is_sell", 0);
            data.put("id", 0);
            // Pairs the i-th "_" piece of the doorplate value with the i-th "#" name, so with
            // units the six names give build_id, build_name, unit_id and so on; empty pieces are
            // left out of the map rather than sent blank.
            String[] keys = doorplateForm.getParamName().split("#");
            String[] values = doorplateForm.getParamValue().split("_");
            for (int i = 0; i < values.length; i++) {
                if (!CommonUtils.isEmpty(values[i])) {
                    data.put(keys[i], values[i]);
                }
            }

            // The request always carries is_sell 0 and id 0 alongside the estate and whatever
            // doorplate parts are set.
            presenter.submitForm(data);
        }
    }

    @Override
    protected void provideForms(final List<BaseForm> forms) {
        // Both presenters are made before any form, because listeners wired below call into them.
        presenter = new HouseFormPresenter(this);
        dictPresenter = new HouseInfoPresenter(this);
        // "isLast" controls whether a saved draft is restored at the end of this method.
        final boolean isLastActivity = getIntent().getBooleanExtra("isLast", false);
        houseType = getIntent().getIntExtra("houseType", 0);
        houseTitle = getIntent().getStringExtra("houseTitle");

        List<BaseDataModel> sellModels = new ArrayList<>();
        sellModels.add(new BaseDataModel(getString(R.string.house_add_sell), "0"));
        // Offers a single sale option with value "0" and preselects it.
        sellTypeForm = new RowForm(this)
                .withName("is_sell")
                .withTitleRes(R.string.house_add_type)
                .withDataModels(sellModels)
                .selectByValue("0");
        forms.add(sellTypeForm.setRequired(true));

        // The parameter value of this form is the same as getValue, which is what
        // onDoorplateChanged checks and sends as "lpzd".
        dictForm = new SearchForm(this) {
            @Override
            public String getParamValue() {
                return getValue();
            }
        }.withName("lpzd")
                .withTitleRes(R.string.house_add_dic_map)
                .withSelectListener(this);

        forms.add(dictForm.setRequired(true));

        // Read-only text that later shows the area line built by buildAddress; it has no parameter
        // name, so it is not given one of the named parameters.
        areaForm = new TextForm(this)
                .withTitleRes(R.string.house_add_area)
                .withTag("i0");
        forms.add(areaForm);

        addressForm = new EditForm(this)
                .setName("house_addr")
                .setTitleRes(R.string.house_add_address)
                .setHintRes(R.string.house_add_address_hint)
                .setTag("i1");
        forms.add(addressForm.setRequired(true));

        // The doorplate has three levels (building, unit, room) when units are enabled and two
        // (building, room) otherwise; the "#" name list matches the level count, and showFormInfo
        // sets modes for the same number of levels.
        if (AppConfig.isNeedUnit()) {
            doorplateForm = new DoorplateForm(this, 3)
                    .setName("build_id#build_name#unit_id#unit_name#room_id#room_name")
                    .setTitleRes(R.string.house_add_door)
                    .setTagText("i2")
                    .setChangeListener(this)
                    .setValueListener(this);
            forms.add(doorplateForm.setRequired(true));
        } else {
            doorplateForm = new DoorplateForm(this, 2)
                    .setName("build_id#build_name#room_id#room_name")
                    .setTitleRes(R.string.house_add_door)
                    .setTagText("i2")
                    .setChangeListener(this)
                    .setValueListener(this);
            forms.add(doorplateForm.setRequired(true));
        }

        // Two values sent as "floor" and "total_floor"; the input type allows signed decimals, but
        // checkFloor parses them as integers, so a value like "3.5" is rejected at save time.
        floorForm = new TwoEditForm(this)
                .setKey("floor#total_floor")
                .setTitleRes(R.string.house_add_floor)
                .setDetailRes(R.string.layer_unit)
                .setHints(getString(R.string.house_add_floor_hint), getString(R.string.house_add_layer_hint))
                .setSeparatorRes(R.string.backslash);
        forms.add(floorForm.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED)
                .setRequired(true));

        // Input type 1 is the plain text class; the area is parsed as a double only by the unit
        // price watcher.
        buildAreaForm = new EditForm(this)
                .setName("area")
                .setTitleRes(R.string.house_add_build_area)
                .setHintRes(R.string.house_add_build_area_hint)
                .setDetailRes(R.string.square_meter_unit)
                .setInputType(1);
        forms.add(buildAreaForm.setRequired(true));

        // Four pickers, each offering 0 to 10, in the same order as the four "#" names of
        // roomTypeForm: rooms, living rooms, toilets, balconies.
        List<OptionList> roomItems = new ArrayList<OptionList>() {
            {
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"},
                        getString(R.string.room_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"},
                        getString(R.string.sitting_room_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"},
                        getString(R.string.bathroom_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"},
                        getString(R.string.balcony_unit)));
            }
        };
        roomTypeForm = new NumberPickerForm(this)
                .setName("room_num#living_room_num#toilet_num#balcony_num")
                .setTitleRes(R.string.house_add_room_type)
                .setItems(roomItems);
        forms.add(roomTypeForm.setRequired(true));

        totalPriceForm = new EditForm(this)
                .setName("total_price")
                .setTitleRes(R.string.house_add_total_price)
                .setHintRes(R.string.house_add_total_price_hint)
                .setDetailRes(R.string.million_unit)
                .setInputType(1);
        forms.add(totalPriceForm.setRequired(true));

        // Filled automatically by areaPriceWatcher whenever total price or area changes.
        unitPriceForm = new EditForm(this)
                .setName("unit_price")
                .setTitleRes(R.string.house_add_unit_price)
                .setHintRes(R.string.house_add_unit_price_hint)
                .setDetailRes(R.string.how_much_per_square_metre_unit)
                .setInputType(1);
        forms.add(unitPriceForm.setRequired(true));

        ownerNameForm = new EditForm(this)
                .setName("house_owner_name")
                .setTitleRes(R.string.house_add_owner_name)
                .setHintRes(R.string.house_add_owner_name_hint);
        forms.add(ownerNameForm.setRequired(true));

        telForm = new EditForm(this)
                .setName("tels")
                .setTitleRes(R.string.house_add_tel)
                .setHintRes(R.string.house_add_tel_hint)
                .setInputType(InputType.TYPE_NULL);
        forms.add(telForm.setRequired(true));

        // This activity listens for its changes in onValueChanged, which shows authNumberForm only
        // for value "5".
        ownerTypeForm = new RowForm(this)
                .withName("house_owner_type")
                .withTitleRes(R.string.house_add_owner_type)
                .withOptionsByName("h_landlord")
                .withValueListener(this);
        forms.add(ownerTypeForm);

        // Starts hidden and appears only when the owner type value is "5".
        authNumberForm = new EditForm(this)
                .setName("auth_number")
                .setTitleRes(R.string.house_add_auth_number)
                .setHintRes(R.string.house_add_auth_number_hint);
        forms.add(authNumberForm.setRequired(true));
        authNumberForm.setVisibility(View.GONE);

        propertyRightForm = new RowForm(this)
                .withName("property_right")
                .withTitleRes(R.string.house_add_property_right)
                .withOptionsByName("h_property");
        forms.add(propertyRightForm.setRequired(true));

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

        // Options come from a query on the base data table for code h_entrust that leaves out
        // value '3'.
        entrustTypeForm = new RowForm(this)
                .withName("entrust_type")
                .withTitleRes(R.string.house_add_entrust_type)
                .withOptionsByKey("select name , value from basedata where code = 'h_entrust' And value!='3' ");
        forms.add(entrustTypeForm);

        // Defaults to today; it stays hidden until an entrust type with a matching title is
        // picked.
        entrustDateForm = new DateForm(this)
                .setParamName("entrust_date")
                .setTitleResource(R.string.house_add_entrust_start_date)
                .setToday();
        forms.add(entrustDateForm);
        entrustDateForm.setVisibility(View.GONE);

        entrustEndDateForm = new DateForm(this)
                .setParamName("entrust_end_date")
                .setTitleResource(R.string.house_add_entrust_end_date);
        forms.add(entrustEndDateForm.setRequired(true));
        entrustEndDateForm.setVisibility(View.GONE);

        // Like the start date, the end date and the entrust user start hidden and are shown
        // together by the entrust type listener below.
        entrustUserForm = (SearchForm) new SearchForm(this)
                .withName("entrust_user_id")
                .withTitleRes(R.string.house_add_entrust_name)
                .withSelectMode(3);
        forms.add(entrustUserForm.setRequired(true));
        entrustUserForm.setVisibility(View.GONE);

        // Compares the displayed title, not the value, against two fixed titles; any other title
        // hides the three entrust fields again.
        entrustTypeForm.withValueListener(new RowForm.OnValueChangedListener() {
            @Override
            public void onValueChanged(String title, String value) {
                if(title.equals("独家委托(有效)")||title.equals("独家委托(未审核)")){
                    entrustDateForm.setVisibility(View.VISIBLE);
                    entrustEndDateForm.setVisibility(View.VISIBLE);
                    entrustUserForm.setVisibility(View.VISIBLE);

                }else{
                    entrustDateForm.setVisibility(View.GONE);
                    entrustEndDateForm.setVisibility(View.GONE);
                    entrustUserForm.setVisibility(View.GONE);
                }

            }
        });

        orientationForm = new RowForm(this)
                .withName("orientation_id")
                .withTitleRes(R.string.house_add_orientation)
                .withOptionsByName("h_faceto");
        forms.add(orientationForm.setRequired(true));

        renovationForm = new RowForm(this)
                .withName("renovation_id")
                .withTitleRes(R.string.house_add_renovation)
                .withOptionsByName("h_fitment");
        forms.add(renovationForm.setRequired(true));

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

        hailFromForm = new RowForm(this)
                .withName("hail_from")
                .withTitleRes(R.string.house_add_from)
                .withOptionsByName("c_laiyuan");
        forms.add(hailFromForm.setSplitVisible(true));

        List<BaseDataModel> statusModels = new ArrayList<>();
        statusModels.add(new BaseDataModel(getString(R.string.house_add_htype1), "1"));
        statusModels.add(new BaseDataModel(getString(R.string.house_add_htype2), "2"));
        // Offers two statuses, values "1" and "2", with "2" selected by default.
        statusForm = new RowForm(this)
                .withName("house_status")
                .withTitleRes(R.string.house_add_status)
                .withDataModels(statusModels)
                .selectByValue("2");
        forms.add(statusForm.setRequired(true));

        forms.add(new LineForm(this));

        propertyMoneyForm = new EditForm(this)
                .setName("property_money")
                .setTitleRes(R.string.house_add_property_money)
                .setHintRes(R.string.house_add_property_money_hint)
                .setDetailRes(R.string.how_much_per_square_metre_unit)
                .setInputType(1);
        forms.add(propertyMoneyForm);

        undergroundFloorNumForm = new EditForm(this)
                .setName("undergroundfloor_num")
                .setTitleRes(R.string.house_add_underground_floor_num)
                .setHintRes(R.string.house_add_underground_floor_num_hint)
                .setDetailRes(R.string.layer_unit)
                .setInputType(InputType.TYPE_NULL);
        forms.add(undergroundFloorNumForm);

        cargoliftNumForm = new EditForm(this)
                .setName("cargolift_num")
                .setTitleRes(R.string.house_add_goods_the_ladder)
                .setHintRes(R.string.house_add_goods_the_ladder_hint)
                .setDetailRes(R.string.ladder_unit)
                .setInputType(InputType.TYPE_NULL);
        forms.add(cargoliftNumForm);

        elevatorNumForm = new EditForm(this)
                .setName("elevator_num")
                .setTitleRes(R.string.house_add_customer_the_ladder)
                .setHintRes(R.string.house_add_customer_the_ladder_hint)
                .setDetailRes(R.string.ladder_unit)
                .setInputType(InputType.TYPE_NULL);
        forms.add(elevatorNumForm);

        // Sent as the two keys "air_sdate" and "air_edate".
        airTimeForm = new TwoTimeForm(this)
                .setKey("air_sdate#air_edate")
                .setTitleRes(R.string.house_add_air);
        forms.add(airTimeForm);

        houseLayoutForm = new RowForm(this)
                .withName("house_layout")
                .withTitleRes(R.string.house_add_layout)
                .withOptionsByName("h_layout");
        forms.add(houseLayoutForm.setSplitVisible(true));

        forms.add(new LineForm(this));
        // withParamByValue(false) is passed to the tag form, which also loads its options by the
        // "h_label" key.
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
        forms.add(remarksForm.setSplitVisible(true));

        // A closing divider with its value turned off, added last.
        forms.add(new LineForm(this).setValueEnabled(false));

        // Forms already marked required stay required; every other form with a parameter name
        // becomes required only if the app configuration lists that name, and forms with no name
        // are skipped.
        for (BaseForm form : forms) {
            if (!form.isRequired()) {
                String key = form.getParamName();
                if (!TextUtils.isEmpty(key)) {
                    form.setRequired(AppConfig.isRequiredCol(key));
                }
            }
        }

        // Restores the saved draft, if there is one, then clears it straight away through
        // onFormSubmitted, so a draft is loaded at most once; the clear runs even when no draft
        // was stored.
        if (isLastActivity) {
            String houseInfoJson = PreferenceUtils.getString(EmployeeInfo.getEmployeeId(),
                    "houseInfo");
            if (!TextUtils.isEmpty(houseInfoJson)) {
                HouseAddModel data = JsonUtils.fromJson(houseInfoJson, HouseAddModel.class);
                // The type and title from the draft override the intent extras, which is why this
                // runs before setupToolbar uses houseTitle.
                houseType = data.getHouse_type();
                houseTitle = data.getHouse_title();
                fillForm(data);
            }
            onFormSubmitted();
        }

        setupToolbar(String.format(getString(R.string.title_house_add), houseTitle), true);

        // The watcher is attached only after any draft is filled, so restoring area and total
        // price does not overwrite the restored unit price.
        buildAreaForm.addTextWatcher(areaPriceWatcher);
        totalPriceForm.addTextWatcher(areaPriceWatcher);
    }

    /**
     * Copies every stored draft value back into its form; the estate's display name and
     * houseInfoModel are restored as well, so the area text can be rebuilt without a new request.
     */
    private void fillForm(HouseAddModel data) {
        sellTypeForm.selectByValue(data.getIs_sell());
        statusForm.selectByValue(data.getHouse_status());

        houseDicName = data.getHouse_dic_name();
        dictForm.withValue(data.getHouse_dic())
                .withDisplayText(data.getHouse_dic_name());

        houseInfoModel = data.getHouseInfoModel();
        areaForm.withValueText(buildAddress(houseInfoModel));
        addressForm.setValue(data.getHouse_addr());

        // Restores the doorplate picks from the saved item list.
        if(doorplateForm!=null){
            doorplateForm.setDoorplateItemList(data.getDoorplateItemList());
        }

        floorForm.setValues(data.getFloor(), data.getTotal_floor());

        buildAreaForm.setValue(data.getArea());
        roomTypeForm.setSelectedValues(data.getRoom_num(),data.getLiving_room_num(),
                data.getToilet_num(),data.getBalcony_num());
        totalPriceForm.setValue(data.getTotal_price());
        unitPriceForm.setValue(data.getUnit_price());
        ownerNameForm.setValue(data.getHouse_owner_name());
        telForm.setValue(data.getTels());
        ownerTypeForm.selectByValue(data.getHouse_owner_type());
        authNumberForm.setValue(data.getAuth_number());
        propertyRightForm.selectByValue(data.getProperty_right());
        propertyBuildNumForm.setValue(data.getProperty_build_num());
        propertyRoomNumForm.setValue(data.getProperty_room_num());
        entrustDateForm.setDate(data.getEntrust_date());
        entrustEndDateForm.setDate(data.getEntrust_end_date());
        entrustUserForm.withValue(data.getEntrust_user_id());
        // The entrust type is selected after the dates and user are set.
        entrustTypeForm.selectByValue(data.getEntrust_type());

        orientationForm.selectByValue(data.getOrientation_id());
        renovationForm.selectByValue(data.getRenovation_id());
        yearsForm.selectByValue(data.getYears_id());
        levelForm.selectByValue(data.getLevel_id());
        hailFromForm.selectByValue(data.getHail_from());

        propertyMoneyForm.setValue(data.getProperty_money());
        undergroundFloorNumForm.setValue(data.getUndergroundfloor_num());
        cargoliftNumForm.setValue(data.getCargolift_num());
        elevatorNumForm.setValue(data.getElevator_num());
        airTimeForm.setTimeRange(data.getAir_sdate(), data.getAir_edate());
        houseLayoutForm.selectByValue(data.getHouse_layout());
        tagsForm.selectFromString(data.getHouse_tags());

        secrecyRemarksForm.setValue(data.getSecrecy_remarks());
        houseRemarksForm.setValue(data.getHouse_remarks());
        remarksForm.setValue(data.getRemarks());
    }

    @Override
    public void showHouseInfo(HouseInfoFromRoomModel model) {
        roomTypeForm.setSelectedValues(model.getRoom_num(),model.getLiving_room_num(),
                model.getToilet_num(),model.getBalcony_num());
        buildAreaForm.setValue(model.getArea());
        renovationForm.selectByValue(model.getRenovation_id());
        orientationForm.selectByValue(model.getOrientation_id());
        yearsForm.selectByValue(model.getYears_id());
        floorForm.setValues(model.getFloor(),model.getTotal_floor());
        propertyRoomNumForm.setValue(model.getProperty_room_num());
        propertyBuildNumForm.setValue(model.getProperty_build_num());
    }

    /**
     * Rejects floors that are not integers, a floor of 0, and a total below the floor, each with a
     * toast. Example: "5" and "3" fail since 3 < 5; "0" and "10" fail as zero; "-1" and "10" pass,
     * so basement floors are accepted.
     */
    private boolean checkFloor(String floor, String total_floor) {
        int intFloor;
        int intTotal_floor;
        try {
            intFloor = Integer.parseInt(floor);
            intTotal_floor = Integer.parseInt(total_floor);
        } catch (NumberFormatException e) {
            showShortToastRes(R.string.house_add_floor_error_toast);
            return false;
        }
        if (intFloor == 0) {
            showShortToastRes(R.string.house_add_floor_zero_error_toast);
            return false;
        } else if (intTotal_floor < intFloor) {
            showShortToastRes(R.string.house_add_floor_error_toast);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onValuesSelected(String name, String value) {
        houseDicName = name;
        presenter.requestFormById(value);
    }

    @Override
    public void showFormInfo(HouseFormInfoModel data) {
        houseInfoModel = data.getTable().get(0);
        areaForm.withValueText(buildAddress(houseInfoModel));
        addressForm.setValue(houseInfoModel.getAddr());

        // b, u and d are the per-level modes given to the doorplate picker; u is used only when
        // units are enabled, so the array length matches the doorplate's level count.
        int b = houseInfoModel.getB();
        int u = houseInfoModel.getU();
        int d = houseInfoModel.getD();
        if (AppConfig.isNeedUnit()) {
            doorplateForm.setModes(new int[]{b, u, d});
        } else {
            doorplateForm.setModes(new int[]{b, d});
        }

        // Building options are loaded from the second table only when the building mode is 1.
        if (b == 1) {
            doorplateForm.setFirstOptions(data.getTable1());
        }
    }

    /**
     * Joins area and sanjak text; a space follows sanjak only when an area came first. Example:
     * area "East" with sanjak "North" gives "EastNorth ", sanjak alone gives "North", and both
     * empty give "".
     */
    private String buildAddress(HouseInfoModel infoModel) {
        StringBuilder title = new StringBuilder();
        if (!CommonUtils.isEmpty(infoModel.getArea())) {
            title.append(infoModel.getArea());
        }
        if (title.length() != 0) {
            if (!CommonUtils.isEmpty(infoModel.getSanjak())) {
                title.append(infoModel.getSanjak()).append(" ");
            }
        } else if (!CommonUtils.isEmpty(infoModel.getSanjak())) {
            title.append(infoModel.getSanjak());
        }
        return title.toString();
    }

    @Override
    public void onFormLoaded() {
        AlertDialogUtil.getInstance().showAlert(this,
                R.string.app_tip,
                R.string.dialog_house_continue_add_message,
                R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(HouseAddOfficeBuildingActivity.this,
                                HouseAddOfficeBuildingActivity.class);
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
                false
        );
    }

    @Override
    public void onSave() {
        Map<String, Object> params = collectFormValues();
        if (params == null || !checkFloor((String) params.get("floor"),
                (String) params.get("total_floor"))) {
            return;
        }
        params.put("house_type", houseType);
        params.put("sfIsLocked", false); //锁盘
        // The draft is written before the request is sent, so the entries stay stored until
        // onFormSubmitted clears them.
        saveDraft(params);
        presenter.requestForm(params);
    }

    /**
     * Stores the form values plus the title, estate name, estate details and doorplate items as
     * JSON under the employee id, with the house type kept as a separate int; these extra keys are
     * what fillForm reads back.
     */
    public void saveDraft(Map<String, Object> params) {
        Map<String, Object> data = new HashMap<>();
        data.putAll(params);
        data.put("house_title", houseTitle);
        data.put("house_dic_name", houseDicName);
        if(doorplateForm!=null){
        data.put("houseInfoModel", houseInfoModel);
        data.put("doorplateItemList", doorplateForm.getDoorplateItemList());
        }
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(),
                "houseInfo", JsonUtils.toJson(data));
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "houseType", houseType);
    }

    @Override
    public void onFormSubmitted() {
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "houseInfo", null);
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "houseType", 0);
    }

    @Override
    protected void onNavigateBack() {
        if (1 < collectFormValuesWithText().size()) {
            showCancelEditDialog();
        } else {
            super.onNavigateBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onNavigateBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Yes closes the screen and drops the entries; no passes a null listener and leaves the form
     * open.
     */
    public void showCancelEditDialog() {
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

    @Override
    public void onValueSelected(String result) {
        // The picked room id goes on to the info presenter.
        dictPresenter.onMessage(result);
    }

    @Override
    public void onValueChanged(String title, String value) {
        if("5".equals(value)){
            authNumberForm.setVisibility(View.VISIBLE);
        }else{
            authNumberForm.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the unit price in step with total price and area: clears it when either is empty and
     * leaves it as it was when either is not a number or is zero.
     */
    private TextWatcher areaPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String totalPriceValue = totalPriceForm.getParamValue();
            String areaValue = buildAreaForm.getParamValue();
            if (TextUtils.isEmpty(totalPriceValue) || TextUtils.isEmpty(areaValue)) {
                unitPriceForm.setValue("");
                return;
            }
            Double total;
            Double area;
            try {
                total = Double.parseDouble(totalPriceValue);
                area = Double.parseDouble(areaValue);
            } catch (NumberFormatException e) {
                return;
            }
            if (total == 0 || area == 0) {
                return;
            }
            // Total divided by area, scaled by 10000 and rounded half-up to two places. Example:
            // total 150 and area 120 give 1.25 × 10000 = 12500.0; total 100 and area 3 give
            // 333333.33.
            double raw = total / area * 10000;
            BigDecimal result = new BigDecimal(raw);
            double unitPrice = result.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            unitPriceForm.setValue(String.valueOf(unitPrice));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void showErrorToast(int stringId) {
        showShortToastRes(stringId);
    }

    @Override
    public void showErrorToast(String error) {
        showShortToast(error);
    }
}
