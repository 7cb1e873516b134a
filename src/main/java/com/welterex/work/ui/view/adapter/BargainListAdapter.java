/*
 * Binds deal-record rows from BargainListModel, handing the model to the layout and filling one
 * label by hand. statusType decides whether that label shows the house dictionary name or the
 * house code. A tap on the row reports the model to the inherited itemClickListener. The context
 * used for the label formats comes from the parent of a created holder.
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
import com.welterex.work.binding.BargainListItemBinding;
import com.welterex.work.data.model.BargainListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * 成交单列表适配器
 */

public class BargainListAdapter extends BaseListAdapter {
  /**
   * Only "new_house_bargain" selects the dictionary-name label, and null or any other value
   * selects the house-code label. A change only affects rows bound afterwards.
   */
  private String statusType;
  private Context context;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindBargainViewHolder((BargainListViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createBargainViewHolder(parent, viewType);
  }

  public BargainListViewHolder createBargainViewHolder(ViewGroup parent, int viewType) {
    // Saved here because bindBargainViewHolder reads it, and binding only happens after a holder
    // exists.
    context = parent.getContext();
    BargainListItemBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()), R.layout.item_bargain_list, parent, false);
    return new BargainListViewHolder(binding);
  }

  public void bindBargainViewHolder(BargainListViewHolder holder, int position) {
    final BargainListItemBinding binding = holder.getBinding();
    final BargainListModel item = (BargainListModel) items.get(position);
    binding.setModel(item);
    // Empty or null values are replaced by "", so the format never prints the word null.
    if ("new_house_bargain".equals(statusType)) {
      binding.houseDicView.setText(context.getString(R.string.bargain_list_house_dic_label_format,
          TextUtils.isEmpty(item.getHousedic_name()) ? "" : item.getHousedic_name()));
    } else {
      binding.houseDicView.setText(context.getString(R.string.bargain_list_house_code_label_format,
          TextUtils.isEmpty(item.getHouse_code()) ? "" : item.getHouse_code()));
    }

    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemClickListener != null) itemClickListener.onItemClick(item);
      }
    });
    binding.executePendingBindings();
  }

  public void setStatusType(String statusType) {
    this.statusType = statusType;
  }

  public class BargainListViewHolder extends RecyclerView.ViewHolder {

    private BargainListItemBinding binding;

    public BargainListViewHolder(BargainListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public BargainListItemBinding getBinding() {
      return binding;
    }
  }
}
