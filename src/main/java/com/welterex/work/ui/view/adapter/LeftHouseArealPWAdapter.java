package com.welterex.work.ui.view.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.PlaceTableModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.DensityUtils;

/**
 * The districts of the area filter: one is picked at a time, and the pick goes to the item click
 * listener, which fills the right list with its sub-areas.
 */
public class LeftHouseArealPWAdapter extends BaseListAdapter<PlaceTableModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaceHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PlaceTableModel place = items.get(position);
        ((PlaceHolder) holder).bind(place);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (PlaceTableModel item : items) {
                    item.setCheck(item == place);
                }
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(place);
                }
            }
        });
    }

    /** A row of the area filter: the place's name, coloured when it is checked. */
    static class PlaceHolder extends RecyclerView.ViewHolder {

        PlaceHolder(ViewGroup parent) {
            super(new TextView(parent.getContext()));
            int padding = DensityUtils.dpToPx(12);
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(PlaceTableModel place) {
            TextView text = (TextView) itemView;
            text.setText(place.getName());
            text.setTextColor(ContextCompat.getColor(text.getContext(), place.isCheck() ? R.color.colorPrimary : R.color.black));
        }
    }
}
