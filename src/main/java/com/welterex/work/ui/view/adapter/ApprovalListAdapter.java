package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welterex.work.R;
import com.welterex.work.binding.ApprovalDetailBinding;
import com.welterex.work.binding.ApprovalRecordItemBinding;
import com.welterex.work.data.model.ApprovalListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.ToastUtil;

import java.util.List;

/**
 * Approval list rows. Each row has agree, refuse and report actions and a process section that
 * expands. Every element of items must be an ApprovalListModel.
 */
public class ApprovalListAdapter extends BaseListAdapter {

    private OnApprovalActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ApprovalViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ApprovalViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ApprovalDetailBinding binding = (ApprovalDetailBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_approval_list,
                parent,
                false
        );
        ApprovalViewHolder viewHolder = new ApprovalViewHolder(binding);
        return viewHolder;
    }

    public void bindViewHolder(ApprovalViewHolder holder, int position) {
        ApprovalDetailBinding binding = holder.getBinding();
        Context context = binding.getRoot().getContext();
        final ApprovalListModel model = (ApprovalListModel) items.get(position);
        binding.storeNameText.setText(
                model.getOrg_name() + context.getString(
                        R.string.space_vertical_symbol_space) + model.getUserName()
        );
        binding.applyContentText.setText(model.getReason());
        binding.applyTypeText.setText(model.getTypeName());
        binding.applyDateText.setText(model.getApply_date());
        String begDate = model.getBegDate();
        String endDate = model.getEndDate();
        // The time line is only built when begDate is non-empty, and endDate is only appended
        // after it. Example: type, time label, begDate, separator, endDate. With begDate empty the
        // text is cleared, even if endDate is set.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(begDate)) {
            sb.append(model.getTypeName());
            sb.append(context.getString(R.string.approval_list_time_label));
            sb.append(begDate);
            if (!TextUtils.isEmpty(endDate)) {
                sb.append(context.getString(R.string.space_vertical_symbol_space));
                sb.append(endDate);
            }
        }
        binding.startTimeText.setText(sb.toString());
        binding.setStatus(model.get_status());
        // Actions are greyed out and disabled when the item is not the user's own, or when its
        // status is already final ("pass" or "nopass").
        boolean disableActionFlag = !model.getIsMy() || "nopass".equals(model.getStatus()) ||
                "pass".equals(model.getStatus());
        Drawable agreeDrawable = ContextCompat.getDrawable(
                context,
                disableActionFlag ? R.drawable.ic_approval_agree_action_gray :
                        R.drawable.ic_approval_agree_action
        );
        // setCompoundDrawables uses these bounds. Leaving them out makes the icon invisible.
        agreeDrawable.setBounds(
                0,
                0,
                agreeDrawable.getMinimumWidth(),
                agreeDrawable.getMinimumHeight()
        );
        Drawable refuseDrawable = ContextCompat.getDrawable(
                context,
                disableActionFlag ? R.drawable.ic_approval_refuse_action_gray :
                        R.drawable.ic_approval_refuse_action
        );
        refuseDrawable.setBounds(
                0,
                0,
                refuseDrawable.getMinimumWidth(),
                refuseDrawable.getMinimumHeight()
        );
        Drawable reportDrawable = ContextCompat.getDrawable(
                context,
                disableActionFlag ? R.drawable.ic_approval_report_action_gray :
                        R.drawable.ic_approval_report_action
        );
        reportDrawable.setBounds(
                0,
                0,
                reportDrawable.getMinimumWidth(),
                reportDrawable.getMinimumHeight()
        );

        binding.agreeText.setCompoundDrawables(agreeDrawable, null, null, null);
        binding.refuseText.setCompoundDrawables(refuseDrawable, null, null, null);
        binding.reportText.setCompoundDrawables(reportDrawable, null, null, null);
        // ARGB values: opaque light grey when disabled, opaque black when enabled.
        binding.agreeText.setTextColor(disableActionFlag ? 0xffcccccc : 0xff000000);
        binding.refuseText.setTextColor(disableActionFlag ? 0xffcccccc : 0xff000000);
        binding.reportText.setTextColor(disableActionFlag ? 0xffcccccc : 0xff000000);
        // Disabled layouts do not deliver taps, so the listeners below fire only for actionable
        // items.
        binding.agreeLayout.setEnabled(!disableActionFlag);
        binding.refuseLayout.setEnabled(!disableActionFlag);
        binding.reportLayout.setEnabled(!disableActionFlag);
        // One listener class serves all four layouts and picks the action by view id. Each
        // layout's id must be the one its switch case matches.
        binding.agreeLayout.setOnClickListener(new ApprovalActionClickListener(binding, model));
        binding.refuseLayout.setOnClickListener(new ApprovalActionClickListener(binding, model));
        binding.reportLayout.setOnClickListener(new ApprovalActionClickListener(binding, model));
        binding.processLayout.setOnClickListener(new ApprovalActionClickListener(binding, model));

        // The expanded state is stored on the model, so a recycled row shows each item's own open
        // or closed state.
        if (model.isOpen()) {
            binding.span.setVisibility(View.GONE);
            binding.leftLayout.setVisibility(View.VISIBLE);
            binding.processText.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.blue
                    )
            );
            bindApprovalRecords(
                    binding.getRoot().getContext(),
                    binding.leftLayout,
                    model.getWaitApprovalRecordListModelList()
            );
        } else {
            binding.processText.setTextColor(0xff000000);
            binding.span.setVisibility(View.VISIBLE);
            binding.leftLayout.setVisibility(View.GONE);
        }
        binding.infoItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(model);
                }
            }
        });
        binding.executePendingBindings();
    }

    /**
     * Holds the row's binding and model from bind time, so a tap acts on the item that row was
     * showing then.
     */
    private class ApprovalActionClickListener implements View.OnClickListener {

        private ApprovalDetailBinding binding;
        private ApprovalListModel model;

        ApprovalActionClickListener(ApprovalDetailBinding binding, ApprovalListModel model) {
            this.binding = binding;
            this.model = model;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rlApprovalAgree:
                    if (listener != null) {
                        listener.onApprove(model);
                    }
                    break;
                case R.id.rlApprovalRefuse:
                    if (listener != null) {
                        listener.onRefuse(model);
                    }
                    break;
                case R.id.rlApprovalReport:
                    if (listener != null) {
                        listener.onReport(model);
                    }
                    break;
                case R.id.rlApprovalProcess:
                    // The process section only expands for finished approvals. For any other
                    // status a toast names the current approver.
                    if (binding.leftLayout.getVisibility() == View.GONE) {
                        if ("nopass".equals(model.getStatus()) || "pass".equals(model.getStatus())) {
                            binding.processText.setTextColor(
                                    ContextCompat.getColor(
                                            view.getContext(),
                                            R.color.blue
                                    )
                            );
                            binding.span.setVisibility(View.GONE);
                            binding.leftLayout.setVisibility(View.VISIBLE);
                            model.setOpen(true);
                            bindApprovalRecords(
                                    view.getContext(),
                                    binding.leftLayout,
                                    model.getWaitApprovalRecordListModelList()
                            );
                        } else {
                            binding.processText.setTextColor(0xff000000);
                            // current_index is treated as 1-based. A value of 0, or one past the
                            // record list's size, throws here.
                            ToastUtil.showToast(
                                    ((ApprovalListModel.WaitApprovalRecordListModel) model.getWaitApprovalRecordListModelList().get(
                                            model.getCurrent_index() - 1)).getUserName() + "正在审批,无法查看流程"
                            );
                        }
                    } else {
                        // Collapsing also clears the model flag, so a later bind keeps the row
                        // closed.
                        binding.processText.setTextColor(0xff000000);
                        binding.span.setVisibility(View.VISIBLE);
                        binding.leftLayout.setVisibility(View.GONE);
                        model.setOpen(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reuses the record rows already in the layout, adds rows when there are more records, and
     * hides extra rows. Example: the layout holds 3 rows and there are 5 records, so 2 rows are
     * added. With 2 records, the third row is hidden.
     */
    private void bindApprovalRecords(
            Context context,
            LinearLayout parentLayout,
            List<ApprovalListModel.WaitApprovalRecordListModel> records
    ) {
        // record rows sit between one leading and one trailing child of the layout
        int beforeChildCount = parentLayout.getChildCount() - 2;
        int recordsSize = records.size();
        int colonSize = Math.max(beforeChildCount, recordsSize);
        for (int i = 0; i < colonSize; i++) {
            if (beforeChildCount <= i) {
                addRecordView(context, parentLayout);
            }
            // Row i sits at child i + 1, after the leading child. Every row must carry its binding
            // as its tag, which addRecordView sets.
            ApprovalRecordItemBinding binding = (ApprovalRecordItemBinding) parentLayout.getChildAt(
                    i + 1
            ).getTag();
            if (i < recordsSize) {
                binding.getRoot().setVisibility(View.VISIBLE);
                ApprovalListModel.WaitApprovalRecordListModel record = records.get(i);
                binding.storeNameText.setText(record.getUserName());
                binding.dateText.setText(record.getDate());
                binding.setAvatarUrl(record.getUrl());
                String content = record.getContent();
                // The content line is hidden when content is empty. It is only filled in for
                // "nopass" and "report", so other statuses keep whatever text the row showed
                // before.
                if (TextUtils.isEmpty(content)) {
                    binding.recordContentText.setVisibility(View.GONE);
                } else {
                    binding.recordContentText.setVisibility(View.VISIBLE);
                }
                if ("undo".equals(record.getStatus())) {
                    binding.stateIcon.setImageResource(R.mipmap.ic_default_avatar);
                } else if ("nopass".equals(record.getStatus())) {
                    binding.recordContentText.setText(
                            context.getString(R.string.approval_list_reasons_for_refusal_label) + content
                    );
                    binding.stateIcon.setImageResource(R.drawable.ic_approval_refuse_state);
                } else if ("pass".equals(record.getStatus())) {
                    binding.stateIcon.setImageResource(R.drawable.ic_approval_agree_state);
                } else if ("report".equals(record.getStatus())) {
                    binding.recordContentText.setText(
                            context.getString(R.string.approval_list_report_label) + content
                    );
                    binding.stateIcon.setImageResource(R.drawable.ic_approval_report_state);
                } else {
                    binding.stateIcon.setImageResource(R.drawable.ic_approval_process_action);
                }
            } else {
                binding.getRoot().setVisibility(View.GONE);
            }
            binding.executePendingBindings();
        }
    }

    /**
     * Inflates a record row and inserts it before the last child of the layout.
     */
    private void addRecordView(Context context, LinearLayout parentLayout) {
        ApprovalRecordItemBinding binding = (ApprovalRecordItemBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_approval_record_list,
                parentLayout,
                false
        );
        View recordLayout = binding.getRoot();
        recordLayout.setTag(binding);
        // Inserting at childCount - 1 keeps the trailing child last. Rows are added in order, so
        // the new row lands at index i + 1, where bindApprovalRecords reads it.
        parentLayout.addView(recordLayout, parentLayout.getChildCount() - 1);
    }

    public void setOnApprovalActionClickListener(OnApprovalActionListener listener) {
        this.listener = listener;
    }

    class ApprovalViewHolder extends RecyclerView.ViewHolder {

        private ApprovalDetailBinding binding;

        ApprovalViewHolder(ApprovalDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ApprovalDetailBinding getBinding() {
            return binding;
        }
    }

    public interface OnApprovalActionListener {

        void onApprove(ApprovalListModel model);

        void onRefuse(ApprovalListModel model);

        void onReport(ApprovalListModel model);
    }
}
