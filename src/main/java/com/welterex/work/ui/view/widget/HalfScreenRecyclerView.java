/*
 * A RecyclerView whose measured width comes from half the screen width, read once at construction,
 * whatever width the parent offers.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.welterex.mylibraries.utils.ResourceHelper;

public class HalfScreenRecyclerView extends RecyclerView {

    private int screenWidth;

    public HalfScreenRecyclerView(Context context) {
        this(context, null);
    }

    public HalfScreenRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HalfScreenRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.screenWidth = ResourceHelper.getScreenWidth(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int mode = View.MeasureSpec.getMode(widthSpec);
        // Keeps the parent's measure mode but swaps the size; on a 1080 px wide screen the spec
        // becomes 540 px with the same mode.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(screenWidth / 2, mode), heightSpec);
    }
}
