/*
 * Shows a tree of ElementModel rows as a flat, indented list that supports expanding and
 * collapsing, and feeds a PinnedHeaderListView with its header rows. The constructor flattens the
 * whole tree depth-first into visibleElements, the list every getView and header call indexes
 * into. Taps on a row or its arrow call toggleExpand, which inserts or removes rows in
 * visibleElements and then refreshes the list. The same position-based lookups decide which row is
 * pinned and where its header sits. Taps on the pinned header are routed back to the child view
 * under the touch point.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.binding.TreeListItemBinding;
import com.welterex.work.data.model.ElementModel;
import com.welterex.work.ui.view.widget.PinnedHeaderListView;
import com.welterex.work.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ElementTreeAdapter extends BaseAdapter implements
        PinnedHeaderListView.TouchClickHandler,
        PinnedHeaderListView.PinnedHeaderAdapter{

    /**
     * Rows currently shown, in display order: each parent comes before its descendants. Positions
     * passed in by the list view are indexes into this list.
     */
    private List<ElementModel> visibleElements = new ArrayList<ElementModel>();

    /**
     * Every node of the tree, in whatever order the caller supplied. Children are found by
     * matching parentId, and they appear in this list's order.
     */
    private List<ElementModel> allElements;

    /**
     * Horizontal step per tree level, in pixels, converted from 15dp.
     */
    private int indent;

    private OnElementClickListener listener;

    /**
     * Each level-1 element is followed at once by its entire subtree, because expandChildren
     * appends recursively. The whole tree starts out visible. The models' expanded flags are left
     * as supplied, so the arrow icons show whatever those flags already hold.
     */
    public ElementTreeAdapter(List<ElementModel> level1Elements,List<ElementModel> models){
        this.allElements = models;
        indent = DensityUtils.dpToPx(15.0F);
        for(ElementModel model:level1Elements) {
            visibleElements.add(model);
            expandChildren(model);
        }
    }

    @Override
    public int getCount() {
        return visibleElements.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final TreeListItemBinding  binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_tree_list, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        }

        else {
            binding = (TreeListItemBinding) convertView.getTag();
            view = convertView;
        }

        final ElementModel model = visibleElements.get(position);
        int level1 = model.getLevel();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.ivTreeListItemIcon.getLayoutParams();
        // Depth sets the icon's left margin: level 0 gives indent, level 2 gives three times
        // indent. A 15px step would give 15 and 45 pixels.
        lp.leftMargin = indent *(level1 + 1);

        binding.tvTreeListItemContent.setText(model.getContentText());

        if(model.isHasChildren() && !model.isExpanded()){
            binding.ivTreeListItemIcon.setImageResource(R.mipmap.ic_right);
            binding.ivTreeListItemIcon.setVisibility(View.VISIBLE);
        }else if(model.isHasChildren() && model.isExpanded()){
            binding.ivTreeListItemIcon.setImageResource(R.mipmap.ic_down);
            binding.ivTreeListItemIcon.setVisibility(View.VISIBLE);
        }else if(!model.isHasChildren()){
            // Leaf rows use INVISIBLE rather than GONE, so the icon still takes up space and leaf
            // text lines up with its siblings' text.
            binding.ivTreeListItemIcon.setVisibility(View.INVISIBLE);
        }

        //点击前头图标
        binding.ivTreeListItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpand(position);
            }
        });

        //点击整行
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.isHasChildren()) {
                    toggleExpand(position);
                } else if (listener != null) {
                    listener.onElementClick(v, model.getIdValue(), model.getContentText());
                }
            }
        });

        //点击文本框
        binding.tvTreeListItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onElementClick(v, model.getIdValue(), model.getContentText());
                }
            }
        });
        return view;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        ElementModel model = visibleElements.get(position);
        if (model.getParentId() == -1 && !model.isExpanded()) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    @Override
    public boolean isPinnedHeader(int position) {
        ElementModel model = visibleElements.get(position);
        boolean hasChildren = model.isHasChildren();
        boolean expanded = model.isExpanded();

        if (model.getParentId() == -1 || (hasChildren && expanded)) {
            return true;
        }
        return false;
    }

    @Override
    public int getHeaderPosition(int position) {

        ElementModel model = visibleElements.get(position);
        if (model.getParentId() == -1 || (model.isHasChildren() && model.isExpanded())) {
            return position;
        }

        return visibleElements.indexOf(findElementById(model.getParentId()));
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        View view;
        final TreeListItemBinding  binding;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_tree_list, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        }

        else {
            binding = (TreeListItemBinding) convertView.getTag();
            view = convertView;
        }

        final ElementModel model = visibleElements.get(position);
        int level = model.getLevel();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.ivTreeListItemIcon.getLayoutParams();
        lp.leftMargin = indent *(level + 1);

        binding.tvTreeListItemContent.setText(model.getContentText());

        if(model.isHasChildren() && !model.isExpanded()){
            binding.ivTreeListItemIcon.setImageResource(R.mipmap.ic_right);
            binding.ivTreeListItemIcon.setVisibility(View.VISIBLE);
        }else if(model.isHasChildren() && model.isExpanded()){
            binding.ivTreeListItemIcon.setImageResource(R.mipmap.ic_down);
            binding.ivTreeListItemIcon.setVisibility(View.VISIBLE);
        }else if(!model.isHasChildren()){
            binding.ivTreeListItemIcon.setVisibility(View.INVISIBLE);
        }

        binding.ivTreeListItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpand(position);
            }
        });

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.isHasChildren()) {
                    toggleExpand(position);
                } else if (listener != null) {
                    listener.onElementClick(v, model.getIdValue(), model.getContentText());
                }
            }
        });

        binding.tvTreeListItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onElementClick(v, model.getIdValue(), model.getContentText());
                }
            }
        });

        return view;
    }

    private List<ElementModel> getVisibleElements() {
        return visibleElements;
    }

    private List<ElementModel> getAllElements() {
        return allElements;
    }

    /**
     * Collapsing removes the entire visible subtree below the row. Expanding inserts only the
     * direct children, all collapsed, right after the row in allElements order. The local lists
     * are the same objects as the fields.
     */
    private void toggleExpand(int position) {
        ElementModel model = visibleElements.get(position);
        List<ElementModel> visibleElements = getVisibleElements();
        List<ElementModel> allElements = getAllElements();

        if (!model.isHasChildren()) {
            return;
        }

        boolean expanded = model.isExpanded();
        if (expanded) {
            model.setExpanded(false);
            int level = model.getLevel();
            // Scans forward while rows are deeper than this one. For rows A(0) B(1) C(2) D(1)
            // E(0), collapsing A deletes B, C and D and stops at E.
            int nextPosition = position + 1;
            List<ElementModel> itemsToDelete = new ArrayList<ElementModel>();
            while (nextPosition < visibleElements.size()) {
                ElementModel next = visibleElements.get(nextPosition);
                if (level < next.getLevel()) {
                    itemsToDelete.add(next);
                } else {
                    break;
                }
                nextPosition++;
            }

            visibleElements.removeAll(itemsToDelete);
            notifyDataSetChanged();
        } else {
            model.setExpanded(true);
            int id = model.getId();
            int nextPosition = position + 1;
            for (ElementModel item : allElements) {
                if (item.getParentId() == id) {
                    // Each revealed child starts collapsed, so a later tap expands it one level.
                    // Flags of deeper descendants removed by an earlier collapse are not reset
                    // here.
                    item.setExpanded(false);
                    visibleElements.add(nextPosition, item);
                    nextPosition++;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Searches visible rows only. Returns null when no visible element has the id.
     */
    private ElementModel findElementById(int id) {
        for (ElementModel element : getVisibleElements()) {
            if (element.getId() == id) {
                return element;
            }
        }

        return null;
    }

    /**
     * 把所有子项加到可见的列表中
     */
    public void expandChildren(ElementModel parent) {

        for(ElementModel model:allElements){
            if(model.getParentId() == parent.getId()){
                visibleElements.add(model);
                if(model.isHasChildren()){
                    expandChildren(model);
                }
            }
        }
        Log.i("JobListAdapter","openElementModels结束"+visibleElements.size());
    }

    public void setListener(OnElementClickListener listener) {
        this.listener = listener;
    }

    public interface OnElementClickListener {
        public void onElementClick(View view, String idValue, String contentText);
    }


    @Override
    public void onHeaderTouchClick(View view, float x, float y) {
        LinearLayout layout = (LinearLayout) view;
        int count = layout.getChildCount();
        float left, right;
        float top, bottom;
        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);
            left = child.getX();
            top = child.getY();
            right = child.getMeasuredWidth() + left;
            bottom = child.getMeasuredHeight() + top;
            if (left < x && x < right && top < y && y < bottom) {
                child.performClick();
                return;
            }
        }

        layout.performClick();
    }

    @Override
    public PinnedHeaderListView.TouchClickHandler getTouchClickHandler() {
        return this;
    }

    @Override
    public int getSectionPosition(int position) {
        return position;
    }

}
