/*
 * Binds login-record rows for the authorization list, one per AuthorizationLoginListModel in the
 * inherited items list, and passes row actions to a single OnLoginItemActionListener. Rows show
 * remark areas only when the terminal type is "pc". Tapping the auth area reports the record id.
 * Tapping the remark area opens an input dialog, and confirming it passes the id and the entered
 * text to the listener. Once the caller has handled those events, it calls removeItemById or
 * updateRemarks, which find the matching model by id and redraw the list.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.TerminalAuthDetailBinding;
import com.welterex.work.data.model.AuthorizationLoginListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.InputDialogHelper;

/**
 * 授权app最新登陆列表适配器
 */

public class AuthorizationLoginListAdapter extends BaseListAdapter {
  /**
   * Receives selection and remark events. When it is null, auth-area taps do nothing, and the
   * remark dialog stays open after confirm because dismiss is only called inside the null check.
   */
  private OnLoginItemActionListener listener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because every holder this adapter creates comes from createLoginViewHolder.
    bindLoginViewHolder((AuthorizationLoginListViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createLoginViewHolder(parent, viewType);
  }

  public void setOnItemActionListener(OnLoginItemActionListener listener) {
    this.listener = listener;
  }

  public AuthorizationLoginListViewHolder createLoginViewHolder(ViewGroup parent, int viewType) {
    TerminalAuthDetailBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()), R.layout.item_authorization_login_list, parent,
        false);
    return new AuthorizationLoginListViewHolder(binding);
  }

  public void bindLoginViewHolder(AuthorizationLoginListViewHolder holder, int position) {
    // The base adapter binds first, and this method then fills its own fields on top of that.
    super.onBindViewHolder(holder, position);
    TerminalAuthDetailBinding binding = holder.getBinding();
    // Captured as final so the click listeners below act on the model bound here, not on whatever
    // the position holds later.
    final AuthorizationLoginListModel item = (AuthorizationLoginListModel) items.get(position);
    binding.ownerCodeText.setText(item.getOwner_code_name());
    binding.terminalTypeText.setText(binding.getRoot().getContext().getString(
        R.string.authorization_list_terminal_format, item.getTerminal_type_str()));
    binding.terminalTermText.setText(item.getTerminal_term());
    binding.createUserText.setText(item.getCreate_user_name());
    binding.createDateText.setText(item.getCreate_date_str());
    binding.authCodeText.setText(item.getMachine_code());
    // Only a terminal type of exactly "pc" shows the remarks and the remark-edit area. Any other
    // value, including null, hides both, and the remark text is left untouched because it cannot
    // be seen.
    if ("pc".equals(item.getTerminal_type())) {
      binding.remarksText.setText(item.getRemarks());
      binding.remarksLayout.setVisibility(View.VISIBLE);
      binding.authRemarksLayout.setVisibility(View.VISIBLE);
    } else {
      binding.remarksLayout.setVisibility(View.GONE);
      binding.authRemarksLayout.setVisibility(View.GONE);
    }
    // Listeners are replaced on every bind, so a recycled row always reports the id of the item it
    // currently shows.
    binding.authLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) listener.onItemSelected(item.getId());
      }
    });
    binding.authRemarksLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog opens prefilled with the item's current remarks.
        showRemarksDialog(v.getContext(), item.getId(), item.getRemarks());
      }
    });
    // Applies the pending binding changes at once, so the row is drawn with this item's values
    // before layout.
    binding.executePendingBindings();
  }

  /**
   * Removes the first model whose id equals the argument and notifies adapter position i + 1, the
   * list index plus one. An unknown id changes nothing, and each model id must be non-null or
   * equals throws.
   */
  public void removeItemById(String id) {
    for (int i = 0; i < items.size(); i++) {
      AuthorizationLoginListModel model = (AuthorizationLoginListModel) items.get(i);
      if (model.getId().equals(id)) {
        items.remove(model);
        notifyItemRemoved(i + 1);
        break;
      }
    }
  }

  /**
   * Changes only the first match and redraws position i + 1. The remark dialog never calls this,
   * so whoever handles onRemarksSet must call it once the remark is stored.
   */
  public void updateRemarks(String id, String remarks) {
    for (int i = 0; i < items.size(); i++) {
      AuthorizationLoginListModel model = (AuthorizationLoginListModel) items.get(i);
      if (model.getId().equals(id)) {
        model.setRemarks(remarks);
        notifyItemChanged(i + 1);
        break;
      }
    }
  }

  /**
   * Cancel passes a null callback. Confirm dismisses the dialog and reports id and content only
   * when a listener is set.
   */
  private void showRemarksDialog(Context context, final String id, String remarks) {

    InputDialogHelper.getInstance()
        .showInputDialog(context, R.string.authorization_list_set_remarks, remarks,
            R.string.authorization_list_input_hint, R.string.app_ok,
            new InputDialogHelper.ConfirmCallback() {
              @Override
              public void onConfirm(DialogInterface inputDialog, String content) {
                if (listener != null) {
                  inputDialog.dismiss();
                  listener.onRemarksSet(id, content);
                }
              }
            }, R.string.app_cancel, null);
  }

  /**
   * Keeps the inflated binding so the bind method can reach every view without looking it up
   * again.
   */
  public class AuthorizationLoginListViewHolder extends RecyclerView.ViewHolder {

    private TerminalAuthDetailBinding binding;

    public AuthorizationLoginListViewHolder(TerminalAuthDetailBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public TerminalAuthDetailBinding getBinding() {
      return binding;
    }
  }

  /**
   * onItemSelected gets the record id from an auth-area tap, and onRemarksSet gets the same id
   * with the text entered in the dialog.
   */
  public interface OnLoginItemActionListener {

    void onItemSelected(String id);

    void onRemarksSet(String id, String remarks);
  }
}
