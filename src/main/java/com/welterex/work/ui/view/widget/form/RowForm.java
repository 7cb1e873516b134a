/*
 * Single-choice form row whose arrow text view opens a ListChoiceDialog over dataModels when
 * tapped. A pick stores the item's value in paramValue, shows its name and notifies an optional
 * listener. The options come from the basic-data database by key or by code, or are passed in
 * directly, and selectByValue can preselect one without the dialog. The dialog is made on the
 * first tap and reused, so options must be set before then to appear in it.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.manager.dictionary.BasicDataDbManager;
import com.welterex.work.ui.view.widget.dialog.ListChoiceDialog;

import java.util.ArrayList;
import java.util.List;

public class RowForm extends BaseForm implements View.OnClickListener,ListChoiceDialog.OnDialogItemClickListener {
    private TextView valueView;
    /**
     * Option list shared by the dialog and selectByValue; null means no options.
     */
    private List<BaseDataModel> dataModels;
    private ListChoiceDialog optionDialog;

    public RowForm(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        valueView = createArrowEditText(context);
        // The value view is its own click target, so a tap on it runs this form's onClick and
        // opens the dialog.
        valueView.setOnClickListener(this);
        return valueView;
    }

    @Override
    public String getNameAndValue() {
        String value = valueView.getText().toString();
        // Null on empty text, so rows with nothing chosen contribute no entry.
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            return getTitle() + getContext().getString(R.string.colon) + value;
        }
    }

    public String getValue() {
        // Returns the shown name of the selection, not paramValue.
        return valueView.getText().toString();
    }

    public RowForm withTitleRes(@StringRes int resId) {
        super.setTitleValue(resId);
        return this;
    }

    public RowForm withName(String name) {
        this.paramName = name;
        return this;
    }

    public RowForm withOptionsByKey(String key, String... args) {
        // Loads options by key plus optional query arguments; each call replaces dataModels.
        dataModels = new BasicDataDbManager().queryBaseData(key, args);
        return this;
    }

    public RowForm withOptionsByName(String name) {
        // Loads options by code, with no extra query arguments.
        dataModels = new BasicDataDbManager().getBaseDataByCode(name);
        return this;
    }

    public RowForm withDataModels(List<BaseDataModel> models) {
        this.dataModels = models;
        return this;
    }


    /**
     * 值改变的回调
     */
    public interface OnValueChangedListener {
        public void onValueChanged(String name, String value);
    }

    private OnValueChangedListener valueListener;


    public RowForm withValueListener(OnValueChangedListener valueListener) {
        this.valueListener = valueListener;
        return this;
    }


    /**
     * 选中值与给定值相同的第一项
     */
    public RowForm selectByValue(String value) {
        // With no options nothing can match, so the form is left unchanged.
        if (dataModels == null) {
            return this;
        }
        for (int i = 0; i < dataModels.size(); i++) {
            BaseDataModel model = dataModels.get(i);
            // Only the first model whose value equals the argument is marked, and later duplicates
            // are skipped. A null argument matches nothing, because equals returns false.
            if (model.getValue().equals(value)) {
                model.setCheck(true);
                // Like onItemClick, the code goes to paramValue and the name to the view, but no
                // listener runs and no error is hidden.
                paramValue = model.getValue();
                valueView.setText(model.getName());
                return this;
            }
        }
        return this;
    }

    @Override
    public void onItemClick(String little_good_boy, String itemSelected) {
        // little_good_boy is the picked item's display name and itemSelected is its value.
        paramValue = itemSelected;
        valueView.setText(little_good_boy);
        hideError(); // 通常用于自动隐藏input error
        if (valueListener != null) {
            valueListener.onValueChanged(little_good_boy, itemSelected); // call value change
        }
    }

    @Override
    public void onClick(View v) {
        if (optionDialog == null) {
            if (dataModels != null) {
                optionDialog = new ListChoiceDialog(getContext(), dataModels, getTitle());
            } else {
                // With no options the dialog still opens, showing an empty list.
                optionDialog = new ListChoiceDialog(getContext(), new ArrayList<BaseDataModel>(), getTitle());
            }
            optionDialog.setOnDialogItemClickListener(this);
        }
        optionDialog.show();
    }

    public RowForm withHintRes(@StringRes int resId) {
        // Resolves the string resource and delegates to addHintView.
        final String text = getContext().getString(resId);
        return addHintView(text);
    }


    public RowForm addHintView(String text) {
        // Builds a separate hint-only TextView to the right of the title (leftId), centred
        // vertically. Each call adds another one.
        TextView hintView = new TextView(getContext());
        hintView.setHint(text);
        hintView.setHintTextColor(Color.parseColor("#61000000"));
        hintView.setGravity(Gravity.CENTER); // 居中
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(RelativeLayout.RIGHT_OF, leftId);
        textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        hintView.setLayoutParams(textLayoutParams);
        addView(hintView);
        return this;
    }


}
