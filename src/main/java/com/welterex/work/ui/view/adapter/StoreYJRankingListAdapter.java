/*
 * Lists store ranking entries, each row bound to its model and to a two-digit rank label built
 * from its position. Rows are inflated from item_store_yj_ranking_list and bound immediately with
 * executePendingBindings.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.StoreRankingItemBinding;
import com.welterex.work.data.model.StoreYJRankingListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class StoreYJRankingListAdapter extends BaseListAdapter<StoreYJRankingListModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((StoreYJRankingListViewHolder) holder, position);
    }

    public StoreYJRankingListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        StoreRankingItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_store_yj_ranking_list, parent, false);
        return new StoreYJRankingListViewHolder(itemBinding);
    }

    public void bindItemView(StoreYJRankingListViewHolder holder, int position) {
        StoreRankingItemBinding binding = holder.getBinding();
        binding.setRanking(items.get(position));
        // Ranks are one-based, so the row at position 0 shows rank 1.
        int subtitle = position + 1;
        // Ranks below 10 get a leading zero: position 0 shows "01", position 8 shows "09",
        // position 9 shows "10", and position 120 shows "121".
        String storeYJSubtitle = subtitle < 10 ? String.valueOf("0" + subtitle) : String.valueOf(subtitle);
        binding.setSubtitle(storeYJSubtitle);
        binding.executePendingBindings();
    }

    /**
     * Holds the row binding so it can be reused across rebinds.
     */
    public class StoreYJRankingListViewHolder extends RecyclerView.ViewHolder {

        private StoreRankingItemBinding binding;

        public StoreYJRankingListViewHolder(StoreRankingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public StoreRankingItemBinding getBinding() {
            return binding;
        }

    }
}
