/*
 * A ScrollView with a stretchable header, found by id R.id.zoomViewId. The user pulls the header
 * down to enlarge it and releases to snap it open to screen height or back to minZoomHeight. Moves
 * at the top resize the header, and the up event picks an animation. expanded tracks the snapped
 * state, and animating blocks touches while an animation runs. The listeners receive the scroll
 * offset and each snap with its duration, and expand and collapse start the same animations from
 * code.
 */
package com.welterex.work.ui.view.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.welterex.mylibraries.utils.ResourceHelper;
import com.welterex.work.R;
import com.welterex.work.utils.DensityUtils;
import com.welterex.work.utils.LogUtils;

public class NewHouseScrollView extends ScrollView implements View.OnTouchListener {

    private float lastTouchY;

    public boolean isExpanded() {
        return expanded;
    }

    private boolean expanded;

    private boolean animating;

    private int minZoomHeight = DensityUtils.dpToPx(300.0f);

    private View zoomView;
    private int screenHeight;
    private OnScrollHeadPercentageListener scrollHeadPercentageListener;

    private OnScrollHeadSwitchListener scrollHeadSwitchListener;

    public void setOnScrollHeadPercentage(OnScrollHeadPercentageListener scrollHeadPercentageListener) {
        this.scrollHeadPercentageListener = scrollHeadPercentageListener;
    }

    public void setOnScrollHeadSwitchListener(OnScrollHeadSwitchListener scrollHeadSwitchListener) {
        this.scrollHeadSwitchListener = scrollHeadSwitchListener;
    }

    public NewHouseScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenHeight = ResourceHelper.getScreenHeight(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOverScrollMode(OVER_SCROLL_NEVER);
        this.zoomView = findViewById(R.id.zoomViewId);
        // Registering itself means onTouch sees each event first, and its return value decides
        // whether ScrollView's own touch handling runs. zoomView must exist among the inflated
        // children.
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Consumes every event during an animation so a drag cannot fight it.
        if (animating) return true;

        if (zoomView.getVisibility() == GONE) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // -1 means there is no previous point, so a move arriving after an up does not
                // resize the header.
                lastTouchY = -1.0f;
                // Pulled past the minimum while collapsed, so grow to screen height: with
                // screenHeight 1920 and a header at 1000 px, 920 px are animated over 460 ms.
                if (minZoomHeight < zoomView.getMeasuredHeight() && !expanded) {
                    expanded = true;
                    final int startHeight = zoomView.getMeasuredHeight();
                    final int endHeight = screenHeight - startHeight;
                    expandZoom(endHeight, startHeight);
                } else if (zoomView.getMeasuredHeight() < screenHeight && expanded) {
                    expanded = false;
                    final int startHeight = zoomView.getMeasuredHeight();
                    final int endHeight = minZoomHeight;
                    animateZoom(startHeight - endHeight, endHeight, true);
                } else if (screenHeight < zoomView.getMeasuredHeight()) {
                    expanded = true;
                    final int startHeight = zoomView.getMeasuredHeight();
                    final int endHeight = screenHeight - startHeight;
                    animateZoom(-endHeight, screenHeight, false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() == 0 && lastTouchY != -1.0f) {
                    float currY = event.getY();
                    float diff = currY - lastTouchY;
                    // Only 35% of the finger's travel is applied, so a 100 px pull adds 35 px;
                    // pulling up shrinks the header down to setZoom's floor.
                    int distance = (int) (diff * 0.35f);
                    LogUtils.log("distance:" + distance);
                    int applyHeight = zoomView.getMeasuredHeight() + distance;
                    setZoom(applyHeight);
                }
                lastTouchY = event.getY();
                break;
        }
        // Returns false, letting the content scroll, only when collapsed with the header at or
        // below minZoomHeight.
        return !(!expanded && minZoomHeight >= zoomView.getMeasuredHeight());
    }

    /**
     * The animated value runs from 1 to 0, so the height falls from startHeight + totalDistance to
     * startHeight, at half a millisecond per pixel.
     */
    private void animateZoom(final int totalDistance, final int startHeight, final boolean notify) {
        if (totalDistance < 0) return;
        final long duration = (long) (totalDistance * 0.5);
        ValueAnimator animator = ObjectAnimator
                .ofFloat(1.0f, 0.0f)
                .setDuration(duration);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float valueRate = (float) animation.getAnimatedValue();
                setZoom(startHeight + (totalDistance * valueRate));
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                if (null != scrollHeadSwitchListener && notify) scrollHeadSwitchListener.onScrollHeadSwitch(NewHouseScrollView.this.expanded, duration);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void collapse() {
        expanded = false;
        final int startHeight = zoomView.getMeasuredHeight();
        final int endHeight = 0;
        // Targets 0, but setZoom floors each frame at minZoomHeight, so the header stops there;
        // the duration is still computed from the whole height.
        animateZoom(startHeight - endHeight, endHeight, true);
    }

    public void expand() {
        expanded = true;
        final int endHeight = screenHeight - 0;
        // Grows from 0 to screenHeight; frames below minZoomHeight are floored, so visible growth
        // starts only once the animated height passes the minimum.
        expandZoom(endHeight, 0);
    }

    /**
     * Runs the value from 0 to 1 after scrolling back to the top. Unlike animateZoom, it always
     * notifies the switch listener.
     */
    private void expandZoom(final int totalDistance, final int startHeight) {
        if (totalDistance < 0) return;
        scrollTo(0, 0);
        final long duration = (long) (totalDistance * 0.5);
        ValueAnimator animator = ObjectAnimator
                .ofFloat(0.0f, 1.0f)
                .setDuration(duration);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float valueRate = (float) animation.getAnimatedValue();
                setZoom(startHeight + (totalDistance * valueRate));
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                if (null != scrollHeadSwitchListener) scrollHeadSwitchListener.onScrollHeadSwitch(NewHouseScrollView.this.expanded, duration);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void setZoom(float height) {
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        // Floors the height at minZoomHeight and truncates it to int; setting the params triggers
        // a new layout.
        lp.height = (int) (height < minZoomHeight ? minZoomHeight : height);
        zoomView.setLayoutParams(lp);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != scrollHeadPercentageListener) {
            float scrollOffset = getScrollY();
            // Passes the raw scroll offset, with minZoomHeight as the second argument.
            scrollHeadPercentageListener.onScrollHeadPercentage(scrollOffset, minZoomHeight);
        }
    }

    public interface OnScrollHeadPercentageListener {
        void onScrollHeadPercentage(float offset, int maxHeightOffset);
    }

    public interface OnScrollHeadSwitchListener {
        void onScrollHeadSwitch(boolean expand, long clapsedTime);
    }
}
