/*
 * A row that slides left to reveal buttons placed to its right. Measuring makes the first child
 * fill the row and adds up the other children's widths into menuWidth. Layout places all children
 * side by side, so the menus start outside the row and are revealed by scrolling the layout
 * itself, with getScrollX running from 0 when closed to menuWidth when open. Horizontal drags
 * become scrolls, and on release a Scroller animates to open or closed, stepped by computeScroll.
 * One static field records the open row across all instances.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单行：第一个子视图是内容，占满整行；其余子视图是菜单（如取消按钮），依次排在内容右边。
 * 向左滑动露出菜单，向右滑动或点击内容收起。同一时间只有一行是展开的。
 */

public class SwipeMenuLayout extends ViewGroup {

    /** The row that is open now; opening or touching another row closes it. */
    private static SwipeMenuLayout openedMenu;

    /**
     * Drives the open and close animations, and computeScroll reads it on each frame.
     */
    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Four times the system minimum, so only a clearly fast release counts as a fling.
     */
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    /**
     * Total width of the visible menu children, recomputed at every measure, and the upper limit
     * for scrollX.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Set once movement passes touchSlop and is more horizontal than vertical; cleared on each
     * down and at the end of the gesture.
     */
    private boolean dragging;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        // With no children, falls back to the default ViewGroup measure.
        if (content == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // The row takes the content's size where the parent allows, and the content is measured
        // again at exactly that size if the parent forced a different one.
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        if (content.getMeasuredWidth() != width || content.getMeasuredHeight() != height) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // Each menu item is as tall as the row and as wide as it wants.
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = menu.getLayoutParams();
            // A fixed width in the layout params is used as given; match_parent and wrap_content
            // are negative, so those items are measured unspecified and take their natural width.
            int menuWidthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Offsets start at 0 and grow by each child's width: with 300px content and menus 80px and
        // 60px wide, the menus sit at 300–380 and 380–440, and menuWidth is 140.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every down resets the gesture and stops any running animation, so touching a row
                // while it opens or closes holds it where it is.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                if (openedMenu != null && openedMenu != this) {
                    openedMenu.smoothClose();
                }
                // A touch on the content of an open row only closes it, so the content sees none of it.
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Takes the gesture from the children only for a mostly horizontal move beyond
                // touchSlop, so taps and vertical scrolls still reach the content.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    startDrag(ev.getX());
                    return true;
                }
                break;
        }
        return false;
    }

    private void startDrag(float x) {
        dragging = true;
        // lastX restarts here, so the distance moved before the drag began does not make the row
        // jump.
        lastX = x;
        // Keeps the list from taking the gesture over for vertical scrolling.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker lasts one gesture: it is created on the first event and recycled at up or
        // cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down arrives here only when no child took it, and returning true keeps the
                // rest of the gesture coming to this view.
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = Math.abs(ev.getX() - downX);
                    if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                        startDrag(ev.getX());
                    }
                }
                if (dragging) {
                    // Moving the finger left raises scrollX. The result is clamped to
                    // 0..menuWidth, so with menuWidth 140 a drag that would give 170 stops at 140.
                    int scrollX = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(scrollX, menuWidth)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Pixels per second; a negative x velocity is a leftward fling.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    // A fast fling decides by direction; otherwise the row opens when more than half
                    // of the menu shows.
                    if (velocity < -minFlingVelocity || (velocity <= minFlingVelocity && getScrollX() > menuWidth / 2)) {
                        // For example, with menuWidth 140 and a slow release at scrollX 80, 80 is
                        // more than 70, so the row opens; at 60 it closes.
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                } else if (getScrollX() > 0) {
                    // A tap on an open row, rather than a drag, closes it.
                    smoothClose();
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothOpen() {
        openedMenu = this;
        // Animates over the remaining distance to menuWidth, so it also finishes correctly from a
        // half-open position.
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0);
        invalidate();
    }

    private void smoothClose() {
        if (openedMenu == this) {
            openedMenu = null;
        }
        // Scrolls back by the whole current offset, ending at 0.
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation ends, which stops the invalidate
        // loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * A recycled row comes back closed.
     */
    @Override
    protected void onDetachedFromWindow() {
        // Clears the static reference so that it does not keep pointing at a detached row.
        if (openedMenu == this) {
            openedMenu = null;
        }
        scroller.abortAnimation();
        // Snaps shut without animation because the view is leaving the window.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
