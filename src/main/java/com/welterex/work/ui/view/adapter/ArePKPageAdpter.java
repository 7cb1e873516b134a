/*
 * Shows an area ranking list from a list of AreaYJRankingListModel passed in at construction. Rows
 * are inflated from item_area_pk_ranking_list, and their views are found with plain findViewById
 * lookups. bindViewHolder fills, for each position, a padded rank, a code-and-name label and a
 * total.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.AreaYJRankingListModel;

import java.util.List;

public class ArePKPageAdpter extends RecyclerView.Adapter {

    /**
     * Used only to obtain the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Held by reference; getItemCount reads its size, so it must not be null.
     */
    private List<AreaYJRankingListModel> models;

    public ArePKPageAdpter(Context context, List<AreaYJRankingListModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public ViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(
                LayoutInflater.from(context)
                        .inflate(
                                R.layout.item_area_pk_ranking_list,
                                viewGroup,
                                false
                        )
        );
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        // Pads ranks below 10 with a leading zero: position 0 shows "01", position 8 shows "09",
        // and position 9 shows "10".
        if (position < 9) {
            holder.rankText.setText("0" + (position + 1));
        } else {
            holder.rankText.setText("" + (position + 1));
        }
        // Joins the org code and the org name with a hyphen; for example, code A1 and name North
        // give "A1-North".
        holder.nameText.setText(models.get(position).getOrg_code() + "-" + models.get(position).getOrg_name());
        // The total is shown with a fixed unit suffix appended.
        holder.numberText.setText(models.get(position).getTotal_moneys() + "套");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView rankText;
        private TextView nameText;
        private TextView numberText;
        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding a row does no lookups.
            nameText = itemView.findViewById(R.id.tvName);
            numberText = itemView.findViewById(R.id.tvNumber);
            rankText = itemView.findViewById(R.id.tvRankingListNum);
        }
    }
}
