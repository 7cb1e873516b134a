// Stand-in for the calendar library com.othershe:calendarview 1.0.x (not served by a registry), with the
// app-specific CalendarView.getCurrentMonthView() and MonthView.getYearMonth(). Only the members the app calls.
package com.othershe.calendarview;

public class DateBean {
    private final int[] solar;

    public DateBean(int year, int month, int day) {
        this.solar = new int[]{year, month, day};
    }

    /** {year, month 1-12, day}. */
    public int[] getSolar() {
        return solar.clone();
    }
}
