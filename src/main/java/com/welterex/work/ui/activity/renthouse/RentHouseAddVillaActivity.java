/*
 * Builds the add-rental-villa form and carries it from entry to submission. provideForms creates
 * every field in display order, lets the app config mark more fields as required, can refill them
 * from a draft saved under the current employee id, and then hooks a watcher that keeps the unit
 * price equal to rent divided by area. Picking a building sends its id to the presenter, whose
 * reply in showFormInfo fills the area and address and sets the doorplate levels; each later
 * doorplate change sends the building and doorplate values back to the presenter. onSave validates
 * the form, checks the floors, stores a draft and submits, and the onFormSubmitted callback wipes
 * that draft again.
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
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.SearchForm;
import com.welterex.work.ui.view.widget.form.SelectMultiForm;
import com.welterex.work.ui.view.widget.form.TextForm;
import com.welterex.work.ui.view.widget.form.TwoEditForm;
import com.welterex.work.ui.view.widget.form.OnValuesSelectedListener;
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
 * Holds the presenter, the latest building info and one field for each form that the draft
 * restore, the price watcher, the dialogs or the save path need to reach.
 */
public class RentHouseAddVillaActivity extends FormActivity implements HouseFormView, DoorplateForm.OnChangeListener, OnValuesSelectedListener {
    /**
     * Comes from the "houseType" extra or from the draft, is sent as house_type on save and is
     * passed on when the user chooses to add another house.
     */
    private int houseType;
    /**
     * Used in the toolbar title and the draft, and passed to the next add screen.
     */
    private String houseTitle;
    /**
     * Display name of the chosen building, set on selection or from a draft and stored in the
     * draft so the search field can show it again.
     */
    private String houseDicName;

    private SearchForm houseDicForm;
    private HouseFormPresenter presenter;
    /**
     * Latest building row, from showFormInfo or the draft; saved as houseInfoModel so the area
     * text can be rebuilt after a restore.
     */
    private HouseInfoModel houseInfo;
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
    private RowForm houseOwnerTypeForm;
    private RowForm propertyRightForm;
    private DateForm entrustDateForm;
    private RowForm entrustTypeForm;
    private RowForm orientationForm;
    private RowForm renovationForm;
    private RowForm levelForm;
    private RowForm hailFromForm;
    private RowForm villaTypeForm;
    private RowForm rentTypeForm;
    private RowForm payTypeForm;
    private RowForm bedCountForm;
    private SelectMultiForm housePartsForm;
    private SelectMultiForm houseTagsForm;
    private EditForm secrecyRemarksForm;
    private EditForm houseRemarksForm;
    private EditForm remarksForm;

    /**
     * 楼盘和门牌都已选择时，带上门牌各项交给 presenter
     */
    @Override
    public void onDoorplateChanged() {
        // Runs only when both a building and a doorplate value exist, so partial selections send
        // nothing.
        if (!TextUtils.isEmpty(houseDicForm.getParamValue()) && doorplateForm.hasValue()) {
            Map<String, Object> params = new HashMap<>();
            // The building form's getParamValue is overridden to return getValue, so this is the
            // same value that form submits as lpzd.
            params.put("lpzd", houseDicForm.getValue());
            params.put("is_sell", 1);
            params.put("id", 0);
            // Names are joined with '#' and values with '_', and they are paired by index: for
            // example, names build_id#build_name#room_id#room_name with the value 5_B1_301_301
            // give build_id=5, build_name=B1, room_id=301 and room_name=301. Empty parts in the
            // middle are skipped, and String.split drops trailing empty parts, so trailing blanks
            // never reach the loop.
            String[] paramName = doorplateForm.getParamName().split("#");
            String[] paramValue = doorplateForm.getParamValue().split("_");
            for (int i = 0; i < paramValue.length; i++) {
                if (!CommonUtils.isEmpty(paramValue[i])) {
                    params.put(paramName[i], paramValue[i]);
                }
            }

            presenter.submitForm(params);
        }
    }

    /**
     * 询问是否继续添加
     */
    @Override
    public void onFormLoaded() {
        // On yes, a fresh instance of this screen opens with the same house type and title but
        // without the isLast flag, so it starts empty instead of loading a draft. Either answer
        // finishes this screen.
        AlertDialogUtil.getInstance().showAlert(this,
                R.string.app_tip,
                R.string.dialog_house_continue_add_message,
                R.string.app_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(RentHouseAddVillaActivity.this, RentHouseAddVillaActivity.class);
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
        // Wipes the draft and resets the stored type to 0, so a later screen opened with isLast
        // finds an empty string and fills nothing.
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "rentHouseInfo", null);
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "rentHouseType", 0);
    }

    /**
     * 面积或租金变化时重新计算单价
     */
    private TextWatcher areaPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both inputs are read from the forms rather than from s, so this one watcher serves
            // both fields.
            String totalPriceStr = totalPriceForm.getParamValue();
            String buildAreaStr = buildAreaForm.getParamValue();
            // An empty rent or area clears the unit price field.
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
                return;
            }
            // A zero in either value also leaves the unit price unchanged, which avoids dividing
            // by a zero area.
            if (totalPrice == 0 || buildArea == 0) {
                return;
            }
            // Example: rent 3500 over an area of 130 gives 26.923..., which is rounded half-up to
            // two places as 26.92. Rent 3000 over 120 shows "25.0", because String.valueOf prints
            // a double.
            BigDecimal bigDecimal = new BigDecimal(totalPrice / buildArea);
            double unitPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();//数字四舍五入
            unitPriceForm.setValue(String.valueOf(unitPrice));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * @param floor      当前楼层
     * @param totalFloor 总层数
     * @return 判断楼层所在位置
     */
    private boolean checkFloorRange(String floor, String totalFloor) {
        // Both strings must hold integers, since Integer.parseInt throws NumberFormatException on
        // null, empty or non-numeric text. Floor 0 is rejected, and so is a floor above the total:
        // floor 6 of 5 shows a toast and returns false. Floor 5 of 5 passes, and so does a
        // negative floor such as -1 of 5, because the input allows signed numbers.
        int floorInt = Integer.parseInt(floor);
        int totalFloorInt = Integer.parseInt(totalFloor);
        if (floorInt == 0) {
            showShortToastRes(R.string.house_add_floor_zero_error_toast);
        } else if (totalFloorInt < floorInt) {
            showShortToastRes(R.string.house_add_floor_error_toast);
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void provideForms(List<BaseForm> forms) {
        // The presenter must exist before any listener set up below can call it.
        presenter = new HouseFormPresenter(this);
        // isLast asks for the saved draft to be reloaded.
        boolean isLastInput = getIntent().getBooleanExtra("isLast", false);
        houseType = getIntent().getIntExtra("houseType", 0);
        houseTitle = getIntent().getStringExtra("houseTitle");

        // A fixed is_sell value of 1, shown with the rent label; onDoorplateChanged sends the same
        // is_sell value.
        forms.add(new TextForm(this).withName("is_sell")
                .withTitleRes(R.string.house_add_type)
                .withValueText(getString(R.string.house_add_rent))
                .withDataValue("1").setRequired(true));
        // An anonymous subclass, so the submitted lpzd value is getValue rather than the default
        // param value.
        houseDicForm = new SearchForm(this) {
            @Override
            public String getParamValue() {
                return getValue();
            }
        }.withName("lpzd")
                .withTitleRes(R.string.house_add_dic_map)
                .withSelectListener(this);
        forms.add(houseDicForm.setRequired(true));
        // No name is set, so the config-required loop skips this form; it only shows the text
        // built by buildAreaText.
        areaForm = new TextForm(this).withTitleRes(R.string.house_add_area).withTag("i0");
        forms.add(areaForm);
        addressForm = new EditForm(this).setName("house_addr").setTitleRes(R.string.house_add_address)
                .setHintRes(R.string.house_add_address_hint).setTag("i1");
        forms.add(addressForm.setRequired(true));
        // Each doorplate level takes an id and a name, so three levels need six '#' names and two
        // levels need four. showFormInfo must pass a modes array with the same number of levels.
        if (AppConfig.isNeedUnit()) {
            doorplateForm = new DoorplateForm(this, 3)
                    .setName("build_id#build_name#unit_id#unit_name#room_id#room_name")
                    .setTitleRes(R.string.house_add_door).setTagText("i2");
        } else {
            doorplateForm = new DoorplateForm(this, 2).setName("build_id#build_name#room_id#room_name").setTitleRes(R.string.house_add_door).setTagText("i2");
        }
        forms.add(doorplateForm.setChangeListener(this).setRequired(true));
        // The key yields the floor and total_floor params that onSave hands to checkFloorRange.
        floorForm = new TwoEditForm(this).setKey("floor#total_floor")
                .setTitleRes(R.string.house_add_floor)
                .setDetailRes(R.string.layer_unit)
                .setHints(getString(R.string.house_add_floor_hint),
                        getString(R.string.house_add_layer_hint))
                .setSeparatorRes(R.string.backslash);
        forms.add(floorForm.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED).setRequired(true));
        buildAreaForm = new EditForm(this).setName("area").setTitleRes(R.string.house_add_build_area).setHintRes(R.string.house_add_build_area_hint)
                .setDetailRes(R.string.square_meter_unit).setInputType(1);
        forms.add(buildAreaForm.setRequired(true));
        // Four columns, each offering 0 to 10, matched in order to the four names of roomTypeForm.
        ArrayList<OptionList> mOptionsList = new ArrayList<OptionList>() {
            {
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}
                        , getString(R.string.room_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}
                        , getString(R.string.sitting_room_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}
                        , getString(R.string.bathroom_unit)));
                add(new OptionList(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}
                        , getString(R.string.balcony_unit)));
            }
        };
        roomTypeForm = new NumberPickerForm(this).setName("room_num#living_room_num#toilet_num#balcony_num")
                .setTitleRes(R.string.house_add_room_type).setItems(mOptionsList);
        forms.add(roomTypeForm.setRequired(true));
        totalPriceForm = new EditForm(this).setName("total_price").setTitleRes(R.string.house_add_rent_money).setHintRes(R.string.house_add_total_price_hint)
                .setDetailRes(R.string.how_much_per_month_unit).setInputType(1);
        forms.add(totalPriceForm.setRequired(true));
        unitPriceForm = new EditForm(this).setName("unit_price").setTitleRes(R.string.house_add_unit_price).setHintRes(R.string.house_add_unit_price_hint)
                .setDetailRes(R.string.how_much_per_square_metre_unit).setInputType(1);
        forms.add(unitPriceForm.setRequired(true));
        ownerNameForm = new EditForm(this).setName("house_owner_name").setTitleRes(R.string.house_add_owner_name).setHintRes(R.string.house_add_owner_name_hint);
        forms.add(ownerNameForm.setRequired(true));
        telForm = new EditForm(this).setName("tels").setTitleRes(R.string.house_add_tel).setHintRes(R.string.house_add_tel_hint).
                setInputType(0);
        forms.add(telForm.setRequired(true));
        // Each option form is built in a local and stored in its field within the same add call,
        // so fillForms can later select its saved value.
        RowForm houseOwnerTypeForm = new RowForm(this).withName("house_owner_type").withTitleRes(R.string.house_add_owner_type)
                .withOptionsByName("h_landlord");
        forms.add(this.houseOwnerTypeForm = houseOwnerTypeForm);
        RowForm propertyRightForm = new RowForm(this).withName("property_right").
                withTitleRes(R.string.house_add_property_right).withOptionsByName("h_property");
        forms.add((this.propertyRightForm = propertyRightForm).setRequired(true));
        DateForm entrustDateForm = new DateForm(this).setParamName("entrust_date").setTitleResource(R.string.house_add_entrust_date).setToday();
        forms.add(this.entrustDateForm = entrustDateForm);
        // This form's options come from a query string rather than from an option name.
        RowForm entrustTypeForm = new RowForm(this).withName("entrust_type").withTitleRes(R.string.house_add_entrust_type).withOptionsByKey("select name , value from basedata where code = 'h_entrust' And value!='3' ");
        forms.add(this.entrustTypeForm = entrustTypeForm);
        RowForm orientationForm = new RowForm(this).withName("orientation_id").
                withTitleRes(R.string.house_add_orientation).withOptionsByName("h_faceto");
        forms.add((this.orientationForm = orientationForm).setRequired(true));
        RowForm renovationForm = new RowForm(this).withName("renovation_id").
                withTitleRes(R.string.house_add_renovation).withOptionsByName("h_fitment");
        forms.add((this.renovationForm = renovationForm).setRequired(true));
        RowForm levelForm = new RowForm(this).withName("level_id").
                withTitleRes(R.string.house_add_level).withOptionsByName("h_level");
        forms.add(this.levelForm = levelForm);
        RowForm hailFromForm = new RowForm(this).withName("hail_from").
                withTitleRes(R.string.house_add_from).withOptionsByName("c_laiyuan");
        forms.add(this.hailFromForm = hailFromForm);
        RowForm villaTypeForm = new RowForm(this).withName("villa_type_id").
                withTitleRes(R.string.house_add_villa_type).withOptionsByName("h_villa_type");
        forms.add((this.villaTypeForm = villaTypeForm).setRequired(true));
        forms.add(new LineForm(this));

        RowForm rentTypeForm = new RowForm(this).withName("rent_type").
                withTitleRes(R.string.house_add_rent_type).withOptionsByName("h_rent_type");
        forms.add(this.rentTypeForm = rentTypeForm);
        RowForm payTypeForm = new RowForm(this).withName("pay_type").
                withTitleRes(R.string.house_add_pay_type).withOptionsByName("h_pay_type");
        forms.add(this.payTypeForm = payTypeForm);
        RowForm bedCountForm = new RowForm(this).withName("bed_count").
                withTitleRes(R.string.house_add_bed_count).withOptionsByName("h_bed_count");
        forms.add(this.bedCountForm = bedCountForm);
        SelectMultiForm housePartsForm = new SelectMultiForm(this).withName("house_parts").withTitleRes(R.string.house_add_parts).withOptionsByKey("h_house_parts").withParamByValue(false);
        forms.add((this.housePartsForm = housePartsForm).setSplitVisible(true));
        forms.add(new LineForm(this));

        SelectMultiForm houseTagsForm = new SelectMultiForm(this).withName("house_tags").withTitleRes(R.string.house_add_tag).withOptionsByKey("h_label").withParamByValue(false);
        forms.add(this.houseTagsForm = houseTagsForm);
        EditForm secrecyRemarksForm = new EditForm(this).setName("secrecy_remarks").setTitleRes(R.string.house_add_secrecy_remarks)
                .setHintRes(R.string.house_add_secrecy_remarks_hint);
        forms.add(this.secrecyRemarksForm = secrecyRemarksForm);
        EditForm houseRemarksForm = new EditForm(this).setName("house_remarks").setTitleRes(R.string.house_add_house_remarks)
                .setHintRes(R.string.house_add_house_remarks_hint);
        forms.add(this.houseRemarksForm = houseRemarksForm);
        EditForm remarksForm = new EditForm(this).setName("remarks").setTitleRes(R.string.house_add_remarks)
                .setHintRes(R.string.house_add_remarks_hint);
        forms.add((this.remarksForm = remarksForm).setSplitVisible(true));
        forms.add(new LineForm(this).setSplitVisible(false));
        // Forms already marked required in code stay required. The rest take their required flag
        // from the config by param name, and forms without a name are left alone.
        for (BaseForm form : forms) {
            if (!form.isRequired()) {
                String name = form.getParamName();
                if (!TextUtils.isEmpty(name)) {
                    form.setRequired(AppConfig.isRequiredCol(name));
                }
            }
        }
        // The draft is read once and then cleared by onFormSubmitted, even when it was empty. Its
        // type and title replace the intent extras before the toolbar title is built.
        if (isLastInput) {
            String houseJson = PreferenceUtils.getString(EmployeeInfo.getEmployeeId(), "rentHouseInfo");
            if (!TextUtils.isEmpty(houseJson)) {
                HouseAddModel savedInfo = JsonUtils.fromJson(houseJson, HouseAddModel.class);
                houseType = savedInfo.getHouse_type();
                houseTitle = savedInfo.getHouse_title();
                fillForms(savedInfo);
            }
            onFormSubmitted();
        }
        setupToolbar(String.format(getString(R.string.title_house_add), houseTitle), true);
        // The watchers are added after fillForms, so restoring the area and rent does not
        // overwrite the saved unit price.
        buildAreaForm.addTextWatcher(areaPriceWatcher);
        totalPriceForm.addTextWatcher(areaPriceWatcher);
    }

    /**
     * 用上次保存的内容填充表单
     */
    private void fillForms(HouseAddModel savedInfo) {
        // Needs provideForms to have built every form first; each form is set from the matching
        // draft property written by saveDraft.
        houseDicName = savedInfo.getHouse_dic_name();
        houseDicForm.withValue(savedInfo.getHouse_dic()).withDisplayText(savedInfo.getHouse_dic_name());
        houseInfo = savedInfo.getHouseInfoModel();
        // The area text is rebuilt from the saved building row, not stored as text.
        areaForm.withValueText(buildAreaText(houseInfo));
        addressForm.setValue(savedInfo.getHouse_addr());
        if (doorplateForm != null) {
            doorplateForm.setDoorplateItemList(savedInfo.getDoorplateItemList());
        }
        floorForm.setValues(savedInfo.getFloor(), savedInfo.getTotal_floor());
        buildAreaForm.setValue(savedInfo.getArea());
        roomTypeForm.setSelectedValues(savedInfo.getRoom_num(), savedInfo.getLiving_room_num(),
                savedInfo.getToilet_num(), savedInfo.getBalcony_num());
        totalPriceForm.setValue(savedInfo.getTotal_price());
        unitPriceForm.setValue(savedInfo.getUnit_price());
        ownerNameForm.setValue(savedInfo.getHouse_owner_name());
        telForm.setValue(savedInfo.getTels());
        houseOwnerTypeForm.selectByValue(savedInfo.getHouse_owner_type());
        propertyRightForm.selectByValue(savedInfo.getProperty_right());
        entrustDateForm.setDate(savedInfo.getEntrust_date());
        entrustTypeForm.selectByValue(savedInfo.getEntrust_type());
        orientationForm.selectByValue(savedInfo.getOrientation_id());
        renovationForm.selectByValue(savedInfo.getRenovation_id());
        levelForm.selectByValue(savedInfo.getLevel_id());
        hailFromForm.selectByValue(savedInfo.getHail_from());
        villaTypeForm.selectByValue(savedInfo.getVilla_type_id());
        rentTypeForm.selectByValue(savedInfo.getRent_type());
        payTypeForm.selectByValue(savedInfo.getPay_type());
        bedCountForm.selectByValue(savedInfo.getBed_count());
        housePartsForm.selectFromString(savedInfo.getHouse_parts());
        houseTagsForm.selectFromString(savedInfo.getHouse_tags());
        secrecyRemarksForm.setValue(savedInfo.getSecrecy_remarks());
        houseRemarksForm.setValue(savedInfo.getHouse_remarks());
        remarksForm.setValue(savedInfo.getRemarks());
    }

    /**
     * Joins area and sanjak: area "A" with sanjak "S" gives "AS " with a trailing space, only
     * sanjak gives "S", only area gives "A", and neither gives an empty string.
     */
    private String buildAreaText(HouseInfoModel houseInfo) {
        StringBuilder areaText = new StringBuilder();
        if (!CommonUtils.isEmpty(houseInfo.getArea())) {
            areaText.append(houseInfo.getArea());
        }
        if (areaText.length() != 0) {
            if (!CommonUtils.isEmpty(houseInfo.getSanjak())) {
                areaText.append(houseInfo.getSanjak());
                areaText.append(" ");
            }
        } else {
            if (!CommonUtils.isEmpty(houseInfo.getSanjak())) {
                areaText.append(houseInfo.getSanjak());
            }
        }
        return areaText.toString();
    }

    /**
     * 点击键盘事件
     *
     * @param keyCode 键盘值
     * @param event   事件
     * @return 是否消费了这次事件
     */
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        boolean flag = false;
        switch (keyCode) {
            // Back is routed to onNavigateBack instead of the default handling, so unsaved input
            // can raise the cancel prompt.
            case KeyEvent.KEYCODE_BACK:
                onNavigateBack();
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    /**
     * 返回时是否要显示提示框
     */
    @Override
    protected void onNavigateBack() {
        // The prompt appears only when more than two collected values carry text; otherwise the
        // screen closes through the base class.
        if (2 < collectFormValuesWithText().size()) {
            showCancelDialog();
        } else {
            super.onNavigateBack();
        }
    }

    public void showCancelDialog() {
        // Yes closes the screen without touching the saved draft; no has no listener and only
        // dismisses the dialog.
        AlertDialogUtil.getInstance().showAlert(this,
                R.string.dialog_cancel_edit_message,
                R.string.app_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, R.string.app_no, null);
    }

    /**
     * 选择绑定的数据
     *
     * @param name 绑定的数据名字
     * @param id   绑定的数据id
     */
    @Override
    public void onValuesSelected(String name, String id) {
        // The name is kept for the draft, and the presenter answers through showFormInfo.
        houseDicName = name;
        presenter.requestFormById(id);
    }

    /**
     * 根据楼盘信息填写区域、地址并设置门牌格式
     *
     * @param info 请求返回的楼盘信息
     */
    @Override
    public void showFormInfo(HouseFormInfoModel info) {
        // Only the first row of the table is used.
        houseInfo = info.getTable().get(0);
        areaForm.withValueText(buildAreaText(houseInfo));
        addressForm.setValue(houseInfo.getAddr());
        // The modes array must match the doorplate's level count: three entries when units are
        // needed, and two otherwise.
        int layout = houseInfo.getB();
        int unit = houseInfo.getU();
        int room = houseInfo.getD();
        if (AppConfig.isNeedUnit()) {
            doorplateForm.setModes(new int[]{layout, unit, room});
        } else {
            doorplateForm.setModes(new int[]{layout, room});
        }
        // When the building mode is 1, the first doorplate level takes its choices from table1.
        if (layout == 1) {
            doorplateForm.setFirstOptions(info.getTable1());
        }
    }

    @Override
    public void onSave() {
        // A null map stops the save.
        Map<String, Object> params = collectFormValues();
        if (params == null) {
            return;
        }
        // Both values are cast to String, so floorForm must supply them as strings.
        if (!checkFloorRange((String) params.get("floor"), (String) params.get("total_floor"))) {
            return;
        }
        // These two keys are added only after validation. The draft is written before the request,
        // so it survives a failed submit until onFormSubmitted clears it.
        params.put("house_type", houseType);
        params.put("sfIsLocked", false);
        saveDraft(params);
        presenter.requestForm(params);
    }

    public void saveDraft(Map<String, Object> params) {
        // Copies params so the extra keys below stay out of the submitted map.
        Map<String, Object> info = new HashMap<>();
        info.putAll(params);
        // The extra keys line up with getHouse_title, getHouse_dic_name, getHouseInfoModel and
        // getDoorplateItemList, which fillForms reads back.
        info.put("house_title", houseTitle);
        info.put("house_dic_name", houseDicName);
        if (doorplateForm != null) {
            info.put("houseInfoModel", houseInfo);
            info.put("doorplateItemList", doorplateForm.getDoorplateItemList());
        }
        // Stored under the employee id, so each employee has a separate draft and house type.
        PreferenceUtils.putString(EmployeeInfo.getEmployeeId(), "rentHouseInfo", JsonUtils.toJson(info));
        PreferenceUtils.putInt(EmployeeInfo.getEmployeeId(), "rentHouseType", houseType);
    }

}
