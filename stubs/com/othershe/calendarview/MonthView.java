// Stand-in for the calendar library com.othershe:calendarview 1.0.x (not served by a registry), with the
// app-specific CalendarView.getCurrentMonthView() and MonthView.getYearMonth(). Only the members the app calls.
// One month as a 7 x 6 grid starting on Sunday: day cells carry their Integer day as tag, the padding cells
// before and after the month are empty views with no tag.
package com.othershe.calendarview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.othershe.calendarview.listener.CalendarViewAdapter;
import com.othershe.calendarview.listener.OnMonthItemClickListener;

import java.util.Calendar;
import java.util.Locale;

public class MonthView extends ViewGroup {
    private static final int CELLS = 42;

    private final int year;
    private final int month;

    MonthView(Context context, int year, int month, int itemLayout, CalendarViewAdapter adapter,
              final OnMonthItemClickListener clickListener) {
        super(context);
        this.year = year;
        this.month = month;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < CELLS; i++) {
            int day = i - leading + 1;
            if (day < 1 || day > days || itemLayout == 0) {
                addView(new View(context));
                continue;
            }
            final View cell = inflater.inflate(itemLayout, this, false);
            final DateBean date = new DateBean(year, month, day);
            if (adapter != null) {
                TextView[] views = adapter.convertView(cell, date);
                if (views != null && views.length > 0 && views[0] != null) {
                    views[0].setText(String.valueOf(day));
                }
                if (views != null && views.length > 1 && views[1] != null) {
                    views[1].setText("");
                }
            }
            cell.setTag(day);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMonthItemClick(cell, date);
                    }
                }
            });
            addView(cell);
        }
    }

    /** "yyyy-MM" of the month shown. */
    public String getYearMonth() {
        return String.format(Locale.US, "%04d-%02d", year, month);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / 7;
        int cellHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) == 0 ? cellWidth : MeasureSpec.getSize(heightMeasureSpec) / 6;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, cellHeight * 6);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % 7) * child.getMeasuredWidth();
            int top = (i / 7) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
