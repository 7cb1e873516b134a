/*
 * Form row that picks a start time and an end time through TimePickerDialog and shows them joined
 * by the wave_number resource. The dialog reports back through onRangeSelected, which updates the
 * shown text and the startTime and endTime fields. hasValue and getParamValue read those fields,
 * while getNameAndValue reads the shown text.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.dialog.TimePickerDialog;

import java.util.Calendar;

/**
 * 开始时间加结束时间，如08:00 ~ 11:00
 */
public class TwoTimeForm extends BaseForm implements View.OnClickListener, TimePickerDialog.TimePickerListener {
    private TextView valueView;

    /**
     * Created on the first tap with that moment's hour and minute; later taps reuse it, so the
     * current time only seeds that first creation.
     */
    private TimePickerDialog timeDialog;

    private String startTime = "";
    private String endTime = "";

    public TwoTimeForm(Context context) {
        this(context, null);
    }

    public TwoTimeForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context context) {
        valueView = createArrowEditText(context);
        valueView.setOnClickListener(this);

        return valueView;
    }

    @Override
    public void onClick(View view) {
        final Calendar calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        if(timeDialog == null){
            timeDialog = new TimePickerDialog(getContext(), this, hour, minute);
        }

        timeDialog.show();
    }

    @Override
    public void onRangeSelected(String startTime, String endTime) {
        valueView.setText(startTime + getContext().getString(R.string.wave_number) + endTime);
        this.startTime = startTime;
        this.endTime = endTime;

        hideError();
    }

    public TwoTimeForm setTimeRange(String startTime, String endTime){
        // Ignores the call unless both times are non-empty, leaving any earlier range and shown
        // text in place.
        if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            return this;
        }
        this.startTime = startTime;
        this.endTime = endTime;
        valueView.setText(startTime + getContext().getString(R.string.wave_number) + endTime);

        return this;
    }

    @Override
    public String getParamValue() {
        // Both sides are empty strings before any selection, so the result is then only the
        // underscore resource.
        return startTime + getContext().getString(R.string.underscore) + endTime;
    }

    @Override
    protected boolean hasValue() {
        return !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime);
    }

    public TwoTimeForm setTitleRes(@StringRes int titleRes) {
        super.setTitleValue(titleRes);

        return this;
    }

    public TwoTimeForm setKey(String key) {
        this.paramName = key;

        return this;
    }

    @Override
    public String getNameAndValue() {
        String value = valueView.getText().toString();

        // Null while no range is shown; otherwise the title, the colon resource and the shown
        // range.
        return TextUtils.isEmpty(value) ? null : getTitle() + getContext().getString(R.string.colon) + value;
    }
}
