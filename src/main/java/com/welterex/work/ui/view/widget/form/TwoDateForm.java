/*
 * Form row that lets the user pick a start date and an end date in one DatePickerDialog and shows
 * them as a range. Confirm stores the six picked numbers, which seed the next opening. It also
 * builds two date strings and keeps them both in the shown text and in startDateText and
 * endDateText; cancel clears the strings. hasValue and getParamValue read only those two strings,
 * while getNameAndValue reads the shown text.
 */
package com.welterex.work.ui.view.widget.form;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.ui.view.widget.dialog.DatePickerDialog;

import java.util.Calendar;

public class TwoDateForm extends BaseForm implements View.OnClickListener {
    private TextView valueView;

    // 开始时间
    private int startYear;
    private int startMonth;
    private int startDay;

    /**
     * Empty until a range is confirmed, and again after cancel; hasValue needs both this and
     * endDateText to be non-empty.
     */
    private String startDateText = "";

    // 结束时间
    private int endYear;
    private int endMonth;
    private int endDay;

    private String endDateText = "";

    public TwoDateForm(Context context) {
        this(context, null);
    }

    public TwoDateForm(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without this call the seed fields would stay zero; it sets both ends to today.
        initDefaultDate();
    }

    private void initDefaultDate() {
        Calendar calendar = Calendar.getInstance();

        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected View createView(Context context) {
        valueView = createArrowEditText(context);
        valueView.setOnClickListener(this);

        return valueView;
    }

    @Override
    public void onClick(View view) {
        // Seeds the dialog with the last confirmed range, or with today before the first confirm.
        DatePickerDialog.DatePickerDialogBuilder builder = new DatePickerDialog.DatePickerDialogBuilder(view.getContext(), new DatePickerDialog.DatePickerDialogListener() {

            @Override
            public void onCancel() {
                // Clears the shown range with the submitted texts, so hasValue becomes false. The
                // seed dates stay.
                valueView.setText("");
                startDateText = "";
                endDateText = "";
            }

            @Override
            public void onConfirm(DatePicker picker, int year1, int month1, int day1, int year2, int month2, int day2) {
                startYear = year1;
                startMonth = month1;
                startDay = day1;

                endYear = year2;
                endMonth = month2;
                endDay = day2;

                final String SEPARATOR = getContext().getString(R.string.half_line);

                StringBuilder builder1 = new StringBuilder();
                builder1.append(startYear).append(SEPARATOR);
                // One is added because the month values are zero-based like Calendar.MONTH: index
                // 0 prints as 01.
                builder1.append(padTwoDigits(startMonth + 1)).append(SEPARATOR);
                builder1.append(padTwoDigits(startDay));

                StringBuilder builder2 = new StringBuilder();
                builder2.append(endYear).append(SEPARATOR);
                builder2.append(padTwoDigits(endMonth + 1)).append(SEPARATOR);
                builder2.append(padTwoDigits(endDay));

                // The shown text separates the dates with a tilde; getParamValue uses the
                // underscore resource instead.
                String dateText = builder1.toString() + " ~ " + builder2.toString();

                valueView.setText(dateText);

                startDateText = builder1.toString();
                endDateText = builder2.toString();
            }
        }, startYear, startMonth, startDay, endYear, endMonth, endDay);
        // The dialog title is the please_select resource followed by this row's title.
        builder.setTitle(getContext().getString(R.string.please_select)+getTitle());

        builder.show();
    }

    @Override
    public String getNameAndValue() {
        String value = valueView.getText().toString();

        // Null when nothing is shown; otherwise the title, the colon resource and the shown range.
        return TextUtils.isEmpty(value) ? null : getTitle() + getContext().getString(R.string.colon) + value;
    }

    /**
     * Prefixes a one-character result with a zero: 7 gives 07 and 10 stays 10. Anything of two or
     * more characters, such as -5, is unchanged.
     */
    public static String padTwoDigits(int dateTime){
        String result = String.valueOf(dateTime);

        if(result.length() <= 1){
            result = "0" + result;
        }

        return result;
    }

    public TwoDateForm setTitleRes(@StringRes int titleRes) {
        super.setTitleValue(titleRes);

        return this;
    }

    public TwoDateForm setKey(String key) {
        this.paramName = key;

        return this;
    }

    @Override
    protected boolean hasValue() {
        return !TextUtils.isEmpty(startDateText) && !TextUtils.isEmpty(endDateText);
    }

    @Override
    public String getParamValue() {
        // With no range this returns just the underscore resource, so hasValue is the emptiness
        // test.
        return startDateText + getContext().getString(R.string.underscore) + endDateText;
    }
}
