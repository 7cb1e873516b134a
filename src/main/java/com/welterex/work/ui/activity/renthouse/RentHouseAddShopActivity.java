/*
 * Builds and runs the form for entering a rental shop listing. provideForms assembles the field
 * widgets, can restore a draft saved per employee in preferences, and attaches a watcher that
 * derives the unit price from total price and building area. Choosing a building in the search
 * field asks the presenter for its details, which showFormInfo uses to fill the area text, the
 * address and the doorplate levels. Each doorplate change that has a value sends a lookup through
 * the presenter. onSave checks the floors, stores the values as a draft and passes them to the
 * presenter, while onFormSubmitted clears that draft.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view through showFormInfo, onFormLoaded and onFormSubmitted, as the
 * doorplate change listener, and as the select listener of the building search field.
 */
public class RentHouseAddShopActivity extends FormActivity implements HouseFormView, DoorplateForm.OnChangeListener, OnValuesSelectedListener {
    /**
     * Created at the start of provideForms; every request in this screen goes through it.
     */
    private HouseFormPresenter presenter;
    /**
     * Taken from the "houseTitle" extra or from a restored draft; used in the toolbar title, in
     * the draft, and when relaunching for another entry.
     */
    private String houseTitle;
    /**
     * Taken from the "houseType" extra or from a draft; sent as "house_type" on save and stored
     * beside the draft.
     */
    private int houseType;
    /**
     * Display name of the chosen building, set by onValuesSelected or a draft; it is only written
     * into the draft so the search field can show it again.
     */
    private String houseDicName;
    /**
     * First row of the building details from showFormInfo, or the copy restored from a draft;
     * feeds the area text and is saved with the draft.
     */
    private HouseInfoModel houseInfo;

    // ** FormItem **

    private SearchForm dicMapForm;
    private TextForm areaForm;
    private EditForm addrForm;
    private DoorplateForm doorplateForm;
    private TwoEditForm floorForm;
    private EditForm buildAreaForm;// 面积
    private EditForm totalPriceForm;// 租金
    private EditForm unitPriceForm;
    private EditForm ownerNameForm;
    private EditForm telsForm;
    private RowForm ownerTypeForm;
    private DateForm entrustDateForm;
    private RowForm entrustTypeForm;
    private RowForm orientationForm;
    private RowForm renovationForm;
    private RowForm yearsForm;
    private RowForm levelForm;
    private RowForm hailFromForm;
    private EditForm inDepthForm;
    private EditForm floorCountForm;
    private SwitchForm streetSwitch;
    private RowForm rentTypeForm;//租房类型
    private SelectMultiForm housePartsForm;
    private SelectMultiForm houseTagsForm;
    private EditForm secrecyRemarksForm;
    private EditForm houseRemarksForm;
    private EditForm remarksForm;

    @Override
    public void onDoorplateChanged() {
        // The search field's getParamValue is overridden to return getValue, so this tests whether
        // a building has been picked.
        String house_dic = dicMapForm.getParamValue();
        if(!TextUtils.isEmpty(house_dic) ){
            if(doorplateForm.hasValue()){
                Map<String, Object> paramValue = new HashMap<>();
                // Every lookup carries the chosen building plus fixed is_sell 1 and id 0.
                paramValue.put("lpzd",dicMapForm.getValue());
                paramValue.put("is_sell", 1);
                paramValue.put("id", 0);
                String names = doorplateForm.getParamName();
                String values = doorplateForm.getParamValue();
                // Names are joined by '#' and values by '_', paired by index; String.split drops
                // trailing empty strings, and empty values in between are skipped. Example: names
                // "build_id#build_name#room_id#room_name" with values "5_A_12_101" put build_id=5,
                // build_name=A, room_id=12, room_name=101.
                String[] nameArray = names.split("#");
                String[] valueArray = values.split("_");
                for (int i = 0; i < valueArray.length; i++) {
                    if (!CommonUtils.isEmpty(valueArray[i])) {
                        paramValue.put(nameArray[i], valueArray[i]);
                    }
                }presenter.submitForm(paramValue);
            }
        }
    }

    @Override
    protected void provideForms(List<BaseForm> forms) {
        // The presenter must exist before any widget callback can send a request.
        presenter = new HouseFormPresenter(this);
        // The "isLast" extra decides whether the saved draft is restored below.
        boolean isLoadDraft = getIntent().getBooleanExtra("isLast", false);
        houseType = getIntent().getIntExtra("houseType", 0);
        houseTitle = getIntent().getStringExtra("houseTitle");
        // Fixed field sending is_sell "1" and showing the rent label.
        forms.add(new TextForm(this)
                .withName("is_sell")
                .withTitleRes(R.string.house_add_type)
                .withValueRes(R.string.house_add_rent)
                .withDataValue("1")
                .setRequired(true)
        );
        // Overridden so the posted parameter is the stored value rather than the default param
        // value; the activity is the select listener and reacts in onValuesSelected.
        forms.add((dicMapForm = new SearchForm(this) {
            @Override
            public String getParamValue() {
                return getValue();
            }
        }
                .withName("lpzd")
                .withTitleRes(R.string.house_add_dic_map)
                .withSelectListener(this))
                .setRequired(true)
        );
        forms.add(areaForm = new TextForm(this)
                .withTitleRes(R.string.house_add_area)
                .withTag("i0")
        );
        forms.add((addrForm = new EditForm(this)
                .setName("house_addr")
                .setTitleRes(R.string.house_add_address)
                .setHintRes(R.string.house_add_address_hint)
                .setTag("i1"))
                .setRequired(true)
        );
        // The doorplate has three levels when units are configured, otherwise two; the id/name
        // pairs in the name string and the mode array in showFormInfo follow the same choice.
        if (AppConfig.isNeedUnit()) {
            forms.add((doorplateForm = new DoorplateForm(this, 3)
                    .setName("build_id#build_name#unit_id#unit_name#room_id#room_name")
                    .setTitleRes(R.string.house_add_door)
                    .setTagText("i2"))
                    .setChangeListener(this)
                    .setRequired(true)
            );
        } else {
            forms.add((doorplateForm = new DoorplateForm(this, 2)
                            .setName("build_id#build_name#room_id#room_name")
                            .setTitleRes(R.string.house_add_door)
                            .setTagText("i2"))
                            .setChangeListener(this)
                            .setRequired(true)
            );
        }
        // Both parts accept signed whole numbers; checkFloor checks the pair on save.
        forms.add((floorForm = new TwoEditForm(this).setKey("floor#total_floor")
                .setTitleRes(R.string.house_add_floor)
                .setDetailRes(R.string.layer_unit)
                .setHints(getString(R.string.house_add_floor_hint), getString(R.string.house_add_layer_hint))
                .setSeparatorRes(R.string.backslash))
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED)
                .setRequired(true)
        );
        forms.add((buildAreaForm = new EditForm(this)
                .setName("area")
                .setTitleRes(R.string.house_add_build_area)
                .setHintRes(R.string.house_add_build_area_hint)
                .setDetailRes(R.string.square_meter_unit)
                .setInputType(1))
                .setRequired(true)
        );
        forms.add((totalPriceForm = new EditForm(this)
                .setName("total_price")
                .setTitleRes(R.string.house_add_rent_money)
                .setHintRes(R.string.house_add_total_price_hint)
                .setDetailRes(R.string.how_much_per_month_unit)
                .setInputType(1))
                .setRequired(true)
        );
        forms.add((unitPriceForm = new EditForm(this)
                .setName("unit_price")
                .setTitleRes(R.string.house_add_unit_price)
                .setHintRes(R.string.house_add_unit_price_hint)
                .setDetailRes(R.string.how_much_per_square_metre_unit)
                .setInputType(1))
                .setRequired(true)
        );
        forms.add((ownerNameForm = new EditForm(this)
                .setName("house_owner_name")
                .setTitleRes(R.string.house_add_owner_name)
                .setHintRes(R.string.house_add_owner_name_hint))
                .setRequired(true)
        );
        forms.add((telsForm = new EditForm(this)
                .setName("tels")
                .setTitleRes(R.string.house_add_tel)
                .setHintRes(R.string.house_add_tel_hint)
                .setInputType(0))
                .setRequired(true)
        );
        forms.add(ownerTypeForm = new RowForm(this).withName("house_owner_type")
                .withTitleRes(R.string.house_add_owner_type)
                .withOptionsByName("h_landlord")
        );
        forms.add(entrustDateForm = new DateForm(this).setParamName("entrust_date")
                .setTitleResource(R.string.house_add_entrust_date)
                .setToday()
        );
        // Options come from a query on basedata for code h_entrust that leaves out value '3'.
        forms.add(entrustTypeForm = new RowForm(this).withName("entrust_type")
                .withTitleRes(R.string.house_add_entrust_type)
                .withOptionsByKey("select name , value from basedata where code = 'h_entrust' And value!='3' ")

        );
        forms.add((orientationForm = new RowForm(this).withName("orientation_id")
                .withTitleRes(R.string.house_add_orientation)
                .withOptionsByName("h_faceto"))
                .setRequired(true)
        );
        forms.add((renovationForm = new RowForm(this).withName("renovation_id")
                .withTitleRes(R.string.house_add_renovation)
                .withOptionsByName("h_fitment"))
                .setRequired(true)
        );
        forms.add(yearsForm = new RowForm(this).withName("years_id")
                .withTitleRes(R.string.house_add_years)
                .withOptionsByName("h_year")
        );
        forms.add(levelForm = new RowForm(this).withName("level_id")
                .withTitleRes(R.string.house_add_level)
                .withOptionsByName("h_level")
        );
        forms.add(hailFromForm = new RowForm(this).withName("hail_from")
                .withTitleRes(R.string.house_add_from)
                .withOptionsByName("c_laiyuan")
        );
        forms.add(inDepthForm = new EditForm(this).setName("in_depth")
                .setTitleRes(R.string.house_add_in_depth)
                .setHintRes(R.string.house_add_in_depth_hint)
                .setDetailRes(R.string.meters_unit)
                .setInputType(1)
        );
        forms.add(floorCountForm = new EditForm(this).setName("floor_count")
                .setTitleRes(R.string.house_add_floor_count)
                .setHintRes(R.string.house_add_floor_count_hint)
                .setDetailRes(R.string.meters_unit)
                .setInputType(1)
        );
        forms.add((streetSwitch = new SwitchForm(this).withName("is_street")
                .withTitleRes(R.string.house_add_is_street))
                .setSplitVisible(true)
        );
        forms.add(new LineForm(this));

        forms.add(rentTypeForm = new RowForm(this).withName("rent_type")
                .withTitleRes(R.string.house_add_rent_type)
                .withOptionsByName("h_rent_type")
        );
        forms.add((housePartsForm = new SelectMultiForm(this).withName("house_parts")
                .withTitleRes(R.string.house_add_parts)
                .withOptionsByKey("h_house_parts")
                .withParamByValue(false))
                .setSplitVisible(true)
        );
        forms.add(new LineForm(this));
        forms.add(houseTagsForm = new SelectMultiForm(this).withName("house_tags")
                .withTitleRes(R.string.house_add_tag)
                .withOptionsByKey("h_label")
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
              forms.add(new LineForm(this).setSplitVisible(false));
        // Fields not already marked required, and having a param name, take their required flag
        // from AppConfig, so the configuration can add requirements but not remove the ones set
        // above.
        for (BaseForm form : forms) {
            if (!form.isRequired()) {
                String paramName = form.getParamName();
                if (!TextUtils.isEmpty(paramName)) {
                    form.setRequired(AppConfig.isRequiredCol(paramName));
                }
            }
        }

        // The draft is stored under the employee ID; its house type and title replace the intent
        // values before the fields are filled.
        if (isLoadDraft) {
            String json = PreferenceUtils.getString(EmployeeInfo.getEmployeeId(), "rentHouseInfo");
            if (!TextUtils.isEmpty(json)) {
                HouseAddModel model = JsonUtils.fromJson(json, HouseAddModel.class);
                houseType = model.getHouse_type();
                houseTitle = model.getHouse_title();
                fillFromModel(model);
            }
            // Called even when no draft was found, so a draft is restored at most once and is then
            // removed from preferences.
            onFormSubmitted();
        }
        // Runs after draft loading so the title uses the restored houseTitle.
        setupToolbar(String.format(getString(R.string.title_house_add), houseTitle), true);

        // Attached after the draft fill, so filling from a draft runs without the unit price
        // recalculation.
        buildAreaForm.addTextWatcher(areaPriceWatcher);
        totalPriceForm.addTextWatcher(areaPriceWatcher);
    }

    /**
     * Restores each widget from the draft model; the keys written by saveDraft (house_title,
     * house_dic_name, houseInfoModel, doorplateItemList) are what the model reads back.
     */
    private void fillFromModel(HouseAddModel model) {
        houseDicName = model.getHouse_dic_name();
        // Both the stored value and the display name are set, so the search field shows the
        // building without a new lookup.
        dicMapForm.withValue(model.getHouse_dic()).withDisplayText(model.getHouse_dic_name());
        houseInfo = model.getHouseInfoModel();
        areaForm.withValueText(formatAddress(houseInfo));
        addrForm.setValue(model.getHouse_addr());
        if (doorplateForm != null) {
            doorplateForm.setDoorplateItemList(model.getDoorplateItemList());
        }
        floorForm.setValues(model.getFloor(),model.getTotal_floor());
        buildAreaForm.setValue(model.getArea());
        totalPriceForm.setValue(model.getTotal_price());
        unitPriceForm.setValue(model.getUnit_price());
        ownerNameForm.setValue(model.getHouse_owner_name());
        telsForm.setValue(model.getTels());
        ownerTypeForm.selectByValue(model.getHouse_owner_type());
        entrustDateForm.setDate(model.getEntrust_date());
        entrustTypeForm.selectByValue(model.getEntrust_type());

        orientationForm.selectByValue(model.getOrientation_id());
        renovationForm.selectByValue(model.getRenovation_id());
        yearsForm.selectByValue(model.getYears_id());
        levelForm.selectByValue(model.getLevel_id());
        hailFromForm.selectByValue(model.getHail_from());
        inDepthForm.setValue(model.getIn_depth());
        floorCountForm.setValue(model.getFloor_count());
        streetSwitch.withValue(model.getIs_street());
        rentTypeForm.selectByValue(model.getRent_type());
        housePartsForm.selectFromString(model.getHouse_parts());
        houseTagsForm.selectFromString(model.getHouse_tags());
        secrecyRemarksForm.setValue(model.getSecrecy_remarks());
        houseRemarksForm.setValue(model.getHouse_remarks());
        remarksForm.setValue(model.getRemarks());
    }

    /**
     * Rejects floor 0 first, then a total below the floor. Example: floor 6 of total 5 fails with
     * the second toast; floor -1 of total 5 passes; floor 0 shows the zero toast whatever the
     * total is.
     */
    private boolean checkFloor(String floor, String total_floor) {
        boolean result = true;
        int floor_int = Integer.parseInt(floor);
        int total_floor_int = Integer.parseInt(total_floor);
        if (floor_int == 0) {
            showShortToastRes(R.string.house_add_floor_zero_error_toast);
            result = false;
        }else if (total_floor_int < floor_int) {
            showShortToastRes(R.string.house_add_floor_error_toast);
            result = false;
        }
        return result;
    }

    @Override
    public void onValuesSelected(String paramName, String paramValue) {
        houseDicName = paramName;
        presenter.requestFormById(paramValue);
    }

    @Override
    public void showFormInfo(HouseFormInfoModel model) {
        // Only the first table row is used; it sets the area text, the address and the doorplate
        // modes.
        houseInfo = model.getTable().get(0);
        areaForm.withValueText(formatAddress(houseInfo));
        addrForm.setValue(houseInfo.getAddr());
        int b = houseInfo.getB();
        int u = houseInfo.getU();
        int d = houseInfo.getD();
        // The mode array length must match the doorplate level count chosen in provideForms: b, u,
        // d for three levels, b, d for two.
        if (AppConfig.isNeedUnit()) {
            doorplateForm.setModes(new int[]{b, u, d});
        } else {
            doorplateForm.setModes(new int[]{b, d});
        }
        // First-level options from the second table are loaded only when the b mode is 1.
        if (b == 1) {
            doorplateForm.setFirstOptions(model.getTable1());
        }
    }

    @Override
    public void onFormLoaded() {
        // Offers another entry: yes opens a fresh copy of this screen with the same type and
        // title, no just closes it.
        AlertDialogUtil.getInstance().showAlert(this, R.string.app_tip, R.string.dialog_house_continue_add_message,
                R.string.app_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No "isLast" extra is passed, so the new screen starts empty instead of
                        // loading a draft.
                        Intent intent = new Intent(RentHouseAddShopActivity.this, RentHouseAddShopActivity.class);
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
    public void onFormSubmitted() {
        // Clears the stored draft and its house type for this employee.
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "rentHouseInfo", null);
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "rentHouseType", 0);
    }

    /**
     * Keeps the unit price equal to total price divided by building area. Despite the local names,
     * "area" holds the total price and "price" holds the building area.
     */
    private TextWatcher areaPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String area = totalPriceForm.getParamValue();
            String price = buildAreaForm.getParamValue();
            // When either field is empty the unit price is cleared; text that does not parse
            // leaves it unchanged.
            if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(price)) {
                Double doubleArea;
                Double doublePrice;
                try {
                    doubleArea = Double.parseDouble(area);
                    doublePrice = Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    return;
                }
                // A zero in either field also leaves the unit price untouched, which avoids
                // dividing by zero.
                if (doubleArea != 0 && doublePrice != 0) {
                    // Rounded half up to two decimals. Example: total 1000 over area 3 gives
                    // 333.333… and shows "333.33"; 3000 over 120 shows "25.0".
                    BigDecimal bigDecimal = new BigDecimal(doubleArea / doublePrice);
                    double newPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    unitPriceForm.setValue(String.valueOf(newPrice));
                }
            } else {
                unitPriceForm.setValue("");
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Joins the area and the sanjak; when the area is present, the sanjak follows it directly with
     * a trailing space. Example: area "X" and sanjak "Y" give "XY ", area empty and sanjak "Y"
     * give "Y".
     */
    private String formatAddress(HouseInfoModel model) {
        StringBuilder floor = new StringBuilder();
        if (!CommonUtils.isEmpty(model.getArea())) {
            floor.append(model.getArea());
        }
        if (floor.length() != 0) {
            if (!CommonUtils.isEmpty(model.getSanjak())) {
                floor.append(model.getSanjak());
                floor.append(" ");
            }
        }else {
            if (!CommonUtils.isEmpty(model.getSanjak())) {
                floor.append(model.getSanjak());
            }
        }
        return floor.toString();
    };

    @Override
    public void onSave() {
        // A null map stops the save; otherwise the floor pair must pass checkFloor before anything
        // is stored or sent.
        Map map = collectFormValues();
        if (map != null && checkFloor((String) map.get("floor"), (String) map.get("total_floor"))) {
            map.put("house_type", houseType);
            map.put("sfIsLocked",false);
            // The draft is written before the request, so it stays stored until onFormSubmitted
            // clears it.
            saveDraft(map);
            presenter.requestForm(map);
        }
    }

    /**
     * Copies the submitted values and adds the title, building name, building details and
     * doorplate items, so fillFromModel can rebuild the whole screen from the JSON.
     */
    public void saveDraft(Map<String, Object> map) {
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.putAll(map);
        tempMap.put("house_title", houseTitle);
        tempMap.put("house_dic_name", houseDicName);
        if (doorplateForm != null) {
            tempMap.put("houseInfoModel", houseInfo);
            tempMap.put("doorplateItemList", doorplateForm.getDoorplateItemList());
        }
        // The house type is also stored separately under "rentHouseType" next to the JSON draft.
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "rentHouseInfo", JsonUtils.toJson(tempMap));
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "rentHouseType", houseType);
    }

    /**
     * Leaves without asking only when the collected values are exactly three entries and is_street
     * is "false"; any other state asks for confirmation first.
     */
    @Override
    protected void onNavigateBack() {
        //如果存储大小为3，且 没有输入任何信息
        if (3 == collectFormValuesWithText().size() && "false".equals(collectFormValuesWithText().get("is_street"))) {
            super.onNavigateBack();
        } else {
            showCancelConfirm();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same check and returns false without calling super, so
        // leaving is left to onNavigateBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onNavigateBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirming finishes the screen without saving; declining has no listener and just closes the
     * dialog.
     */
    public void showCancelConfirm() {
        AlertDialogUtil.getInstance().showAlert(this, R.string.dialog_cancel_edit_message, R.string.app_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, R.string.app_no, null);
    }

}
