/*
 * Reserves a gap of dividerHeight pixels below list items and fills it with a solid colour from
 * resources, spanning the parent's padded width. getItemOffsets and onDraw apply the same
 * excludeEdges rule, so each drawn strip lands exactly in reserved space. When excludeEdges is
 * set, the first and last adapter positions get neither a gap nor a line. The defaults are 1
 * pixel, colorListDivider and excluded edges.
 */
package com.welterex.work.ui.view.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welterex.work.R;

/**
 * 在列表项下方绘制纯色分割线
 */
public final class VerticalDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    /** 为 true 时首尾两项不留分割线间距 */
    private boolean excludeEdges = true;
    /**
     * This is the height in pixels of both the reserved gap and the drawn strip.
     */
    private int dividerHeight = 1;

    public VerticalDividerDecoration(Context context) {
        this.divider = new ColorDrawable(ContextCompat.getColor(context, R.color.colorListDivider));
    }

    public VerticalDividerDecoration(Context context, boolean excludeEdges) {
        this.divider = new ColorDrawable(ContextCompat.getColor(context, R.color.colorListDivider));
        this.excludeEdges = excludeEdges;
    }

    /**
     * color is a colour resource id and is resolved to a value once, here. dividerHeight is in
     * pixels.
     */
    public VerticalDividerDecoration(Context context, boolean excludeEdges, int dividerHeight, @ColorRes int color) {
        this.divider = new ColorDrawable(ContextCompat.getColor(context, color));
        this.excludeEdges = excludeEdges;
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (excludeEdges) {
                int position = layoutParams.getViewAdapterPosition();
                // state.getItemCount() is the item count for the current layout pass. With a
                // single item, position 0 is also the last one and is skipped.
                if (position == 0 || position == state.getItemCount() - 1) {
                    continue;
                }
            }
            // The strip fills the gap reserved by getItemOffsets, directly beneath the child's
            // bottom margin.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With 5 items and excludeEdges set, positions 1 to 3 get dividerHeight below them, while
        // positions 0 and 4 get nothing. As a result, items 0 and 1 sit directly against each
        // other.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        int total = state.getItemCount();

        if (excludeEdges) {
            if (position == 0) {
                // 第一个item不留间距
                outRect.set(0, 0, 0, 0);
            }  else if (position == total - 1) {
                // 最后一个item不留间距
                outRect.set(0, 0, 0, 0);
            } else {
                // 中间的item正常留间距
                outRect.set(0, 0, 0, dividerHeight);
            }
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }
}
