/*
 * Form row that picks a year and a month in YearMonthPickerDialog and writes the result into both
 * paramValue and the shown text. The dialog calls back onYearMonthSet, and getNameAndValue reads
 * the shown text.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.dialog.YearMonthPickerDialog;
import com.welterex.work.utils.DateFormatUtil;

import java.util.Calendar;

public class YearMonthForm extends BaseForm implements View.OnClickListener, YearMonthPickerDialog.OnYearMonthSetListener {
    private TextView valueView;

    private YearMonthPickerDialog pickerDialog;

    /**
     * Read once at construction and never changed, so the dialog's starting year and month come
     * from when the form was built.
     */
    private Calendar currentDate = Calendar.getInstance();

    public YearMonthForm(Context mContext) {
        super(mContext);
    }

    @Override
    public void onClick(View v) {
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        final int day = currentDate.get(Calendar.DAY_OF_MONTH);

        // The dialog is built once and reused; later taps pass no new seed values.
        if(pickerDialog == null){
            pickerDialog = new YearMonthPickerDialog(getContext(), this, year, month, day);
        }

        pickerDialog.show();
    }

    @Override
    public void onYearMonthSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Year, a hyphen, then the month from DateFormatUtil.toTwoDigitMonth; the day is dropped.
        paramValue = year + "-" + DateFormatUtil.toTwoDigitMonth(monthOfYear);

        this.valueView.setText(paramValue);

        hideError();
    }

    public YearMonthForm setTitleRes(@StringRes int titleRes) {
        super.setTitleValue(titleRes);

        return this;
    }

    public YearMonthForm setKey(String key) {
        this.paramName = key;

        return this;
    }

    @Override
    protected View createView(Context mContext) {
        valueView = createArrowEditText(mContext);
        valueView.setOnClickListener(this);

        return valueView;
    }

    @Override
    public String getNameAndValue() {
        String value = valueView.getText().toString();

        // Null when nothing is shown; otherwise the title, the colon resource and the shown year
        // and month.
        return TextUtils.isEmpty(value) ? null : getTitle() + getContext().getString(R.string.colon) + value;
    }
}
