/*
 * Shows a tree as a flat list of visible nodes, indenting each row by its level and expanding or
 * collapsing a node when its row or arrow icon is tapped. setElements supplies two lists: every
 * node, and the nodes currently shown. toggleExpand edits the visible list in place, either
 * inserting a node's direct children from the full list or removing its shown descendants, and
 * then refreshes all rows. Tapping the text instead reports the node's id value and text to an
 * optional listener.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.binding.TreeListItemBinding;
import com.welterex.work.data.model.ElementModel;
import com.welterex.work.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class TreeListNoHeaderAdapter extends RecyclerView.Adapter {

    /**
     * The per-level indent in pixels, computed once from 15dp when the adapter is created.
     */
    private int indentWidth = DensityUtils.dpToPx(15.0F);
    private OnTreeItemClickListener listener;
    private List<ElementModel> allElements;
    private List<ElementModel> visibleElements;


    public interface OnTreeItemClickListener {
        void onItemClick(String id, String jobName);
    }

    public void setOnItemClickListener(OnTreeItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the list is laid out, because getItemCount reads the visible list
     * without a null check. Both lists are kept as given, so later taps change the caller's
     * visible list.
     */
    public void setElements(List<ElementModel> allElements, List<ElementModel> visibleElements) {
        this.allElements = allElements;
        this.visibleElements = visibleElements;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((TreeItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return getVisibleElements().size();
    }

    public TreeItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        TreeListItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_job_list, parent, false);
        return new TreeItemViewHolder(itemBinding);
    }

    public void bindItemView(TreeItemViewHolder viewHolder, final int position) {
        TreeListItemBinding binding = viewHolder.getBinding();
        final ElementModel visibleElement = getVisibleElements().get(position);
        int spaceLevel = visibleElement.getLevel();
        LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) binding.ivTreeListItemIcon.getLayoutParams();
        // The margin grows by one indent per level, starting at one: 15dp at level 0 and 45dp at
        // level 2.
        iconLayoutParams.leftMargin = (spaceLevel + 1) * indentWidth;// 缩进
        binding.tvTreeListItemContent.setText(visibleElement.getContentText());// 数据

        // 设置Icon
        if (visibleElement.isHasChildren() && !visibleElement.isExpanded()) {// 有孩子，没有展开状态
            binding.ivTreeListItemIcon.setImageResource(R.mipmap.ic_right);
            binding.ivTreeListItemIcon.setVisibility(View.VISIBLE);
        } else if (visibleElement.isHasChildren() && visibleElement.isExpanded()) {// 有孩子，有展开状态
            binding.ivTreeListItemIcon.setImageResource(R.mipmap.ic_down);
            binding.ivTreeListItemIcon.setVisibility(View.VISIBLE);
        } else if (!visibleElement.isHasChildren()) {// 没有孩子
            // INVISIBLE keeps the icon's space, so a leaf's text lines up with the text of nodes
            // that show an arrow.
            binding.ivTreeListItemIcon.setVisibility(View.INVISIBLE);
        }
        binding.ivTreeListItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions captured at bind time stay valid because every expand or collapse
                // calls notifyDataSetChanged, which rebinds all rows with fresh positions.
                toggleExpand(position);
            }
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpand(position);
            }
        });
        // The text has its own click handler, so tapping the text reports the node to the listener
        // without toggling; taps elsewhere on the row go to the root and toggle.
        binding.tvTreeListItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getVisibleElements().get(position).getIdValue(), getVisibleElements().get(position).getContentText());
                }
            }
        });
    }

    class TreeItemViewHolder extends RecyclerView.ViewHolder {
        private TreeListItemBinding binding;

        public TreeItemViewHolder(TreeListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public TreeListItemBinding getBinding() {
            return binding;
        }

    }

    private List<ElementModel> getVisibleElements() {
        return visibleElements;
    }

    private List<ElementModel> getAllElements() {
        return allElements;
    }

    /**
     * Flips the expanded state of the node at this visible position and reshapes the visible list
     * to match. The full list is only read, never changed, apart from the expanded flags.
     */
    private void toggleExpand(int position) {
        ElementModel parent = getVisibleElements().get(position);
        List<ElementModel> visibleList = getVisibleElements();// 获得当前的可见的元素
        List<ElementModel> totalList = getAllElements();// 获得所有的集合元素
        // 实现当前点击的元素的展开和折叠
        if (!parent.isHasChildren()) {// 没有孩子
            // A leaf has nothing to show or hide.
            return;// 没有孩子，直接返回，不做任何操作
        }
        if (parent.isExpanded()) {// 如果是展开的
            // 将此元素设置为收缩
            parent.setExpanded(false);// 收缩它的子节点
            // 收缩多个子节点
            ArrayList<ElementModel> tempChildren = new ArrayList<>();
            // Collapsing walks forward from the next row for as long as the levels are deeper than
            // the parent's, so all shown descendants at any depth are removed. For example, a
            // level 1 parent followed by levels 2, 3, 2 and 1 loses the first three of those rows.
            for (int i = position + 1; i < visibleList.size(); i++) {
                if (parent.getLevel() < visibleList.get(i).getLevel()) {// 表示遍历到孩子了
                    tempChildren.add(visibleList.get(i));// 将子集放入集合
                } else {// 结束
                    break;
                }
            }
            visibleList.removeAll(tempChildren);// 从可见集合中删掉这些子节点
            notifyDataSetChanged();// 更新界面
        } else {// 如果没有展开
            parent.setExpanded(true);// 修改状态
            // Children are inserted right after the parent, in the order they appear in the full
            // list; each starts collapsed, so one tap opens only one level.
            int insertPosition = 1;// 插入的位置
            for (ElementModel element : totalList) {
                // Only nodes whose parent id matches this node's id are inserted, so grandchildren
                // stay hidden until their own parent is expanded.
                if (element.getParentId() == parent.getId()) {//  判断是否为它的子节点
                    element.setExpanded(false);// 子节点默认收起
                    visibleList.add(position + insertPosition, element);// 在当前位置插入它的子类
                    insertPosition++;
                }
            }
            notifyDataSetChanged();// 数据更新
        }
    }
}
