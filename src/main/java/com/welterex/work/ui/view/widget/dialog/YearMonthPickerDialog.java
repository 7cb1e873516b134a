/*
 * Wraps DatePickerDialog so that its positive button reports the picker's values through
 * OnYearMonthSetListener and its day column is hidden when the framework exposes it by id.
 */
package com.welterex.work.ui.view.widget.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

/**
 * A date picker that asks only for a year and a month: the day column is hidden, and the picked
 * day is passed through unchanged.
 */
public class YearMonthPickerDialog extends DatePickerDialog {

    public interface OnYearMonthSetListener {
        void onYearMonthSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public YearMonthPickerDialog(Context context, final OnYearMonthSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        // Null is passed as the base listener, so the only reporting comes from the positive
        // button set next.
        super(context, null, year, monthOfYear, dayOfMonth);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker picker = getDatePicker();
                // Clearing focus applies a value still being typed into a picker field before the
                // year and month are read.
                picker.clearFocus();
                // The month is zero-based, as DatePicker gives it, so March arrives as 2.
                listener.onYearMonthSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            }
        });
        // getIdentifier gives 0 when the platform has no such id; the lookup is then skipped and
        // the day column stays visible rather than failing.
        int dayId = context.getResources().getIdentifier("day", "id", "android");
        View day = dayId == 0 ? null : getDatePicker().findViewById(dayId);
        if (day != null) {
            day.setVisibility(View.GONE);
        }
    }
}
