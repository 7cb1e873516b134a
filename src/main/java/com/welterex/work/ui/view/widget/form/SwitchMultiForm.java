/*
 * Multi-choice row over a fixed list of strings given by withItems. A tap opens an AlertDialog of
 * checkboxes, and OK stores the choices and shows the checked names joined by the comma_english
 * string. Unlike the display, getParamValue encodes every item's state in order, so the parameter
 * has one entry per item whether it is checked or not.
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

public class SwitchMultiForm extends BaseForm implements View.OnClickListener {
    private String[] itemNames = null;
    private boolean[] checkedStates = null;
    private TextView valueView;


    public SwitchMultiForm(Context context) {
        this(context, null);
    }

    public SwitchMultiForm(Context context, AttributeSet attrs) {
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
        // Without withItems, the dialog opens with no items rather than working on null arrays.
        if (itemNames == null) {
            itemNames = new String[0];
            checkedStates = new boolean[0];
        }
        // The dialog works on a copy, so cancelling keeps the earlier states.
        final boolean[] checked = checkedStates.clone();
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle(getTitle());
        builder.setMultiChoiceItems(itemNames, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checked[which] = isChecked;
            }
        });
        builder.setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkedStates = checked.clone();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < checkedStates.length; i++) {
                    if (checkedStates[i]) {
                        sb.append(itemNames[i]);
                        sb.append(getContext().getString(R.string.comma_english));
                    }
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                valueView.setText(sb);
                hideError(); // 通常用于自动隐藏input error
            }
        });
        builder.create().show();
    }

    @Override
    public String getParamValue() {
        StringBuilder sb = new StringBuilder();

        if (checkedStates != null) {
            for (int i = 0; i < checkedStates.length; i++) {
                // Every state is written, checked or not. Two items true and false give true, the
                // underscore string, then false; no items give an empty string.
                sb.append(checkedStates[i]);
                // The separator is placed between entries only, so none follows the last.
                if (i != checkedStates.length - 1) {
                    sb.append(getContext().getString(R.string.underscore));
                }
            }
        }

        return sb.toString();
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
        // Null when nothing is checked, so the row contributes no entry.
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            return getTitle() + getContext().getString(R.string.colon) + value;
        }
    }

    /*
     * #####################
     *      展示内容
     * #####################
     */

    public SwitchMultiForm withItems(String[] items) {
        this.itemNames = items;
        // Replacing the items resets every check to false; items must not be null.
        this.checkedStates = new boolean[items.length];
        return this;
    }

    public SwitchMultiForm withTitleRes(@StringRes int resId) {
        super.setTitleValue(resId);
        return this;
    }

    public SwitchMultiForm withName(String name) {
        this.paramName = name;
        return this;
    }
}
