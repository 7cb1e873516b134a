/*
 * Shows area ranking rows through data binding, taking AreaYJRankingListModel entries from the
 * items list inherited from BaseListAdapter. createItemViewHolder inflates
 * item_area_yj_ranking_list into an AreaRankingItemBinding. bindViewHolder then sets the model
 * plus a rank label built from the row position.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.AreaRankingItemBinding;
import com.welterex.work.data.model.AreaYJRankingListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class AreaYJRankingListAdapter extends BaseListAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder only producing AreaYJRankingListViewHolder.
        bindViewHolder((AreaYJRankingListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AreaYJRankingListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        AreaRankingItemBinding binding = (AreaRankingItemBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_area_yj_ranking_list,
                parent,
                false
        );
        AreaYJRankingListViewHolder viewHolder = new AreaYJRankingListViewHolder(binding);
        return viewHolder;
    }

    public void bindViewHolder(AreaYJRankingListViewHolder holder, int position) {
        AreaRankingItemBinding binding = holder.getBinding();
        binding.setModel((AreaYJRankingListModel) items.get(position));
        // The rank is one-based and formatted by the ranking_list_number string resource, so
        // position 0 is passed as 1 and position 9 as 10.
        binding.setRank(binding.getRoot().getContext().getString(R.string.ranking_list_number, position + 1));
        // Applies both variables immediately, so a recycled row never shows the previous model's
        // rank.
        binding.executePendingBindings();
    }

    public class AreaYJRankingListViewHolder extends RecyclerView.ViewHolder {

        private AreaRankingItemBinding binding;

        public AreaYJRankingListViewHolder(AreaRankingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public AreaRankingItemBinding getBinding() {
            return binding;
        }
    }
}
