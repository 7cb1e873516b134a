/*
 * Binds the rows of a RecyclerView list of new-house report models. Each row shows its model
 * through data binding, plus a six-step indicator set from the model's flow id. onCreateViewHolder
 * inflates the row layout and wraps its binding in a holder. onBindViewHolder casts that holder
 * back and binds the item at the same position from the inherited items list. The step icons are
 * set in code after the model is assigned, so they follow the flow id of whichever item the reused
 * row now shows.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.NewHouseReportItemBinding;
import com.welterex.work.binding.StepIndicatorBinding;
import com.welterex.work.data.model.NewHouseReportListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class NewHouseReportListAdapter extends BaseListAdapter<NewHouseReportListModel> {

    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        bindViewHolder((NewHouseReportListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public NewHouseReportListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        NewHouseReportItemBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_new_house_report_list, parent, false);
        return new NewHouseReportListViewHolder(rowBinding);
    }

    public void bindViewHolder(final NewHouseReportListViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        NewHouseReportItemBinding binding = holder.getBinding();
        NewHouseReportListModel reportListModel = items.get(position);
        binding.setReportListModel(reportListModel);

        // The indicator is a nested binding inside the row, so its icons are set directly rather
        // than through the row's own expressions.
        setStepImages(binding.stepLayout, reportListModel.getFlow_id());
    }

    // Every step below the given flow id is shown as checked.
    private void setStepImages(StepIndicatorBinding binding, int stepIndex) {
        // All six icons are reset first because rows are recycled. Without this, a row that
        // earlier showed a higher flow id would keep its extra checked icons.
        binding.ivStep1.setImageResource(R.drawable.ic_step_un_check);
        binding.ivStep2.setImageResource(R.drawable.ic_step_un_check);
        binding.ivStep3.setImageResource(R.drawable.ic_step_un_check);
        binding.ivStep4.setImageResource(R.drawable.ic_step_un_check);
        binding.ivStep5.setImageResource(R.drawable.ic_step_un_check);
        binding.ivStep6.setImageResource(R.drawable.ic_step_un_check);
        // Example: flow id 3 passes the checks against 0, 1 and 2, so steps 1 to 3 are checked and
        // steps 4 to 6 stay unchecked. A flow id of 0 or less checks none, and 6 or more checks
        // all six.
        if (0 < stepIndex) {
            binding.ivStep1.setImageResource(R.drawable.ic_step_check);
        }
        if (1 < stepIndex) {
            binding.ivStep2.setImageResource(R.drawable.ic_step_check);
        }
        if (2 < stepIndex) {
            binding.ivStep3.setImageResource(R.drawable.ic_step_check);
        }
        if (3 < stepIndex) {
            binding.ivStep4.setImageResource(R.drawable.ic_step_check);
        }
        if (4 < stepIndex) {
            binding.ivStep5.setImageResource(R.drawable.ic_step_check);
        }
        if (5 < stepIndex) {
            binding.ivStep6.setImageResource(R.drawable.ic_step_check);
        }
    }

    public class NewHouseReportListViewHolder extends RecyclerView.ViewHolder {
        private NewHouseReportItemBinding binding;

        public NewHouseReportItemBinding getBinding() {
            return binding;
        }

        public NewHouseReportListViewHolder(NewHouseReportItemBinding rowBinding) {
            super(rowBinding.getRoot());
            this.binding = rowBinding;
        }
    }

}
