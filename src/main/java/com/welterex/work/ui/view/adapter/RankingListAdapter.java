/*
 * Splits a ranking into two row kinds by position. Position 0 gets the item_ranking_head layout
 * and is filled by bindSummaryItem; every later position gets item_ranking_list and is filled by
 * bindDetailItem. Both bindings travel in one holder type, and onBindViewHolder picks the branch
 * from the binding's class. An empty list shows nothing, and a one-item list shows only the
 * header.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.HeadInfoBinding;
import com.welterex.work.binding.RankingListItemBinding;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * A ranking: the first row (the leader) is a summary header, every later row a detail row.
 * Subclasses fill each kind of row from their model.
 */
public abstract class RankingListAdapter<T> extends BaseListAdapter<T> {
    private static final int TYPE_SUMMARY = 0;
    private static final int TYPE_DETAIL = 1;

    protected abstract void bindDetailItem(T model, RankingListItemBinding rankingBinding);

    protected abstract void bindSummaryItem(T model, HeadInfoBinding headBinding);

    @Override
    public int getItemViewType(int position) {
        // The view type depends on position alone, so RecyclerView only ever hands a summary
        // holder to position 0.
        return position == 0 ? TYPE_SUMMARY : TYPE_DETAIL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SUMMARY) {
            HeadInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_ranking_head, parent, false);
            return new BindingHolder(binding.getRoot(), binding);
        }
        RankingListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_ranking_list, parent, false);
        return new BindingHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder's binding class. This always agrees with getItemViewType,
        // because each view type creates its own kind of binding.
        Object binding = ((BindingHolder) holder).binding;
        if (binding instanceof HeadInfoBinding) {
            HeadInfoBinding head = (HeadInfoBinding) binding;
            bindSummaryItem(items.get(position), head);
            head.executePendingBindings();
        } else {
            RankingListItemBinding row = (RankingListItemBinding) binding;
            bindDetailItem(items.get(position), row);
            // Only the first detail row, position 1, shows rankingHeadLayout. With rows 0 to 3, it
            // is visible on row 1 and gone on rows 2 and 3. Setting it on every bind clears it on
            // recycled holders.
            row.rankingHeadLayout.setVisibility(position == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
            row.executePendingBindings();
        }
    }

    /**
     * Stores the binding as Object so one holder type serves both layouts.
     */
    static class BindingHolder extends RecyclerView.ViewHolder {
        final Object binding;

        BindingHolder(android.view.View root, Object binding) {
            super(root);
            this.binding = binding;
        }
    }
}
