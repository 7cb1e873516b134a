/*
 * Multi-choice form row. Tapping its arrow text view opens an AlertDialog with one checkbox per
 * data model, and OK copies the choices into checkedStates and shows the checked names joined by
 * the comma_english string. ensureItems builds itemNames and checkedStates once from dataModels,
 * with the same indexes, so models must be set before the first tap or selectFromString.
 * getParamValue joins either the checked models' values or the visible names, depending on
 * paramByValue.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.manager.dictionary.BasicDataDbManager;

import java.util.List;

public class SelectMultiForm extends BaseForm implements View.OnClickListener {
    /**
     * Indexed like dataModels and like checkedStates; null until ensureItems runs.
     */
    private String[] itemNames = null;
    private boolean[] checkedStates = null;
    private TextView valueView;
    private List<BaseDataModel> dataModels;
    /**
     * When true, getParamValue and selectFromString work on model values; when false, on display
     * names.
     */
    private boolean paramByValue = true;

    public SelectMultiForm(Context context) {
        this(context, null);
    }

    public SelectMultiForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context context) {
        valueView = createArrowEditText(context);
        valueView.setOnClickListener(this);
        return valueView;
    }

    @Override
    public void onClick(View v) {
        ensureItems();
        // The dialog edits a copy, so cancelling leaves checkedStates unchanged; only OK copies it
        // back.
        final boolean[] checked = checkedStates.clone();
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle(getTitle());
        builder.setMultiChoiceItems(itemNames, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checked[which] = isChecked;
            }
        });
        builder.setPositiveButton(getContext().getString(R.string.app_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Copied again so that later edits to checked cannot reach the stored states.
                checkedStates = checked.clone();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < checkedStates.length; i++) {
                    if (checkedStates[i]) {
                        sb.append(itemNames[i]);
                        sb.append(getContext().getString(R.string.comma_english));
                    }
                }
                if (sb.length() > 0) {
                    // Deletes the final character of the separator appended after the last checked
                    // name.
                    sb.delete(sb.length() - 1, sb.length());
                }
                valueView.setText(sb);
                hideError(); // 通常用于自动隐藏input error
            }
        });
        builder.create().show();
    }

    private void ensureItems() {
        // Runs only once, so later changes to dataModels are not reflected in the arrays.
        if (itemNames != null) {
            return;
        }
        // Null models give empty arrays, so the dialog opens with no items.
        int size = dataModels == null ? 0 : dataModels.size();
        itemNames = new String[size];
        checkedStates = new boolean[size];
        for (int i = 0; i < size; i++) {
            itemNames[i] = dataModels.get(i).getName();
        }
    }

    public SelectMultiForm withOptionsByKey(String key) {
        dataModels = new BasicDataDbManager().getBaseDataByCode(key);
        return this;
    }

    @Override
    public String getParamValue() {
        // Example: values A, B, C with checks true, false, true give A, then the separator, then
        // C. Nothing checked gives an empty string, not null.
        if (paramByValue) {
            StringBuilder sb = new StringBuilder();
            if (checkedStates != null) {
                for (int i = 0; i < checkedStates.length; i++) {
                    if (checkedStates[i]) {
                        sb.append(dataModels.get(i).getValue());
                        sb.append(getContext().getString(R.string.comma_english));
                    }
                }
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
            }
            return sb.toString();
        } else {
            // Name mode returns the displayed text, which is the same joined names.
            return valueView.getText().toString();
        }
    }

    public SelectMultiForm selectFromString(String data) {
        if (TextUtils.isEmpty(data)) {
            return this;
        }
        ensureItems();
        // String.split treats the separator string as a regular expression.
        String[] items = data.split(getContext().getString(R.string.comma_english));
        int size = dataModels.size();
        StringBuilder sb = new StringBuilder();

        // sequence loop
        for (int i = 0; i < size; i++) {
            BaseDataModel model = dataModels.get(i);
            // nested loop to compare values
            for (String item : items) {
                // compare by value or by name
                if (checkedStates[i] = item.equals(paramByValue ? model.getValue() : model.getName())) {
                    sb.append(model.getName());
                    sb.append(getContext().getString(R.string.comma_english));
                    break;
                }
            }
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        // The view always shows names, even when the input string held values.
        valueView.setText(sb.toString());
        return this;
    }

    @Override
    public String getNameAndValue() {
        StringBuilder sb = new StringBuilder();
        if (checkedStates != null) {
            for (int i = 0; i < checkedStates.length; i++) {
                if (checkedStates[i]) {
                    sb.append(itemNames[i]);
                    sb.append(getContext().getString(R.string.comma_english));
                }
            }
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        String value = sb.toString();
        // Unlike getParamValue, an empty selection returns null here.
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            return getTitle() + getContext().getString(R.string.colon) + value;
        }
    }

    public SelectMultiForm withParamByValue(boolean paramByValue) {
        this.paramByValue = paramByValue;
        return this;
    }

    public SelectMultiForm withDataModels(List<BaseDataModel> objects) {
        this.dataModels = objects;
        return this;
    }

    public SelectMultiForm withTitleRes(@StringRes int titleRes) {
        super.setTitleValue(titleRes);
        return this;
    }

    public SelectMultiForm withName(String name) {
        this.paramName = name;
        return this;
    }
}
