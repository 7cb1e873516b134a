/*
 * Shows a label and a value side by side, each in a TextView. Their text, colour and size come
 * from XML attributes, defaulting to gray and black at 14 sp. The setters replace either text
 * after inflation.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.utils.DensityUtils;

/**
 * 显示一段文字以及其对应的值
 */

public class ShowLabelTextView extends LinearLayout {
    private TextView labelView;
    private TextView valueView;

    /**
     * Only the attribute constructor exists, so the view is built from a layout or with an
     * attribute set.
     */
    public ShowLabelTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The children must exist before the attributes are applied to them.
        initViews(context);

        // 14 sp converted to pixels, used when no size attribute is given.
        final int defaultTextSize = DensityUtils.spToPx(14);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShowLabelTextView);
        try {
            labelView.setText(array.getString(R.styleable.ShowLabelTextView_slt_labelText));
            labelView.setTextColor(array.getColor(R.styleable.ShowLabelTextView_slt_labelTextColor,
                    ContextCompat.getColor(context, R.color.gray)));
            // Attribute sizes come back in pixels, so COMPLEX_UNIT_PX avoids scaling them a second
            // time.
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    array.getDimensionPixelSize(R.styleable.ShowLabelTextView_slt_labelTextSize, defaultTextSize));

            valueView.setText(array.getString(R.styleable.ShowLabelTextView_slt_valueText));
            valueView.setTextColor(
                    array.getColor(R.styleable.ShowLabelTextView_slt_valueTextColor, ContextCompat.getColor(context, R.color.black)));
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    array.getDimensionPixelSize(R.styleable.ShowLabelTextView_slt_valueTextSize, defaultTextSize));
        } finally {
            // Recycled in finally, so the typed array is released even if applying an attribute
            // throws.
            array.recycle();
        }
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        // One params object is shared by both children; both wrap their content.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelView = new TextView(context);
        labelView.setLayoutParams(params);
        addView(labelView);

        valueView = new TextView(context);
        valueView.setLayoutParams(params);
        addView(valueView);
    }


    /**
     * 设置文字描述
     */
    public void setLabelText(String text) {
        labelView.setText(text);
    }

    /**
     * 设置的值
     */
    public void setLabelValue(String text) {
        valueView.setText(text);
    }

    public void setLabelValue(int value) {
        // Shows the decimal form of the int; for example, 42 becomes "42".
        valueView.setText(String.valueOf(value));
    }
}
