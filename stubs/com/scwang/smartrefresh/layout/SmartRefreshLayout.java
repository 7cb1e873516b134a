// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout.SmartRefreshLayout), not served by
// a registry: a layout around one content view that calls OnRefreshListener.onRefresh when the content,
// allowed by the ScrollBoundaryDecider (by default: scrolled to its top), is pulled down past a threshold.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private ScrollBoundaryDecider boundaryDecider;
    private boolean refreshing;
    private float downY;
    private float lastY;
    private final float pullThreshold;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullThreshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        this.boundaryDecider = decider;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    private boolean canRefresh() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return false;
        }
        return boundaryDecider != null ? boundaryDecider.canRefresh(content) : !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return !refreshing && refreshListener != null && ev.getY() - downY > 0 && canRefresh();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                lastY = ev.getY();
                if (!refreshing && refreshListener != null && lastY - downY >= pullThreshold && canRefresh()) {
                    refreshing = true;
                    refreshListener.onRefresh(this);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
