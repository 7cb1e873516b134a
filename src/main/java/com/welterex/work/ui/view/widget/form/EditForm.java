/*
 * A labelled single-line text field: createView builds a row whose EditText takes all spare width,
 * and setDetail can add a right-hand label after it. The form listens to its own EditText, so any
 * edit clears the shown error. The fluent setters return this for chaining. getParamValue and
 * getNameAndValue both read the live text rather than paramValue, so a value set through setValue
 * is reported only while the user leaves it unchanged.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;

public class EditForm extends BaseForm implements TextWatcher {

    private EditText editText;
    private LinearLayout container;
    /**
     * Stays null until setDetail is first called, and getNameAndValue branches on that.
     */
    private TextView detailView;

    public EditForm(Context context) {
        super(context);
    }

    public EditForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View createView(Context context) {
        container = new LinearLayout(context);
        editText = new EditText(context);
        editText.setTextSize(14);
        editText.setSingleLine();
        editText.setMaxLines(1);
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorFormEdit));
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.colorFormEditHint));
        editText.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFormEditBackground));
        // With this form registered, afterTextChanged runs on every edit, including the setText in
        // setValue, and clears the error.
        editText.addTextChangedListener(this);
        // Zero width with weight 1 lets the field fill whatever width the detail label leaves
        // over.
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        container.addView(editText);
        return container;
    }

    @Override
    protected boolean hasValue() {
        // Only an empty string counts as no value, so whitespace alone still counts as a value.
        return !TextUtils.isEmpty(editText.getText().toString());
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

    public EditForm setDetailRes(@StringRes int res) {
        return setDetail(getContext().getString(res));
    }

    public EditForm setDetail(String detail) {
        // The label is built and added to the row only once, so it stays after the EditText; later
        // calls only replace its text.
        if (detailView == null) {
            detailView = new TextView(getContext());
            detailView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            detailView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorFormDetailTag));
            detailView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            container.addView(detailView);
        }
        detailView.setText(detail);
        return this;
    }

    /**
     * Codes 0 and 2 allow digits only, and 2 also caps input at 11 characters. Code 1 adds a
     * decimal point, and code 3 adds both a decimal point and a sign. Any other code leaves the
     * input type as it was.
     */
    public EditForm setInputType(int type) {
        switch (type) {
            case 0:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1://数字
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                // setFilters replaces any filters already set on the field.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case 3://金额
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
        }
        return this;
    }

    public EditForm setHintRes(@StringRes int res) {
        return setHint(getContext().getString(res));

    }


    public EditForm setHint(String hint) {
        editText.setHint(hint);
        return this;

    }

    public EditForm setValue(String value) {
        // paramValue keeps this initial value, while getParamValue reads the text, which the user
        // may have edited since.
        paramValue = value;
        editText.setText(value);
        return this;
    }

    @Override
    public String getParamValue() {
        return editText.getText().toString();
    }

    public EditForm setTitleRes(@StringRes int res) {
        super.setTitleValue(res);
        return this;
    }

    public EditForm setTag(String tag) {
        super.setTag(tag);
        return this;
    }

    public EditForm setName(String name) {
        this.paramName = name;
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

    /**
     * Extra watchers run alongside the form's own watcher, which still clears the error.
     */
    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }


}
