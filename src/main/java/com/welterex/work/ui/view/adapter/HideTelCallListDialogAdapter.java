/*
 * Shows phone entries in a call dialog. Each row displays the name and tel2 of a HouseTelModel,
 * and tapping the call icon passes that model to the listener registered through
 * setOnHideTelCallItemClickListener. The items come from the constructor and the listener from its
 * setter, and bindHolder reads both.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.CallItemBinding;
import com.welterex.work.data.model.HouseTelModel;

import java.util.List;

public class HideTelCallListDialogAdapter extends RecyclerView.Adapter {

    /**
     * Holds the list passed to the constructor as it is, so getItemCount and bindHolder see later
     * changes to it; a null list throws on the first size call.
     */
    private List<HouseTelModel> items;
    private OnHideTelCallItemClickListener listener;

    // 点击拨号按钮时的回调
    public interface OnHideTelCallItemClickListener {
        void onItemClick(HouseTelModel houseTelModel);
    }

    public class HideTelCallListViewDialogHolder extends RecyclerView.ViewHolder {
        private CallItemBinding binding;

        public HideTelCallListViewDialogHolder(CallItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CallItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HideTelCallListDialogAdapter(List<HouseTelModel> items) {
        this.items = items;
    }

    /**
     * Must be called before rows are bound, because bindHolder attaches the call handler only when
     * a listener is already set; rows bound earlier get no handler until they are bound again.
     */
    public void setOnHideTelCallItemClickListener(OnHideTelCallItemClickListener listener) {
        this.listener = listener;
    }

    public HideTelCallListViewDialogHolder createHolder(ViewGroup parent, int viewType) {
        // create a new view
        CallItemBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_hide_tel_dialog_list,
                parent,
                false);
        return new HideTelCallListViewDialogHolder(viewDataBinding);
    }


    // 替换view的内容
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HideTelCallListViewDialogHolder) holder, position);
    }

    public void bindHolder(HideTelCallListViewDialogHolder holder, int position) {
        CallItemBinding itemDataBinding = holder.getBinding();
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final HouseTelModel model = items.get(position);
        // The row text joins the name and tel2 with a hyphen; for example, Wang and 138 give
        // Wang-138.
        itemDataBinding.tvTel.setText(model.getName() + "-" + model.getTel2());

        if (listener != null) {
            itemDataBinding.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 通过接口回调此条数据
                    listener.onItemClick(model);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
