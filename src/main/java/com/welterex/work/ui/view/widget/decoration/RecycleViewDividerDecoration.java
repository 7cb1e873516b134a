/*
 * Draws a divider for each attached RecyclerView child and reserves a fixed 100-pixel gap below
 * every item. onDraw chooses the direction from orientation: when it is 1, vertical strips go to
 * the right of each child; otherwise horizontal strips go below each child. Each strip is drawn
 * with the drawable, the paint, or both, depending on which of them is non-null.
 */
package com.welterex.work.ui.view.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class RecycleViewDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = {
            android.R.attr.listDivider
    };

    private Drawable divider;
    private Paint paint;
    private int dividerSize;
    private int orientation;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same 100-pixel bottom gap, whatever its position or the orientation,
        // and no left, right or top gap.
        outRect.set(0, 0, 0, 100);
    }

    @Override
    public void onDraw(final Canvas canvas,final RecyclerView parent,final RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // orientation 为 1 时绘制竖向分割线，否则绘制横向分割线
        if(orientation == 1){
            drawRightDividers(canvas, parent);
        }else{
            drawBottomDividers(canvas, parent);
        }
    }

    /**
     * Each strip spans the parent's width inside its padding and starts at the child's bottom plus
     * its bottom margin. Its height is dividerSize plus 25 pixels: for a child bottom of 200, a
     * margin of 0 and a dividerSize of 2, the strip covers 200 to 227.
     */
    private void drawBottomDividers(Canvas canvas, RecyclerView parent){
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerSize + 25;
            // The drawable and the paint are independent options, and when both are set the same
            // rectangle is drawn twice, with the paint on top.
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * This is the mirror of the bottom case: the strip takes the full padded height and starts at
     * the child's right edge plus its right margin. It is exactly dividerSize wide, with no extra
     * 25 pixels.
     */
    private void drawRightDividers(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
