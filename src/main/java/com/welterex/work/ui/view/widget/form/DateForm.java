/*
 * Form row showing a date in a tap-only text field; a tap opens a DatePicker2, and the chosen
 * string is both displayed and kept as paramValue. setToday and setDate fill the same two places
 * from code. getNameAndValue returns the title and the text joined by a colon, or null when the
 * text is empty.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welterex.mylibraries.datepicker.DatePicker2;
import com.welterex.work.R;
import com.welterex.work.utils.DateFormatUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateForm extends BaseForm implements View.OnClickListener, DatePicker2.OnDateSetListener {

    private TextView dateView;
    private DatePicker2 datePicker;

    public DateForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateForm(Context context) {
        this(context, null);
    }

    @Override
    public void onClick(View v) {
        if (datePicker == null) {
            // The picker is created on the first tap and reused afterwards.
            datePicker = new DatePicker2(getContext()).setOnDateSetListener(this);
        }
        datePicker.show();
    }

    @Override
    public void onDateSet(String selectedDate, int pickerType) {
        dateView.setText(selectedDate);
        paramValue = selectedDate;
        // A chosen date clears any error icon that validation showed.
        hideError();
    }

    public DateForm setToday() {
        // Year, month and day of the current date are joined with hyphens; the zero-based Calendar
        // month is passed unchanged to DateFormatUtil.toTwoDigitMonth.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());
        String date = calendar.get(Calendar.YEAR) + "-" +
                DateFormatUtil.toTwoDigitMonth(calendar.get(Calendar.MONTH)) + "-" +
                DateFormatUtil.padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH));
        dateView.setText(date);
        paramValue = date;
        return this;
    }

    public DateForm setTitleResource(@StringRes int titleResourceId) {
        super.setTitleValue(titleResourceId);
        return this;
    }

    public DateForm setParamName(String paramName) {
        this.paramName = paramName;
        return this;
    }

    public DateForm setDate(String date) {
        dateView.setText(date);
        paramValue = date;
        return this;
    }

    @Override
    protected View createView(Context context) {
        dateView = createArrowEditText(context);
        dateView.setOnClickListener(this);
        return dateView;
    }

    @Override
    public String getNameAndValue(){
        String value = dateView.getText().toString();
        if(TextUtils.isEmpty(value)){
            return null;
        }
        // The title here is the padded text stored by setTitleValue.
        return getTitle() + getContext().getString(R.string.colon) + value;
    }
}
