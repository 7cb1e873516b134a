/*
 * Form row with two numeric text fields for a lower and an upper bound, a separator between them
 * and an optional unit label after them. createView places them all in one horizontal
 * LinearLayout. hasValue and getParamValue need both bounds, while getNameAndValue also reports a
 * row where only one bound is filled, adding the unit text if setDetail was called. The setters
 * that touch minEdit, maxEdit, separatorView or container need createView to have run first,
 * because those fields are null until then.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.utils.DensityUtils;

/**
 * 用于两数字选择框，如身高（178CM-191CM）
 */
public final class TwoEditForm extends BaseForm {
    private EditText minEdit;
    private EditText maxEdit;

    private TextView detailView;
    private TextView separatorView;

    /**
     * Holds the min field, the separator, the max field and, once setDetail runs, the unit label,
     * in that order.
     */
    private LinearLayout container;

    public TwoEditForm(Context context) {
        this(context, null);
    }

    public TwoEditForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context context) {
        container = new LinearLayout(context);
        container.setLayoutParams(getRightLayoutParams());
        container.setOrientation(LinearLayout.HORIZONTAL);

        // Both fields start with the height hint resources; setHints replaces them.
        minEdit = createEditText(R.string.height_min, Gravity.CENTER);

        maxEdit = createEditText(R.string.height_max, Gravity.CENTER);

        separatorView = new TextView(context);
        separatorView.setText(R.string.space_half_line_space);
        separatorView.setTextColor(ContextCompat.getColor(context, R.color.gray));
        // The separator is a fixed 30dp wide and fills the row height, centring its text between
        // the two 65dp fields.
        separatorView.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.dpToPx(30), RelativeLayout.LayoutParams.MATCH_PARENT));
        separatorView.setGravity(Gravity.CENTER);

        container.addView(minEdit);

        container.addView(separatorView);

        container.addView(maxEdit);

        return container;
    }

    /**
     * Builds one bound field with number-only input, 14sp text, the given gravity combined with
     * vertical centring, and a fixed 65dp width at full row height.
     */
    private EditText createEditText(@StringRes int hintRes, int gravity) {
        EditText editText = new EditText(getContext());
        editText.setHint(hintRes);
        editText.setTextSize(14);
        editText.setGravity(gravity | Gravity.CENTER_VERTICAL);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 设置背景
        editText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorFormEditBackground));
        // 设置字体颜色
        editText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFormEdit));
        editText.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dpToPx(65), ViewGroup.LayoutParams.MATCH_PARENT));
        // 设置hint颜色
        editText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.colorFormEditHint));

        return editText;
    }

    public TwoEditForm setDetailRes(@StringRes int detailRes) {
        return setDetail(getResources().getString(detailRes));
    }

    /**
     * Creates the unit label on the first call and appends it after the max field; later calls
     * only change its text. It requires container from createView.
     */
    public TwoEditForm setDetail(String detail) {
        if (detailView == null) {
            // 单位
            detailView = new TextView(getContext());
            detailView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            detailView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFormDetailTag));
            detailView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            container.addView(detailView);
        }

        this.detailView.setText(detail);

        return this;
    }

    @Override
    protected boolean hasValue() {
        // Both bounds must be filled; a single filled bound counts as no value here, even though
        // getNameAndValue still reports it.
        return !TextUtils.isEmpty(minEdit.getText().toString()) && !TextUtils.isEmpty(maxEdit.getText().toString());
    }

    @Override
    public String getParamValue() {
        // Joins the raw texts with the underscore resource; an empty bound leaves its side blank.
        return minEdit.getText().toString() + getContext().getString(R.string.underscore) + maxEdit.getText().toString();
    }

    public TwoEditForm setValues(String min, String max) {
        minEdit.setText(min);
        maxEdit.setText(max);

        return this;
    }

    @Override
    public String getNameAndValue() {
        String min = minEdit.getText().toString();
        String max = maxEdit.getText().toString();

        String unit;
        // Without setDetail there is no label, so the unit is empty.
        if (detailView == null) {
            unit = "";
        } else {
            unit = detailView.getText().toString();
        }

        boolean minEmpty = TextUtils.isEmpty(min);
        boolean maxEmpty = TextUtils.isEmpty(max);

        // Four cases. Both empty gives null. Only max filled gives title, the two_edit_form_min
        // resource, max and unit. Only min filled gives title, the two_edit_form_max resource, min
        // and unit. Both filled, for example 178 and 191 with unit CM, gives title, colon
        // resource, 178, the space_half_line_space resource and 191CM.
        if (minEmpty && maxEmpty) {
            // 两个值都为空
            return null;
        } else if (minEmpty) {
            // 最小值为空，但最大值不为空
            return getTitle() + getContext().getString(R.string.two_edit_form_min) + max + unit;
        } else if (maxEmpty) {
            // 最大值为空，但最小值不为空
            return getTitle() + getContext().getString(R.string.two_edit_form_max) + min + unit;
        } else {
            // 最小值、最大值都不为空
            return getTitle() + getContext().getString(R.string.colon) + min + getContext().getString(R.string.space_half_line_space) + max + unit;
        }
    }

    public TwoEditForm setHints(String minHint, String maxHint) {
        minEdit.setHint(minHint);
        maxEdit.setHint(maxHint);

        return this;
    }

    public TwoEditForm setSeparatorRes(@StringRes int separatorRes) {
        separatorView.setText(separatorRes);

        return this;
    }

    /**
     * Replaces the number-only input type on both fields at once.
     */
    public TwoEditForm setInputType(int inputType) {
        minEdit.setInputType(inputType);
        maxEdit.setInputType(inputType);

        return this;
    }

    public TwoEditForm setTitleRes(@StringRes int titleRes) {
        super.setTitleValue(titleRes);

        return this;
    }

    public TwoEditForm setKey(String key) {
        this.paramName = key;

        return this;
    }
}
