/*
 * Base for ranking lists. Each row inflates item_area_pk_ranking_list and shows a rank made from
 * its position, then a name and a number that subclasses derive from the model through name and
 * number. The list passed to the constructor is kept as is and may be null, which shows no rows.
 */
package com.welterex.work.ui.view.adapter.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welterex.work.R;

import java.util.List;

/**
 * Rows of a ranking page (item_area_pk_ranking_list): the rank, computed from the position and
 * padded to two digits, then the row's name and number, which each ranking gives from its model.
 */
public abstract class RankingRowAdapter<T> extends RecyclerView.Adapter<RankingRowAdapter.ViewHolder> {

    protected final Context context;
    private final List<T> models;

    protected RankingRowAdapter(Context context, List<T> models) {
        this.context = context;
        this.models = models;
    }

    protected abstract String name(T model);

    protected abstract String number(T model);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_area_pk_ranking_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T model = models.get(position);
        // Only ranks below 10 get a leading zero: position 0 shows 01, position 8 shows 09,
        // position 9 shows 10 and position 99 shows 100.
        holder.rankText.setText(position < 9 ? "0" + (position + 1) : "" + (position + 1));
        holder.nameText.setText(name(model));
        holder.numberText.setText(number(model));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return models == null ? 0 : models.size();
    }

    /**
     * Finds the three text views once per inflated row, so each bind only sets their text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView rankText;
        private final TextView nameText;
        private final TextView numberText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
            numberText = itemView.findViewById(R.id.tvNumber);
            rankText = itemView.findViewById(R.id.tvRankingListNum);
        }
    }
}
