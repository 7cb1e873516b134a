/*
 * Shows the history of a house's key movements, one row per HouseKeyModel. The holder is built
 * from the root view and the binding is attached afterwards through setBinding, so createHolder
 * must call setBinding before the holder is used. bindHolder sets every text directly and takes
 * its Context from the row's own root view instead of caching one.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.HouseKeyItemBinding;
import com.welterex.work.data.model.HouseKeyModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * 房源钥匙列表Adapter
 */

public class HouseKeyAdapter extends BaseListAdapter {

    public static class HouseKeyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until setBinding is called; createHolder sets it right after construction.
         */
        HouseKeyItemBinding binding;

        public HouseKeyViewHolder(View itemView) {
            super(itemView);
        }

        public HouseKeyItemBinding getBinding() {
            return binding;
        }

        public void setBinding(HouseKeyItemBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HouseKeyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HouseKeyViewHolder createHolder(ViewGroup parent, int viewType) {

        HouseKeyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_house_key, parent, false);
        HouseKeyViewHolder houseKeyViewHolder = new HouseKeyViewHolder(binding.getRoot());
        houseKeyViewHolder.setBinding(binding);
        return houseKeyViewHolder;
    }

    public void bindHolder(HouseKeyViewHolder holder, int position) {
        HouseKeyItemBinding binding = holder.getBinding();
        Context context = binding.getRoot().getContext();
        HouseKeyModel model = (HouseKeyModel) this.items.get(position);
        // A record counts as a key brought in only when getStates() exactly matches the
        // house_key_get_into string. Any other value, including null, shows the house_key_out
        // label.
        boolean isGetInto = context.getString(R.string.house_key_get_into)
                .equals(model.getStates());
        binding.keyTrends.setText(context.getString(isGetInto ? R.string.house_key_in : R.string.house_key_out));
        binding.storeName.setText(model.getPlace());
        // The remaining rows are a label resource plus a model value, joined by plain string
        // concatenation.
        binding.remarks.setText(context.getString(R.string.house_key_remarks_label) + model.getRemarks());
        // The state text leads the employee line, followed by the house_key_employee string and
        // the employee name.
        binding.employeeName.setText(model.getStates() + context.getString(R.string.house_key_employee) + model.getEname());
        binding.date.setText(context.getString(R.string.house_key_time_label) + model.getCreate_date());
        binding.executePendingBindings();
    }
}
