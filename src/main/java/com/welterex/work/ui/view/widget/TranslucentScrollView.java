/*
 * Passes every scroll change to at most one listener, after ScrollView's own handling, so the
 * listener can set the top bar's fade from the new offset.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把滚动位置的变化通知给监听者的ScrollView，监听者据此让顶部栏随滚动渐变（由透明到不透明）
 */

public class TranslucentScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * With null, the default, scrolling behaves as in a plain ScrollView; setting a listener
     * replaces the last one.
     */
    private ScrollViewListener scrollViewListener;

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call comes first so the view's own scroll handling is done before the listener
        // sees the offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
