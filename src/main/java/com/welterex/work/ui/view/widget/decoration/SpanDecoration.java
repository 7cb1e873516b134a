/*
 * Spaces RecyclerView items apart without any outer margin. Every item except adapter position 0
 * gets a leading gap of spacing pixels, on top when orientation is 1 and on the left otherwise.
 */
package com.welterex.work.ui.view.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description: 无四面边距，有分割间隔的ItemDecoration
 */
public class SpanDecoration extends RecyclerView.ItemDecoration {
    //Orientation的值: vertical = 1, horizontal = 0.

    private int       orientation          = 1;
    private int       spacing;

    public SpanDecoration(int spacing, int orientation) {
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        int total = (parent.getAdapter()).getItemCount();

        // Position 0 gets no gap, so nothing comes before the first item. Because the gap sits
        // before each later item, nothing follows the last item either. A view whose adapter
        // position is NO_POSITION (-1) still gets spacing.
        int space = index != 0 ? spacing : 0;
        if (orientation == 1) {
            outRect.top = space;
        } else {
            outRect.left = space;
        }
    }
}
