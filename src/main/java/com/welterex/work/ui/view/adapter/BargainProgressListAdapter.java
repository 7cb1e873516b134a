/*
 * Shows the ordered steps of a deal's process with a checkbox each, and lets the user finish or
 * reopen steps only in sequence. A checkbox tap recomputes the last finished index from the
 * models. It then allows checking only the step right after that index, or unchecking only that
 * step, and asks for confirmation. Confirming reports the model to
 * OnBargainProgressActionListener, while declining or a disallowed tap puts the box back. The
 * model is not changed on confirm; the caller applies the result through updateProgress, which
 * sets the step's state and redraws it.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.welterex.work.R;
import com.welterex.work.binding.BargainProgressItemBinding;
import com.welterex.work.data.model.BargainProgressListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.ToastUtil;

/**
 * 成交单流程进度列表适配器
 */

public class BargainProgressListAdapter extends BaseListAdapter {
  /**
   * May be null. In that case confirming reports nothing and the box stays as the user toggled it.
   */
  private OnBargainProgressActionListener progressClickListener;
  /**
   * Called without a null check, so it must be set before any SMS tap.
   */
  private OnSendItemClickListener sendClickListener;
  /**
   * Saved when a holder is created and used by both the bind method and updateProgress for
   * strings.
   */
  private Context context;
  //最新一个完成的位置
  private int lastFinishedPosition = -1;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindProgressViewHolder((BargainProgressViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createProgressViewHolder(parent, viewType);
  }

  public void setOnBargainProgressItemClickListener(
      OnBargainProgressActionListener progressClickListener) {
    this.progressClickListener = progressClickListener;
  }

  public void setOnSendItemClickListener(OnSendItemClickListener sendClickListener) {
    this.sendClickListener = sendClickListener;
  }

  public BargainProgressViewHolder createProgressViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    BargainProgressItemBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()), R.layout.item_bargain_progress_list, parent,
        false);
    return new BargainProgressViewHolder(binding);
  }

  public void bindProgressViewHolder(BargainProgressViewHolder holder, final int position) {
    final BargainProgressItemBinding binding = holder.getBinding();
    final BargainProgressListModel model = (BargainProgressListModel) items.get(position);
    // Numbering is one-based from the position, so the step at index 2 named X shows as "3.X".
    binding.progressContentView.setText((position + 1) + "." + model.getName());
    if (model.isIs_over()) {
      binding.progressTimeView.setText(
          String.format(this.context.getString(R.string.bargain_progress_finish_time_format),
              model.getOver_date_str()));
      binding.progressTimeView.setVisibility(View.VISIBLE);
      binding.progressCheckBox.setChecked(true);
      // Keeps the highest finished index seen while binding. The click handler recomputes it
      // rather than trusting this value.
      lastFinishedPosition = lastFinishedPosition < position ? position : lastFinishedPosition;
    } else {
      binding.progressTimeView.setVisibility(View.GONE);
      binding.progressCheckBox.setChecked(false);
    }
    binding.progressCheckBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A CheckBox toggles itself before onClick runs, so isChecked is the state the user just
        // asked for.
        final boolean isFinished = binding.progressCheckBox.isChecked();
        lastFinishedPosition = findLastFinishedPosition();
        // Example: with steps 0 and 1 finished, last is 1. Checking index 2 or unchecking index 1
        // goes to the dialog, while checking 3 or unchecking 0 is reverted with a toast. With
        // nothing finished, last is -1 and only index 0 can be checked.
        if (isFinished && position == lastFinishedPosition + 1) {
          showConfirmDialog(binding.progressCheckBox, model, true);
        } else if (!isFinished && position == lastFinishedPosition) {
          showConfirmDialog(binding.progressCheckBox, model, false);
        } else {
          binding.progressCheckBox.setChecked(!isFinished);
          ToastUtil.showToast(R.string.bargain_progress_no_skip_setting);
        }
      }
    });
    binding.smsView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sendClickListener.onSend(model);
      }
    });
  }

  /**
   * Yes reports to the listener, and No sets the box back to the state it had before the tap.
   */
  private void showConfirmDialog(final CheckBox checkBox, final BargainProgressListModel model,
                                 final boolean isFinished) {
    AlertDialogUtil.getInstance()
        .showAlert(checkBox.getContext(), R.string.bargain_progress_dialog_title,
            isFinished ? R.string.bargain_progress_dialog_finish_message
                : R.string.bargain_progress_dialog_un_finish_message, R.string.app_yes,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (progressClickListener != null) {
                  if (isFinished) {
                    progressClickListener.onProgressChecked(model);
                  } else {
                    progressClickListener.onProgressUnchecked(model);
                  }
                }
              }
            }, R.string.app_no, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                checkBox.setChecked(!isFinished);
              }
            });
  }


  /**
   * Scans every item and returns the index of the last finished one, or -1 when none is finished
   * or the list is empty.
   */
  private int findLastFinishedPosition() {
    int last = -1;
    for (int i = 0; i < items.size(); i++) {
      if (((BargainProgressListModel) items.get(i)).isIs_over()) {
        last = i;
      }
    }
    return last;
  }

  /**
   * 更新完成状态
   */
  public void updateProgress(String id, String type) {
    // "over_flow" marks the matching step finished with the current-time string, and "unover_flow"
    // clears its state and time. Any other type changes nothing but still redraws the row. Here
    // the notified position is the index i itself.
    for (int i = 0; i < items.size(); i++) {
      BargainProgressListModel model = (BargainProgressListModel) items.get(i);
      if (model.getId().equals(id)) {
        if ("over_flow".equals(type)) {
          model.setIs_over(true);
          model.setOver_date_str(context.getString(R.string.bargain_progress_current));
          lastFinishedPosition = i;
        } else if ("unover_flow".equals(type)) {
          model.setIs_over(false);
          model.setOver_date_str(null);
          // Treats the reopened step as the last finished one, so the index before it becomes the
          // last.
          lastFinishedPosition = i - 1;
        }
        notifyItemChanged(i);
        break;
      }
    }
  }

  public class BargainProgressViewHolder extends RecyclerView.ViewHolder {

    private BargainProgressItemBinding binding;

    public BargainProgressViewHolder(BargainProgressItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public BargainProgressItemBinding getBinding() {
      return binding;
    }
  }

  public interface OnSendItemClickListener {

    void onSend(BargainProgressListModel model);
  }

  /**
   * Both methods receive the step's model once the user confirms the dialog. Which one is called
   * depends on whether the box was being checked or unchecked.
   */
  public interface OnBargainProgressActionListener {

    void onProgressChecked(BargainProgressListModel model);

    void onProgressUnchecked(BargainProgressListModel model);
  }
}
