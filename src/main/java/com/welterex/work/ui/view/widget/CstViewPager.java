/*
 * Lets the pager take most horizontal drags but hands a drag past its first or last page to the
 * parent instead of swallowing it. onInterceptTouchEvent compares each event with the previous one
 * through lastX and lastY, then uses the small page and direction checks below to decide.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CstViewPager extends ViewPager {

    private int lastX;
    private int lastY;

    public CstViewPager(Context context) {
        super(context);
    }

    public CstViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        boolean intercept = false;
        boolean edgeDrag = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // For example, with lastX 100, x 130 and a 5 px vertical change, the move is
                // horizontal and rightward; on page 0 that counts as an edge drag.
                edgeDrag = isHorizontalMove(x, y) && ((isFirstPage() && isMovingRight(x)) || (isLastPage() && isMovingLeft(x)));
                if (isHorizontalMove(x, y) && !edgeDrag) {
                    intercept = true;
                }
                break;
        }
        // Saved on every action, including down, so the next move compares against the latest
        // point.
        lastX = x;
        lastY = y;
        // Always called so ViewPager keeps its own drag tracking; either result intercepts,
        // except on a drag past either end, which goes to the parent.
        boolean superResult = super.onInterceptTouchEvent(ev);
        if (edgeDrag) {
            // Lets the parent intercept the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        }
        return intercept || superResult;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    private boolean isHorizontalMove(int x, int y) {
        return Math.abs(y - lastY) < Math.abs(x - lastX);
    }

    private boolean isLastPage() {
        PagerAdapter adapter = getAdapter();
        // Without an adapter the pager is never treated as being on its last page.
        return adapter != null && adapter.getCount() - 1 == getCurrentItem();
    }

    private boolean isFirstPage() {
        return getCurrentItem() == 0;
    }

    private boolean isMovingLeft(int x) {
        return x - lastX < 0;
    }


    private boolean isMovingRight(int x) {
        return x - lastX > 0;
    }

}
