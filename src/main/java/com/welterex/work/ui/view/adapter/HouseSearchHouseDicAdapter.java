package com.welterex.work.ui.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welterex.work.data.model.HouseDicModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Estate (house dictionary) search results: one row per estate name; a tap hands the model to the
 * listener.
 */
public class HouseSearchHouseDicAdapter extends RecyclerView.Adapter<HouseSearchHouseDicAdapter.ViewHolder> {

    private final List<HouseDicModel> dics = new ArrayList<>();
    private HouseDicItemClickListener listener;

    public HouseSearchHouseDicAdapter(List<HouseDicModel> dics) {
        updateData(dics);
    }

    public void setOnItemClickListener(HouseDicItemClickListener listener) {
        this.listener = listener;
    }

    /** Replaces the rows with the latest search result; null empties the list. */
    public void updateData(List<HouseDicModel> dics) {
        this.dics.clear();
        if (dics != null) {
            this.dics.addAll(dics);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HouseDicModel model = dics.get(position);
        holder.textView.setText(model.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dics.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(android.R.id.text1);
        }
    }

    public interface HouseDicItemClickListener {
        void onItemClick(View view, HouseDicModel houseDicModel);
    }
}
