// Stand-in for the calendar library com.othershe:calendarview 1.0.x (not served by a registry), with the
// app-specific CalendarView.getCurrentMonthView() and MonthView.getYearMonth(). Only the members the app calls.
package com.othershe.calendarview.listener;

import android.view.View;
import android.widget.TextView;

import com.othershe.calendarview.DateBean;

public interface CalendarViewAdapter {
    /** Returns the cell's {solar day, lunar day} text views. */
    TextView[] convertView(View view, DateBean date);
}
