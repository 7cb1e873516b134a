/*
 * Builds a horizontal row of tappable text segments and tracks which one is selected. setSegments
 * creates one TextView per label with a left, middle or right background and stores each index as
 * a string tag. A tap moves the selected state and colour to the tapped view and reports its
 * index. setSegmentIndex selects by index without notifying the listener.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段View
 */

public final class SegmentView extends LinearLayout implements View.OnClickListener {
    /**
     * Kept in creation order, so the list index equals the tag value; setSegments appends here
     * without clearing.
     */
    private final List<TextView> textViews = new ArrayList<>();
    private final float textSize = 14f;
    /**
     * Colour resource ids, resolved through ContextCompat each time a colour is applied.
     */
    private int selectedColor = R.color.colorSegmentSelected;
    private int unselectedColor = R.color.colorSegmentUnSelected;
    /**
     * Drawable ids read only inside setSegments, so they must be set before it to take effect.
     */
    private int leftBackground = R.drawable.seg_left_selector_title;
    private int middleBackground = R.drawable.seg_middle_selector_title;
    private int rightBackground = R.drawable.seg_right_selector_title;

    private TextView selectedView;
    private SegmentClickListener listener;

    public interface SegmentClickListener {
        void onSegmentClick(View view, int position);
    }

    public SegmentView(Context context) {
        this(context, null);
    }

    public SegmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSegments(String[] segments, int selectedIndex) {
        int count = segments.length;
        // With one segment, index 0 takes the left background because that branch is checked
        // first.
        int last = count - 1;
        int leftPadding = DensityUtils.dpToPx(15);
        int verticalPadding = DensityUtils.dpToPx(6);


        for (int i = 0; i < count; i++) {
            TextView textView = new TextView(getContext());
            textView.setText(segments[i]);
            textView.setGravity(Gravity.CENTER);
            // Plain setTextSize takes scaled pixels, so this is 14 sp.
            textView.setTextSize(textSize);
            // Stored as a string and parsed back in onClick to report the position.
            textView.setTag(String.valueOf(i));
            textView.setMaxLines(1);
            textView.setOnClickListener(this);

            // Every segment starts unselected; the selected colour is applied only when a segment
            // is selected.
            textView.setTextColor(ContextCompat.getColor(getContext(), unselectedColor));

            textView.setPadding(leftPadding, verticalPadding, leftPadding, verticalPadding);

            if (i == 0) {
                textView.setBackgroundResource(leftBackground);
            } else if (i < last) {
                textView.setBackgroundResource(middleBackground);
            } else {
                textView.setBackgroundResource(rightBackground);
            }

            textViews.add(textView);
            addView(textView);
        }
    }


    public void setOnSegmentViewClickListener(SegmentClickListener listener) {
        this.listener = listener;
    }

    public void setSegmentIndex(int index) {
        if (selectedView != null) {
            selectedView.setSelected(false);
            selectedView.setTextColor(ContextCompat.getColor(getContext(), unselectedColor));
        }
        // Throws if index is outside the segments built so far, so setSegments must run first.
        selectedView = textViews.get(index);
        selectedView.setSelected(true);
        selectedView.setTextColor(ContextCompat.getColor(getContext(), selectedColor));
    }

    @Override
    public void onClick(View v) {
        // Tapping the current segment does nothing and reports no click.
        if (v.isSelected()) return;
        if (selectedView != null) {
            selectedView.setSelected(false);
            selectedView.setTextColor(ContextCompat.getColor(getContext(), unselectedColor));
        }
        selectedView = (TextView) v;
        selectedView.setSelected(true);
        selectedView.setTextColor(ContextCompat.getColor(getContext(), selectedColor));

        if (listener != null) {
            // Example: tapping the third segment reports position 2, parsed from its tag "2".
            listener.onSegmentClick(v, Integer.parseInt(v.getTag().toString()));
        }
    }

    /**
     * 设置字体选中时颜色
     */
    public void setColorSegmentSelected(@ColorRes int id) {
        // Applied on the next selection change; a segment already selected keeps its colour until
        // then.
        this.selectedColor = id;
    }

    /**
     * 设置字体未选中时颜色
     */
    public void setColorSegmentUnSelected(@ColorRes int id) {
        // Read when segments are built and whenever one is deselected.
        this.unselectedColor = id;
    }

    /**
     * 设置最左边的背景Selector
     */
    public void setLeftSelectBackground(int id) {
        this.leftBackground = id;
    }

    /**
     * 设置中间背景Selector
     */
    public void setMiddleSelectBackground(int id) {
        this.middleBackground = id;
    }

    /**
     * 设置最右边的背景Selector
     */
    public void setRightSelectBackground(int id) {
        this.rightBackground = id;
    }

    /**
     * 获取中的TextView
     */
    public List<TextView> getListText() {
        // Returns the field itself, so changes made through it affect the list setSegmentIndex
        // indexes into.
        return textViews;
    }

}
