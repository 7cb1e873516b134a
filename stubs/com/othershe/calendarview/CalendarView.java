// Stand-in for the calendar library com.othershe:calendarview 1.0.x (not served by a registry), with the
// app-specific CalendarView.getCurrentMonthView() and MonthView.getYearMonth(). Only the members the app calls.
// Pages are the months from ten years back to one year ahead; it opens on the current month.
package com.othershe.calendarview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.othershe.calendarview.listener.CalendarViewAdapter;
import com.othershe.calendarview.listener.OnMonthItemClickListener;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.utils.SolarUtil;

public class CalendarView extends ViewPager {
    private final int startYear;
    private final int monthCount;
    private final int[] today = SolarUtil.getCurrentDate();
    private final SparseArray<MonthView> months = new SparseArray<>();
    private int itemLayout;
    private CalendarViewAdapter calendarViewAdapter;
    private OnMonthItemClickListener itemClickListener;
    private OnPagerChangeListener pagerChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startYear = today[0] - 10;
        monthCount = 12 * 12;
        setAdapter(new MonthAdapter());
        setCurrentItem(positionOf(today[0], today[1]), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pagerChangeListener != null) {
                    int year = startYear + position / 12;
                    int month = position % 12 + 1;
                    int day = year == today[0] && month == today[1] ? today[2] : 1;
                    pagerChangeListener.onPagerChanged(new int[]{year, month, day});
                }
            }
        });
    }

    private int positionOf(int year, int month) {
        return (year - startYear) * 12 + month - 1;
    }

    public void setOnCalendarViewAdapter(int itemLayout, CalendarViewAdapter adapter) {
        this.itemLayout = itemLayout;
        this.calendarViewAdapter = adapter;
        rebuild();
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.pagerChangeListener = listener;
    }

    public void setOnItemClickListener(OnMonthItemClickListener listener) {
        this.itemClickListener = listener;
        rebuild();
    }

    private void rebuild() {
        int current = getCurrentItem();
        months.clear();
        setAdapter(new MonthAdapter());
        setCurrentItem(current, false);
    }

    /** The month page shown now, built at once if the pager has not laid it out yet. */
    public MonthView getCurrentMonthView() {
        return monthAt(getCurrentItem());
    }

    private MonthView monthAt(int position) {
        MonthView view = months.get(position);
        if (view == null) {
            view = new MonthView(getContext(), startYear + position / 12, position % 12 + 1, itemLayout,
                    calendarViewAdapter, itemClickListener);
            months.put(position, view);
        }
        return view;
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return monthCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView view = monthAt(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            months.remove(position);
        }
    }
}
