/*
 * Builds a settings-style row entirely in code. The constructor reads the styled attributes, then
 * adds an optional icon, a title, a count, a hint and an arrow as children, placed by
 * RelativeLayout rules that refer to one another through fixed ids. The title sits right of the
 * icon and the count right of the title; the arrow is pinned to the right edge with the hint just
 * left of it. When an appearance attribute is absent, the text falls back to the app's CellView
 * styles. After construction, setTitle, setCount and setHint change the texts.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.utils.DensityUtils;

/**
 * Description: 自定义带有标题，次标题，带有箭头的cell style View
 * <p/>
 */

public class CellView extends RelativeLayout {

    private TextView countView;
    private TextView hintView;
    private TextView titleView;
    private ImageView iconView;

    public CellView(Context context, AttributeSet attrs) {
        // Passing the theme attribute lets a theme supply default values for every CellView
        // attribute.
        this(context, attrs, R.attr.cellViewStyle);
    }

    public CellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CellView, defStyleAttr, 0);
        // -1 marks an unset icon; the check below then skips addIcon and leaves iconView null.
        int icon = array.getResourceId(5, -1);
        String title = array.getString(6);
        String count = array.getString(1);
        String hint = array.getString(3);
        boolean visible = array.getBoolean(0, true);
        int titleAppearance = array.getResourceId(7, R.style.AppTheme_TextAppearance_Widget_CellView_Title);
        int countAppearance = array.getResourceId(2, R.style.AppTheme_TextAppearance_Widget_CellView_Count);
        int hintAppearance = array.getResourceId(4, R.style.AppTheme_TextAppearance_Widget_CellView_Hint);
        // Recycled before any child is created, because every value needed later has already been
        // copied into locals.
        array.recycle();
        if (icon != -1) {
            addIcon(icon);
        }
        addTitle(title, titleAppearance);
        addCount(count, countAppearance);
        addHint(hint, hintAppearance);
        // The arrow is added last, yet the hint's LEFT_OF rule still resolves, because
        // RelativeLayout orders its layout by dependencies rather than by child order.
        addArrow(visible);
    }

    private void addArrow(boolean visible) {
        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setLayoutParams(layoutParams);
        imageView.setId(R.id.cellViewArrowId);
        imageView.setImageResource(R.mipmap.ic_arrow);
        // INVISIBLE rather than GONE keeps the arrow's space, so the hint stays the same distance
        // from the right edge whether or not the arrow shows.
        imageView.setVisibility(visible ? VISIBLE : INVISIBLE);
        addView(imageView);
    }

    private void addHint(String hint, int style) {
        hintView = createTextView(hint, style);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.cellViewArrowId);
        layoutParams.rightMargin = DensityUtils.dpToPx(10.0f);
        hintView.setLayoutParams(layoutParams);
        hintView.setId(R.id.cellViewHintId);
        addView(hintView);
    }

    private void addCount(String count, @StyleRes int style) {
        countView = createTextView(count, style);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.cellViewTitleId);
        countView.setLayoutParams(layoutParams);
        countView.setId(R.id.cellViewCountId);
        addView(countView);
    }

    private void addTitle(String title, @StyleRes int style) {
        titleView = createTextView(title, style);
        titleView.setId(R.id.cellViewTitleId);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // When no icon was added, no child carries this id, so RelativeLayout ignores the rule and
        // the title starts at the left edge.
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.cellViewIconId);
        titleView.setLayoutParams(layoutParams);
        addView(titleView);
    }

    private TextView createTextView(String count, @StyleRes int style) {
        TextView textView = new TextView(getContext());
        textView.setText(count);
        // The overload that takes a Context is deprecated from API 23; both branches apply the
        // same style resource.
        if (Build.VERSION.SDK_INT >= 23)
            textView.setTextAppearance(style);
        else
            textView.setTextAppearance(getContext(), style);
        return textView;
    }

    private void addIcon(@DrawableRes int icon) {
        iconView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.rightMargin = DensityUtils.dpToPx(15.0f);
        iconView.setLayoutParams(layoutParams);
        iconView.setId(R.id.cellViewIconId);
        iconView.setImageResource(icon);
        addView(iconView);
    }

    /**
     * The constructor always creates countView, hintView and titleView, so these setters work at
     * any time after construction.
     */
    public void setCount(String message) {
        countView.setText(message);
    }

    public void setHint(String message) {
        hintView.setText(message);
    }

    public void setTitle(String message) {
        titleView.setText(message);
    }

}
