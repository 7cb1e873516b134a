/*
 * A ScrollView that reports no scroll delta when asked to bring a child rectangle on screen, such
 * as when a child gains focus, so it does not jump there by itself.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 封装的ScorllView，覆盖滚动定位到子view的方法，防止ScrollView内的子view 获取到焦点易滚到底部的bug
 */

public class ScrollViewNoScrollToChildView extends ScrollView {
    public ScrollViewNoScrollToChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
