package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.SeeHouseRankingModel;

import java.util.List;

/**
 * Viewings ranking rows: store and employee, then the number of viewings. The rank text is computed from the position, padded to two digits.
 */
public class SeeHouseRankingAdpter extends RecyclerView.Adapter<SeeHouseRankingAdpter.ViewHolder> {

    private Context context;
    private List<SeeHouseRankingModel> models;

    public SeeHouseRankingAdpter(Context context, List<SeeHouseRankingModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_area_pk_ranking_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SeeHouseRankingModel model = models.get(position);
        holder.rankText.setText(position < 9 ? "0" + (position + 1) : "" + (position + 1));
        holder.nameText.setText(model.getOrg_name() + " " + model.getUser_name());
        holder.numberText.setText(model.getNum());
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView rankText;
        private TextView nameText;
        private TextView numberText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
            numberText = itemView.findViewById(R.id.tvNumber);
            rankText = itemView.findViewById(R.id.tvRankingListNum);
        }
    }
}
