/*
 * Shows a read-only field that, when tapped, opens a dialog with one wheel per OptionList entry,
 * side by side, each followed by that entry's title. Turning a wheel records its new index on the
 * matching OptionList through onValueChange. The OK button then reads every entry's current value
 * and name to build two strings: the submitted parameter, joined with the underscore string, and
 * the displayed text, joined with the half-line string. setItems must be called before the first
 * tap, since the dialog and its wheels are built then and reused. setSelectedValues fills the
 * field directly without moving the wheels.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.local.OptionList;

import java.util.List;

/**
 * 数字选择器
 */

public final class NumberPickerForm extends BaseForm implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    /**
     * 显示所选值
     */
    private TextView valueView;
    /**
     * 对话框
     */
    private AlertDialog dialog;
    /**
     * 选择项列表
     */
    private List<OptionList> items;

    public NumberPickerForm(Context context) {
        this(context, null);
    }

    public NumberPickerForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected View createView(Context context) {
        // Tapping the value view is the only way the picker dialog opens.
        valueView = createArrowEditText(context);
        valueView.setOnClickListener(this);
        return valueView;
    }


    /**
     * 设置选择项
     *
     * @param items 选择项
     * @return self
     */
    public NumberPickerForm setItems(@NonNull List<OptionList> items) {
        // The list is held by reference, so these OptionList objects are the same ones whose
        // indexes the wheels update.
        this.items = items;
        return this;
    }


    @Override
    public void onClick(View v) {
        showDialog();
    }

    private void showDialog() {
        // The dialog is built on the first tap and then reused, so wheel positions persist between
        // openings, and items set later are not reflected in the wheels.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle(getTitle())
                    .setView(buildPickerLayout())
                    .setNegativeButton(getContext().getString(R.string.app_cancel), null)
                    .setPositiveButton(getContext().getString(R.string.app_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            // Both strings are rebuilt from scratch on each confirm. Every item
                            // adds a separator plus its value to paramValue, and a separator plus
                            // its name and title to the display text.
                            paramValue = "";
                            String value = "";
                            int itemSize = items.size();
                            OptionList list;
                            for (int i = 0; i < itemSize; i++) {
                                list = items.get(i);
                                paramValue += getContext().getString(R.string.underscore) + list.getCurrentValue();
                                value += getContext().getString(R.string.half_line) + list.getCurrentName() + list.getTitle();
                            }
                            // This drops the first character, where the leading separator starts.
                            // With two items whose values are 3 and 5, the parameter begins as
                            // separator, 3, separator, 5 and ends as 3, separator, 5. Items must
                            // be non-empty, since substring(1) on an empty string throws.
                            paramValue = paramValue.substring(1);
                            value = value.substring(1);
                            valueView.setText(value);
                            hideError();
                        }
                    }).show();
        } else {
            dialog.show();
        }
    }


    @Override
    public String getNameAndValue() {
        // Returns null when nothing has been chosen; otherwise returns the title, the colon string
        // and the displayed text.
        String value = valueView.getText().toString();
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        return getTitle() + getContext().getString(R.string.colon) + value;
    }

    /**
     * 创建内容布局
     *
     * @return
     */
    private LinearLayout buildPickerLayout() {
        //配置内容
        int sizeOfItems = items.size();
        OptionList item;
        NumberPicker picker;
        TextView side;
        LinearLayout pickerGroup;
        // The outer row centres the wheels; each entry adds a wheel followed by its title label.
        LinearLayout group = new LinearLayout(getContext());
        group.setGravity(Gravity.CENTER);
        group.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int index = 0; index < sizeOfItems; index++) {
            item = items.get(index);
            String[] values = null;
            values = item.getNames();
            pickerGroup = new LinearLayout(getContext());
            pickerGroup.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            picker = new NumberPicker(getContext());
            // Blocking descendant focus keeps the wheel's inner text field from taking focus, so
            // values change by scrolling rather than typing.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Displayed names map onto indexes 0 to length-1, so the wheel value is an index into
            // getNames(). An entry with three names gives a range of 0 to 2.
            picker.setDisplayedValues(values);
            picker.setMinValue(0);
            picker.setMaxValue(values.length - 1);
            picker.setOnValueChangedListener(this);
            // The tag carries the entry's position, so onValueChange can find which OptionList
            // this wheel belongs to.
            picker.setTag(index);

            side = new TextView(getContext());
            side.setTextSize(14f);
            side.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            side.setText(item.getTitle());
            group.addView(picker);
            group.addView(side);
        }
        return group;

    }


    /**
     * 值改变时记录对应选择项的当前索引
     *
     * @param numberPicker
     * @param i
     * @param i1
     */
    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i1) {
        OptionList list = null;
        // The tag was set as an Integer, so its string form parses back to the position in items.
        int index = Integer.parseInt(numberPicker.getTag().toString());
        list = items.get(index);
        // Stores the new index (i1 is the value after the change). The OK handler reads the
        // current value and name from this same object.
        list.setIndex(i1);
    }

    /**
     * 设置标题
     *
     * @param stringRes
     * @return
     */
    public NumberPickerForm setTitleRes(@StringRes int stringRes) {
        super.setTitleValue(stringRes);
        return this;
    }

    public NumberPickerForm setName(String name) {
        this.paramName = name;
        return this;
    }


    /**
     * 设置选择项目值
     *
     * @param values
     * @return
     */
    public NumberPickerForm setSelectedValues(String... values) {
        // Only as many values as there are items are used; with 2 items and 3 values, the third is
        // ignored.
        int realCount = Math.min(items.size(), values.length);
        StringBuilder valueBuilder = new StringBuilder();
        StringBuilder valParamValue = new StringBuilder();

        for (int i = 0; i < realCount; i++) {
            // Builds the same two formats as the OK button, but from the given strings rather than
            // the wheels, whose indexes stay unchanged.
            valueBuilder.append(getContext().getString(R.string.half_line))
                    .append(values[i]).append(items.get(i).getTitle());
            valParamValue.append(getContext().getString(R.string.underscore))
                    .append(values[i]);
        }
        // At least one item and one value are needed, because substring(1) on an empty builder
        // throws.
        valueView.setText(valueBuilder.substring(1));
        paramValue = valParamValue.substring(1);
        return this;
    }
}
