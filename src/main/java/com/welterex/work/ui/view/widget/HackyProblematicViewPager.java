/*
 * Both touch entry points pass events to ViewPager unchanged and add only the catch. A single bad
 * multi-touch event is then dropped rather than ending the app, and the next event is handled as
 * usual.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用的ViewPager。页内的可缩放图片在双指缩放时，ViewPager处理多点触摸可能抛出
 * IllegalArgumentException（pointerIndex out of range），这里吞掉该异常，把这次事件当作未处理。
 */

public class HackyProblematicViewPager extends ViewPager {

    public HackyProblematicViewPager(Context context) {
        super(context);
    }

    public HackyProblematicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the gesture with the child page, which keeps receiving
            // events.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false reports the event as not handled by the pager.
            return false;
        }
    }
}
