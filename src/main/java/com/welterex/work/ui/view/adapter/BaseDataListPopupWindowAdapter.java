/*
 * Binds the rows of a popup list of BaseDataModel items, each showing its name and reporting the
 * tapped item to the inherited itemClickListener. The generic parameter lets items.get return
 * BaseDataModel directly, so no casts are needed.
 */
package com.welterex.work.ui.view.adapter;

import com.welterex.work.data.model.BaseDataModel;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.ContentItemBinding;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

/**
 * 通用弹框适配器
 */

public class BaseDataListPopupWindowAdapter extends BaseListAdapter<BaseDataModel> {

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindPopupItem((BaseDataListPopupWindowViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createPopupViewHolder(parent, viewType);
  }


  public BaseDataListPopupWindowViewHolder createPopupViewHolder(ViewGroup parent, int viewType) {
    ContentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.item_simple_popup, parent, false);
    return new BaseDataListPopupWindowViewHolder(binding);
  }


  /**
   * Rows show only the item name.
   */
  public void bindPopupItem(BaseDataListPopupWindowViewHolder holder, final int position) {
    holder.binding.contentText.setText(items.get(position).getName());
    holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Looks up the item at tap time by the position captured when the row was bound, rather
        // than holding the model itself.
        if (itemClickListener != null) itemClickListener.onItemClick(items.get(position));
      }
    });
  }

  /**
   * The outer adapter reads the private binding field directly, which Java allows between an inner
   * class and its enclosing class.
   */
  public class BaseDataListPopupWindowViewHolder extends RecyclerView.ViewHolder {

    private ContentItemBinding binding;

    public BaseDataListPopupWindowViewHolder(ContentItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
