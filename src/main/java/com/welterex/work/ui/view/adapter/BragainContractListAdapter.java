/*
 * Supplies ranking-style rows to a RecyclerView. getItemViewType returns a layout resource id for
 * every position, and onCreateViewHolder passes that viewType straight to the inflater. The holder
 * looks up the row's image and text views once by id when it is built.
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
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.CircleImageView;

public class BragainContractListAdapter extends BaseListAdapter{
    private Context context;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindContractItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createContractViewHolder(parent, viewType);
    }


    public ViewHolder createContractViewHolder(@NonNull ViewGroup parent,
                                             int viewType) {
        context = parent.getContext();
        // viewType here is a layout resource id. Inflating with attachToRoot false leaves
        // attaching the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }


    public void bindContractItem(@NonNull ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Every position reports the same layout, so all holders are interchangeable when recycled.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.item_emp_yj_rangking_list;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView numText;
        private CircleImageView headImage;
        private TextView moneyLabelText;
        private TextView dataText;
        private TextView nameText;
        private TextView orgText;

        /**
         * Views are found once per holder, so later code can use these fields instead of searching
         * the view tree again.
         */
        public ViewHolder(View view) {
            super(view);
            headImage = view.findViewById(R.id.imgRankingListHead);
            moneyLabelText = view.findViewById(R.id.tvRankingListMoneyLabel);
            nameText = view.findViewById(R.id.tvRankingListName);
            dataText = view.findViewById(R.id.tvRankingListData);
            orgText = view.findViewById(R.id.tvRankingListOrg);
            numText = view.findViewById(R.id.tvRankingListNum);
        }
    }
}
