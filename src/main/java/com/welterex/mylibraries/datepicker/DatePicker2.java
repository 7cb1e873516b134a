/*
 * Wraps the platform DatePickerDialog and acts as its listener. Each confirmed date is stored in
 * the shared Calendar, so the next show() opens on it, and is then formatted for the caller's
 * listener.
 */
package com.welterex.mylibraries.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog that hands back the chosen date as "yyyy-MM-dd". It opens on the last chosen
 * date, or today.
 */
public class DatePicker2 implements DatePickerDialog.OnDateSetListener {

    public static final int TYPE_DATE = 0;

    public interface OnDateSetListener {
        void onDateSet(String selectedDate, int pickerType);
    }

    private final Context context;
    /**
     * Holds today's date until the first pick, then the last picked date. Every dialog that show()
     * opens reads its start values from here.
     */
    private final Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private OnDateSetListener listener;

    public DatePicker2(Context context) {
        this.context = context;
    }

    public DatePicker2 setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Stored before the listener is notified, so the date is remembered even when no listener
        // is set.
        calendar.set(year, month, dayOfMonth);
        if (listener != null) {
            // The dialog's month is zero-based, hence month + 1. A month index of 11 with day 7
            // prints as "-12-07". Locale.US keeps the digits ASCII, and %04d pads a year such as
            // 987 to "0987".
            listener.onDateSet(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth), TYPE_DATE);
        }
    }
}
