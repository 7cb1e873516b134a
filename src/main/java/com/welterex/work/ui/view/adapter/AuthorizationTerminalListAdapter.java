/*
 * Binds terminal rows for authorization management from AuthorizationTerminalListModel items. Each
 * item's is_auth flag picks the action label and icon, and a tap asks the listener to authorize or
 * unauthorize that id. The adapter never changes state on a tap. After the request succeeds, the
 * caller calls updateAuthStatus, which flips the flag, rewrites the auth text using the current
 * employee name, and redraws the row. The context saved when a holder is created supplies that
 * text.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.AuthItemBinding;
import com.welterex.work.data.model.AuthorizationTerminalListModel;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * 授权终端管理列表适配器
 */

public class AuthorizationTerminalListAdapter extends BaseListAdapter {

  private OnTerminalActionListener listener;
  /**
   * Set in createTerminalViewHolder and read by updateAuthStatus, so at least one row must have
   * been created before an update.
   */
  private Context context;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindTerminalViewHolder((AuthorizationTerminalListViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createTerminalViewHolder(parent, viewType);
  }

  public void setOnTerminalActionListener(OnTerminalActionListener listener) {
    this.listener = listener;
  }

  public AuthorizationTerminalListViewHolder createTerminalViewHolder(ViewGroup parent,
                                                                      int viewType) {
    context = parent.getContext();
    AuthItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.item_authorization_terminal_list, parent, false);
    return new AuthorizationTerminalListViewHolder(binding);
  }

  public void bindTerminalViewHolder(AuthorizationTerminalListViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    final AuthItemBinding binding = holder.getBinding();
    final AuthorizationTerminalListModel item = (AuthorizationTerminalListModel) items.get(position);
    // Authorized terminals offer cancelling and the rest offer authorizing. The label and the icon
    // always change together.
    if (item.isIs_auth()) {
      binding.authText.setText(R.string.authorization_list_cancel_auth);
      binding.authIcon.setImageResource(R.drawable.ic_unauth);
    } else {
      binding.authIcon.setImageResource(R.drawable.ic_auth);
      binding.authText.setText(R.string.authorization_list_set_auth);
    }
    // An empty or null auth text hides the name area, but the text is still set below in both
    // cases.
    if (TextUtils.isEmpty(item.getAuth_str())) {
      binding.authNameLayout.setVisibility(View.GONE);
    } else {
      binding.authNameLayout.setVisibility(View.VISIBLE);
    }
    binding.authorizationNameText.setText(item.getAuth_str());
    binding.terminalTypeText.setText(binding.getRoot().getContext().getString(
        R.string.authorization_list_terminal_format, item.getTerminal_type_str()));
    binding.cpuIdText.setText(item.getMachine_code());
    binding.authorizationNameText.setText(item.getAuth_str());
    binding.authLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads is_auth at tap time from the same model object that updateAuthStatus changes, so
        // after an update the next tap sends the opposite request.
        if (listener != null) {
          if (item.isIs_auth()) {
            listener.onUnauthorizeRequest(item.getId());
          } else {
            listener.onAuthorizeRequest(item.getId());
          }
        }
      }
    });
    binding.executePendingBindings();
  }

  public void updateAuthStatus(String id, boolean authorized) {
    for (int i = 0; i < items.size(); i++) {
      AuthorizationTerminalListModel model = (AuthorizationTerminalListModel) items.get(i);
      if (model.getId().equals(id)) {
        model.setIs_auth(authorized);
        if (authorized) {
          // Example: with authorized true, auth_str becomes the employee name followed by the
          // status-current string, so the name area shows on rebind. With false it becomes "",
          // which hides that area.
          model.setAuth_str(EmployeeInfo.getEmployeeName()
              + context.getString(R.string.authorization_list_status_current));
        } else {
          model.setAuth_str("");
        }
        // The redrawn position is the list index plus one.
        notifyItemChanged(i + 1);
        break;
      }
    }
  }

  public class AuthorizationTerminalListViewHolder extends RecyclerView.ViewHolder {

    private AuthItemBinding binding;

    public AuthorizationTerminalListViewHolder(AuthItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public AuthItemBinding getBinding() {
      return binding;
    }
  }

  /**
   * Both methods receive the terminal id. Which one fires depends on is_auth at the moment of the
   * tap.
   */
  public interface OnTerminalActionListener {

    void onAuthorizeRequest(String id);

    void onUnauthorizeRequest(String id);
  }
}
