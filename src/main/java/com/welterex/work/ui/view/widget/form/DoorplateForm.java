/*
 * Builds a doorplate entry as a row of levels, where each level is either a text box or a dropdown
 * button, followed by a unit label. setModes decides which kind each level is and records in each
 * item whether the next level is a dropdown. Choosing a dropdown value clears all later levels
 * and, where needed, asks HouseDicSelectApi for the next level's options; these arrive in
 * onSuccess keyed by level index. getParamValue joins every level's code and text into one string,
 * and hasValue requires every level to be filled. Listeners are told when a value is confirmed or
 * when an editor loses focus.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.api.house.HouseDicSelectApi;
import com.welterex.work.api.house.HouseDicSelectApiImpl;
import com.welterex.work.base.ParamsResultCallback;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.data.model.SelectItemModel;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.ui.view.widget.dialog.ListChoiceDialog;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 门牌号视图，动态创建输入框和下拉选择器
 */
public class DoorplateForm extends BaseForm implements TextWatcher, View.OnClickListener,
        View.OnFocusChangeListener, ParamsResultCallback,
        ListChoiceDialog.OnSelectionConfirmListener {

    private LinearLayout container;
    /**
     * The label array depends on AppConfig.isNeedUnit(). It must have at least as many entries as
     * the levels passed to the constructor, since buildItems indexes it directly.
     */
    private String[] splitUnits = getContext().getResources().getStringArray(AppConfig.isNeedUnit() ?
            R.array.doorplate_form_split_unit_array : R.array.doorplate_form_split_unit_array2);
    /**
     * Holds one item per level, in display order. The item index is the level index that the
     * dialog and the API callbacks use.
     */
    private List<DoorplateItem> items = new ArrayList<>();
    private HouseDicSelectApi dataProvider = new HouseDicSelectApiImpl();
    private ListChoiceDialog selectDialog;
    private DoorplateForm.OnValueSelectedListener valueListener;
    private DoorplateForm.OnChangeListener changeListener;

    public DoorplateForm(Context context, int levels) {
        super(context);
        // Every level starts with its text box shown and its button hidden until setModes picks
        // the mode.
        buildItems(levels);
    }

    @Override
    protected RelativeLayout.LayoutParams getLeftLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Gives the left view zero width plus a 10dp left margin.
        params.leftMargin = DensityUtils.dpToPx(10.0F);
        return params;
    }

    @Override
    protected View createView(Context context) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        return container;
    }

    private void buildItems(int levels) {
        for (int i = 0; i < levels; i++) {
            EditText editView = getEditText();
            Button buttonView = createSpinnerButton(i);
            DoorplateItem item = new DoorplateItem(editView, buttonView);
            items.add(item);
            container.addView(editView);
            container.addView(buttonView);
            // Each level adds three children in order: editor, button, label.
            container.addView(createLabel(splitUnits[i]));
        }
    }

    private EditText getEditText() {
        EditText edit = new EditText(getContext());
        edit.setTextSize(14.0F);
        edit.setGravity(Gravity.CENTER);
        edit.setBackgroundColor(ContextCompat.getColor(getContext(),
                R.color.colorFormEditBackground));
        edit.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFormEdit));
        edit.setLayoutParams(
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
        edit.setHintTextColor(ContextCompat.getColor(getContext(), R.color.colorFormEditHint));
        edit.setVisibility(VISIBLE);
        edit.setSingleLine();
        edit.addTextChangedListener(this);
        edit.setOnFocusChangeListener(this);
        return edit;
    }

    private Button createSpinnerButton(int index) {
        Button button = (Button) inflate(getContext(), R.layout.spinner_button, null);
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        button.setVisibility(GONE);
        // The tag is the level index, read back in onClick to pick which level the dialog serves.
        button.setTag(index);
        button.setOnClickListener(this);
        return button;
    }

    private TextView createLabel(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        label.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        label.setGravity(Gravity.CENTER);
        label.setPadding(DensityUtils.dpToPx(2.0F), 0, DensityUtils.dpToPx(2.0F), 0);
        return label;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built once; updateDialog points it at the tapped level on every click.
        if (selectDialog == null) {
            selectDialog = new ListChoiceDialog(getContext(), items.get(0).getOptions(), getTitle());
            selectDialog.setOnSelectionConfirmListener(this);
        }

        updateDialog((int) v.getTag());
        selectDialog.show();
    }

    private void updateDialog(int index) {
        // Retitles the dialog with that level's unit label and swaps in that level's options.
        selectDialog.setSelectedIndex(index);
        selectDialog.setTitle(splitUnits[index]);
        selectDialog.setDataList(items.get(index).getOptions());
    }

    @Override
    public void onConfirm(String selectedValue, String value, int index, TextView triggerView, String paramData) {
        // The index is treated as the level index, so it must match the one set in updateDialog.
        DoorplateItem item = items.get(index);
        // setValue puts the chosen name into both the button and the hidden editor, and
        // getFullValue later reads it from the editor.
        item.setCode(value);
        item.setValue(selectedValue);
        // Later levels depend on this choice, so their codes, values and options are cleared
        // before anything is loaded.
        clearFollowing(index);
        // 下一级为下拉选择时加载其选项
        if (item.getLevel() == 1) {
            if (AppConfig.isNeedUnit()) {
                if (index == 0) {
                    dataProvider.selectBuilding(value, 0, this);
                } else if (index == 1) {
                    dataProvider.selectUnit(value, 1, this);
                }
            } else {
                if (index == 0) {
                    dataProvider.selectUnit(value, 0, this);
                }
            }
        }
        // The listener fires for the level at index 2 when units are enabled, or index 1 when they
        // are not, and receives the selected code.
        if (AppConfig.isNeedUnit()) {
            if (index == 2 && valueListener != null) {
                valueListener.onValueSelected(value);
            }
        } else {
            if (index == 1 && valueListener != null) {
                valueListener.onValueSelected(value);
            }
        }
        hideError();
        if (changeListener != null) {
            changeListener.onDoorplateChanged();
        }
    }

    public void clearFollowing(int index) {
        for (int i = index + 1; i < items.size(); i++) {
            DoorplateItem item = items.get(i);
            item.reset();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        hideError();
    }

    public DoorplateForm setModes(int[] modes) {
        // modes[i] sets level i's kind: 0 for a text box, any other value for a dropdown. Level
        // i's level field is copied from modes[i+1]. For example, {1, 1, 0} makes levels 0 and 1
        // dropdowns, gives level 0 a level of 1 so it loads level 1's options, and gives level 1 a
        // level of 0. modes must not be longer than the number of levels.
        for (int i = 0; i < modes.length; i++) {
            DoorplateItem item = items.get(i);
            item.setMode(modes[i]);
            if (i < modes.length - 1) {
                item.setLevel(modes[i + 1]);
            }
            item.reset();
        }
        return this;
    }

    public DoorplateForm setFirstOptions(List<SelectItemModel> options) {
        // Level 0 is never filled by onSuccess, which writes index + 1, so its options come from
        // here.
        items.get(0).setOptionsFrom(options);
        return this;
    }

    @Override
    public boolean hasValue() {
        // An empty item list counts as filled. A text level needs non-empty text, and a dropdown
        // level needs a non-empty code.
        for (DoorplateItem item : items) {
            if (!item.isFilled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getParamValue() {
        // Each level gives its code, the separator string S, then its editor text, and levels are
        // joined by S. The final character, the end of the trailing S, is deleted. For example, a
        // dropdown level with code 12 and name B followed by a text level holding 301 gives 12 S B
        // S S 301 when S is one character.
        StringBuilder value = new StringBuilder();
        for (DoorplateItem item : items) {
            value.append(item.getFullValue());
            value.append(getContext().getString(R.string.underscore));
        }
        if (value.length() > 0) {
            value.delete(value.length() - 1, value.length());
        }
        return value.toString();
    }

    @Override
    public String getNameAndValue() {
        return null;
    }

    public DoorplateForm setTitleRes(@StringRes int resId) {
        super.setTitleValue(resId);
        return this;
    }

    public DoorplateForm setTagText(String tagText) {
        super.setTag(tagText);
        return this;
    }

    public DoorplateForm setName(String name) {
        this.paramName = name;
        return this;
    }

    public List<DoorplateItem> getDoorplateItemList() {
        // Returns the live list rather than a copy.
        return items;
    }

    public void setDoorplateItemList(List<DoorplateItem> list) {
        // Copies state position by position into the existing items, so list needs at least as
        // many entries as there are levels. The options list is taken by reference, setMode also
        // switches which control is visible, and setValue rewrites the shown text.
        int size = items.size();
        for (int i = 0; i < size; i++) {
            DoorplateItem item = items.get(i);
            DoorplateItem val = list.get(i);
            item.setMode(val.getMode());
            item.setLevel(val.getLevel());
            item.setCode(val.getCode());
            item.setValue(val.getValue());
            item.setOptions(val.getOptions());
        }
    }

    @Override
    public <T> void onSuccess(T data, int index) {
        // index is the level that made the request, so the results become the next level's
        // options. data is cast to a list of SelectItemModel.
        items.get(index + 1).setOptionsFrom((List<SelectItemModel>) data);
    }

    @Override
    public void onFailure(String message, int index) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onNoNetwork(int index) {
        ToastUtil.showToast(R.string.no_network);
    }

    @Override
    public void onUnauthorized(String message) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Text levels report changes when their editor loses focus; dropdown levels report from
        // onConfirm.
        if (!hasFocus && changeListener != null) {
            changeListener.onDoorplateChanged();
        }
    }

    public DoorplateForm setChangeListener(DoorplateForm.OnChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public DoorplateForm setValueListener(DoorplateForm.OnValueSelectedListener listener) {
        this.valueListener = listener;
        return this;
    }

    public interface OnChangeListener {
        void onDoorplateChanged();
    }

    public interface OnValueSelectedListener {
        void onValueSelected(String value);
    }

    public class DoorplateItem {
        /**
         * 0 shows the editor; any other value shows the dropdown button.
         */
        private int mode;
        /**
         * Copied from the next level's mode by setModes. onConfirm loads the next level's options
         * only when this is 1.
         */
        private int level;
        private String code = "";
        private String value = "";
        private List<BaseDataModel> options = new ArrayList<>();
        /**
         * Marked transient so the views stay out of Java serialization and out of any serializer
         * that honours the modifier.
         */
        private transient EditText editView;
        private transient Button spinnerButton;

        public DoorplateItem(EditText editText, Button spinnerButton) {
            this.editView = editText;
            this.spinnerButton = spinnerButton;
        }

        // 0 为输入框，其他为下拉选择
        public void setMode(int mode) {
            this.mode = mode;
            if (mode == 0) {
                spinnerButton.setVisibility(GONE);
                editView.setVisibility(VISIBLE);
            } else {
                spinnerButton.setVisibility(VISIBLE);
                editView.setVisibility(GONE);
            }
        }

        public boolean isFilled() {
            return mode == 0 ? !TextUtils.isEmpty(editView.getText().toString()) :
                    !TextUtils.isEmpty(code);
        }

        public int getMode() {
            return mode;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getFullValue() {
            // Refreshes value from the editor first, so for a text level the typed text wins over
            // any stored value.
            value = editView.getText().toString();
            return code + getContext().getString(R.string.underscore) + value;
        }

        public void setValue(String value) {
            this.value = value;
            editView.setText(value);
            spinnerButton.setText(value);
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public List<BaseDataModel> getOptions() {
            return options;
        }

        public void setOptionsFrom(List<SelectItemModel> datas) {
            // Clears and refills the same list object rather than replacing it.
            this.options.clear();
            for (SelectItemModel item : datas) {
                options.add(new BaseDataModel(item.getName(), item.getId()));
            }
        }

        public void setOptions(List<BaseDataModel> options) {
            if (options != null) {
                // Keeps the caller's list itself; a null argument leaves the current list emptied
                // instead.
                this.options = options;
            } else {
                this.options.clear();
            }
        }

        public void reset() {
            code = "";
            value = "";
            spinnerButton.setText(null);
            // Text levels keep what the user typed. Only dropdown levels have their hidden editor
            // cleared, since that editor only mirrors the chosen name.
            if (mode != 0) {
                editView.setText(null);
            }
            this.options.clear();
        }
    }
}
