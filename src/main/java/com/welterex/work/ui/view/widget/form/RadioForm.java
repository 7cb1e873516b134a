/*
 * A single-choice form item that shows its options as a horizontal, right-aligned radio group and
 * sets the submitted value to the chosen option's value.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welterex.work.data.model.BaseDataModel;

import java.util.List;

/**
 * 单选选择框表单项
 */

public final class RadioForm extends BaseForm implements RadioGroup.OnCheckedChangeListener {

    /**
     * 单选组
     */
    private RadioGroup group;
    /**
     * 可选项
     */
    private List<BaseDataModel> options;

    public RadioForm(Context context) {
        this(context, null);
    }

    public RadioForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected View createView(Context context) {
        group = new RadioGroup(context);
        group.setOrientation(RadioGroup.HORIZONTAL);
        group.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        group.setOnCheckedChangeListener(this);
        addView(group);
        return group;
    }

    @Override
    public String getNameAndValue() {
        // Returns null, so this item contributes no name-and-value text.
        return null;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button is found by id and its tag is read as a position in options, so each
        // button's tag must hold its option index. For example, tag 2 submits
        // options.get(2).getValue().
        RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
        paramValue = options.get(Integer.parseInt(radioButton.getTag().toString())).getValue();
    }

}
