/*
 * Lists places as checkable rows, reusing the view holder from LeftHouseArealPWAdapter. A tap
 * flips the check flag in the model itself. getItems exposes the same list, so a caller can read
 * which places are checked.
 */
package com.welterex.work.ui.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.data.model.PlaceTableModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

import java.util.List;

/**
 * The sub-areas of the picked district: each tap checks or unchecks one; the popup reads the
 * checked ones on confirm.
 */
public class RightHouseArealPWAdapter extends BaseListAdapter<PlaceTableModel> {

    /**
     * Returns the adapter's own list rather than a copy, so flags changed by taps are visible
     * through it.
     */
    public List<PlaceTableModel> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeftHouseArealPWAdapter.PlaceHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PlaceTableModel place = items.get(position);
        ((LeftHouseArealPWAdapter.PlaceHolder) holder).bind(place);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                place.setCheck(!place.isCheck());
                // Rebinds every row, not just this one, so the flipped flag is shown.
                notifyDataSetChanged();
            }
        });
    }
}
