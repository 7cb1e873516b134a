/*
 * A multi-line text form with the title above a full-width input box 80dp tall, because
 * getRightLayoutParams places the input below the left view. Edits clear the error through the
 * form's own TextWatcher. setMaxLength sets a minimum text length that isEditable enforces with a
 * toast, and it also marks the form required when that length is positive.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.ToastUtil;

public class EditVerticalForm extends BaseForm implements TextWatcher {

    private EditText editText;
    private LinearLayout container;
    private TextView detailView;

    private int maxLength = 0;

    public EditVerticalForm(Context context) {
        super(context);
        // The form spans the full width and its height wraps the stacked title and box; the
        // padding gives 10dp at top and bottom and 15dp on the right.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        setPadding(0, DensityUtils.dpToPx(10), DensityUtils.dpToPx(15), DensityUtils.dpToPx(10));
    }

    @Override
    protected View createView(Context context) {
        container = new LinearLayout(context);
        // Unlike EditForm there is no setSingleLine call, so the box accepts several lines.
        editText = new EditText(context);
        editText.setTextSize(14);
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorFormEdit));
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.colorFormEditHint));
        editText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFormEditBackground));
        editText.addTextChangedListener(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(80));
        layoutParams.leftMargin = DensityUtils.dpToPx(15);
        editText.setLayoutParams(layoutParams);
        // Text starts at the top-left corner of the tall box instead of being centred vertically.
        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        container.addView(editText);
        return container;
    }

    @Override
    protected RelativeLayout.LayoutParams getRightLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Anchors the input under the view whose id is leftId, so the two stack instead of sitting
        // side by side; MATCH_PARENT width makes the input span the whole form.
        layoutParams.addRule(RelativeLayout.BELOW, leftId);
        return layoutParams;
    }

    @Override
    protected boolean hasValue() {
        return !TextUtils.isEmpty(editText.getText().toString());
    }

    @Override
    public boolean isEditable() {
        // Fails when the text is shorter than maxLength. With setMaxLength(10) and 3 characters
        // typed, it toasts the title plus the formatted message carrying 10 and returns false.
        // With the default of 0, any text passes, even an empty one.
        boolean isEdit = true;
        String value = editText.getText().toString();
        if (value.length() < maxLength) {
            ToastUtil.showToast(getTitle() + String.format(getContext().getString(R.string.edit_vertical_form_chart_length_format), maxLength));
            isEdit = false;
        }
        return isEdit;
    }

    @Override
    public String getNameAndValue() {
        String value = editText.getText().toString();
        String text = null;
        if (detailView == null) {
            if (!TextUtils.isEmpty(value)) {
                text = getTitle() + getContext().getString(R.string.colon) + value;
            }
        } else {
            if (!TextUtils.isEmpty(value)) {
                text = getTitle() + getContext().getString(R.string.colon) + value + detailView.getText().toString();
            }
        }
        return text;
    }

    public EditVerticalForm setHintRes(@StringRes int res) {
        // The resource id goes straight to the EditText instead of being resolved to a string
        // first, as EditForm does.
        editText.setHint(res);
        return this;
    }

    public EditVerticalForm setHint(String hint) {
        editText.setHint(hint);
        return this;

    }

    @Override
    public String getParamValue() {
        return editText.getText().toString();
    }

    public EditVerticalForm setTitleRes(@StringRes int res) {
        super.setTitleValue(res);
        return this;
    }

    public EditVerticalForm setName(String name) {
        this.paramName = name;
        return this;
    }

    public EditVerticalForm setValue(String value) {
        // getParamValue reads only the EditText text, not paramValue.
        paramValue = value;
        editText.setText(value);
        return this;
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

    public EditVerticalForm setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // A positive length makes the field required; 0 or less makes it optional.
        setRequired(maxLength > 0);
        return this;
    }
}
