/*
 * Builds its content in code. The constructor makes two equal-width halves in a horizontal row,
 * and each half holds a gray title TextView, filled from the slr_leftTitle or slr_rightTitle
 * attribute, followed by a black value TextView. Only the value views are kept in fields, so the
 * two setters can change the values later, while the titles stay as built. DensityUtils converts
 * the dp and sp sizes to pixels.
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
 * 一行显示左右两组标题及其对应的值（左半：标题 值，右半：标题 值）
 */

public class ShowLeftAndRightTitleValue extends LinearLayout {
    /**
     * Created in the constructor, so both setters work as soon as the view exists.
     */
    private TextView leftValueView;
    private TextView rightValueView;

    public ShowLeftAndRightTitleValue(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = DensityUtils.dpToPx(5.0f);
        // Keeps any horizontal padding from XML and replaces only the top and bottom padding with
        // 5dp.
        setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);

        // Already in pixels, which is why createTextView sets it with COMPLEX_UNIT_PX rather than
        // converting from sp a second time.
        final int textSize = DensityUtils.spToPx(14);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShowLeftAndRightTitleValue);
        // The finally block recycles the TypedArray even if building the children throws.
        try {
            int titleColor = ContextCompat.getColor(context, R.color.gray);
            int valueColor = ContextCompat.getColor(context, R.color.black);
            LinearLayout left = createHalf(context);
            // A title attribute left unset reads as null, which leaves that title blank.
            createTextView(context, left, array.getString(R.styleable.ShowLeftAndRightTitleValue_slr_leftTitle), titleColor, textSize);
            // The value starts blank until a setter fills it.
            leftValueView = createTextView(context, left, null, valueColor, textSize);
            LinearLayout right = createHalf(context);
            createTextView(context, right, array.getString(R.styleable.ShowLeftAndRightTitleValue_slr_rightTitle), titleColor, textSize);
            rightValueView = createTextView(context, right, null, valueColor, textSize);
        } finally {
            array.recycle();
        }
    }

    /**
     * Each half takes an equal share of the row's width, so the right halves of stacked rows line up.
     */
    private LinearLayout createHalf(Context context) {
        LinearLayout half = new LinearLayout(context);
        half.setOrientation(HORIZONTAL);
        half.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(half);
        return half;
    }

    private TextView createTextView(Context context, LinearLayout parent, String text, int color, int textSize) {
        TextView textView = new TextView(context);
        // These are LinearLayout params, which match the half that the view is added to.
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        parent.addView(textView);
        return textView;
    }

    /**
     * 设置左边标题对应的值
     */
    public void setLeftTitleValue(String text) {
        leftValueView.setText(text);
    }

    /**
     * 设置右边标题对应的值
     */
    public void setRightTitleValue(String text) {
        rightValueView.setText(text);
    }
}
