/*
 * Form row that records which check boxes in its horizontal container are ticked, keyed by each
 * button's tag string. onCheckedChanged adds a value when its button is checked and removes it
 * when unchecked, keeping at most one copy of each value in selectedValues.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.welterex.work.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class CheckBoxForm extends BaseForm implements CompoundButton.OnCheckedChangeListener {

    private final List<String> selectedValues = new ArrayList<>();
    private LinearLayout checkContainer;

    public CheckBoxForm(Context context) {
        this(context, null);
    }

    public CheckBoxForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context context) {
        checkContainer = new LinearLayout(context);
        checkContainer.setOrientation(LinearLayout.HORIZONTAL);
        checkContainer.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        return checkContainer;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean alreadyChecked;
        int size = selectedValues.size();
        // Every button wired to this listener must carry a non-null tag, since its toString is the
        // stored value.
        String value = buttonView.getTag().toString();
        if (isChecked) {
            //勾选了,就添加进去
            alreadyChecked = false;
            for (int i = 0; i < size; i++) {
                if (selectedValues.get(i).equals(value)) {
                    alreadyChecked = true;
                    break;
                }
            }
            if (!alreadyChecked) {
                selectedValues.add(value);
            }
        } else {
            //反选了,就把选中的项目移除
            alreadyChecked = false;
            for (int i = 0; i < size; i++) {
                if (selectedValues.get(i).equals(value)) {
                    alreadyChecked = true;
                    break;
                }
            }
            if (alreadyChecked) {
                // value is a String, so this is remove(Object), which deletes the first equal
                // entry rather than an index.
                selectedValues.remove(value);
            }
        }
        LogUtils.log(selectedValues.toString());
    }

    @Override
    public String getNameAndValue(){
        return null;
    }
}
