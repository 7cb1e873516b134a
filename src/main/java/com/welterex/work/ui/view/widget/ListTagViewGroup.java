/*
 * Lays out a fixed number of tag labels in a row, each inflated from a data-binding layout when
 * the view is built. The attributes give the tag count, an alignment mode and an array resource
 * that is handed to each binding. setDataList then fills the tags in order from a list of strings
 * and hides the unused ones. It relies on tagViews holding the bindings in the same order as the
 * child views.
 */
package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.binding.TagTextBinding;
import com.welterex.work.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ListTagViewGroup extends LinearLayout {

    private int tagCount;
    private int tagAlignment;
    private int tagArrayResId;
    private List<TagTextBinding> tagViews = new ArrayList<>();

    public ListTagViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ListTagViewGroup);
        tagCount = array.getInteger(1, 0);
        tagAlignment = array.getInt(2, -1);
        tagArrayResId = array.getResourceId(0, R.array.house_tag_array);
        array.recycle();
        initTags(context);
    }

    public ListTagViewGroup(Context context) {
        this(context, null);
    }

    public ListTagViewGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initTags(Context context) {
        setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Alignment 1 puts a 10 dp gap to the right of each tag except the last; alignment 2 puts
        // it to the left of each tag except the first; any other value adds no gaps. With three
        // tags in mode 1, tags 0 and 1 get the margin.
        if (tagAlignment == 1) {
            layoutParams.rightMargin = DensityUtils.dpToPx(10.0f);
        } else if (tagAlignment == 2) {
            layoutParams.leftMargin = DensityUtils.dpToPx(10.0f);
        }
        for (int i = 0; i < tagCount; ++i) {
            TextView view = (TextView) createTagView(context);
            // Tags that skip these params keep the ones set while inflating, because inflate
            // received this view as the parent.
            if (tagAlignment == 1 && i != tagCount - 1) {
                view.setLayoutParams(layoutParams);
            } else if (tagAlignment == 2 && i != 0) {
                view.setLayoutParams(layoutParams);
            }
            addView(view);
        }
    }

    private View createTagView(Context context) {
        TagTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_house_list_tag, this, false);
        binding.setColorIndex(tagArrayResId);
        tagViews.add(binding);
        return binding.getRoot();
    }

    public void setDataList(List<String> list) {
        // A null list throws here. Entries beyond tagCount are ignored, and tags beyond the list's
        // size are set to GONE.
        int size = list.size();
        for (int i = 0; i < tagCount; ++i) {
            TagTextBinding binding = tagViews.get(i);
            if (i < size) {
                binding.setText(list.get(i));
                binding.getRoot().setVisibility(VISIBLE);
            } else {
                binding.getRoot().setVisibility(GONE);
            }
        }
    }

}
