// Stand-in for the calendar library com.othershe:calendarview 1.0.x (not served by a registry), with the
// app-specific CalendarView.getCurrentMonthView() and MonthView.getYearMonth(). Only the members the app calls.
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
