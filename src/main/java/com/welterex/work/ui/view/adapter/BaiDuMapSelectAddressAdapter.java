/*
 * Shows POI address rows for choosing one location, keeping exactly one row marked. The selected
 * index and the binding currently showing the mark are held in fields. A tap unmarks the old
 * binding, marks the new one and reports the POI to the inherited itemClickListener. Binding a row
 * rederives its mark from selectedPosition, so recycled views stay consistent, and clearItems
 * resets both fields.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.PoiItemBinding;
import com.welterex.work.data.model.PoiInfoListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class BaiDuMapSelectAddressAdapter extends BaseListAdapter {
  /**
   * -1 means no row is selected.
   */
  private int selectedPosition=-1;
  /**
   * The binding last marked visible, kept so a tap can unmark it directly without rebinding that
   * row.
   */
  private PoiItemBinding selectedBinding;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindAddressItem((BaiDuMapSelectAddressHolderView) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createAddressViewHolder(parent, viewType);
  }


  public BaiDuMapSelectAddressHolderView createAddressViewHolder(ViewGroup parent,
                                                      int viewType) {
    PoiItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.item_bai_du_select_address, parent, false);
    return new BaiDuMapSelectAddressHolderView(binding);
  }


  public void bindAddressItem(BaiDuMapSelectAddressHolderView view, final int position) {
    final PoiItemBinding binding = view.getBinding();
    final PoiInfoListModel poiInfo= (PoiInfoListModel) items.get(position);
    // A recycled view that now shows the selected position takes over as selectedBinding, and
    // every other row is unmarked.
    if(selectedPosition==position){
      selectedBinding=binding;
      selectedBinding.setVisible(true);
    } else {
      binding.setVisible(false);
    }
    binding.setPoiInfo(poiInfo);
    binding.executePendingBindings();
    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Tapping the row that is already selected does nothing and does not report the POI again.
        // The position compared is the one captured when this row was bound.
        if(selectedPosition==position)return;
        selectedPosition=position;
        if(selectedBinding!= null){
          selectedBinding.setVisible(false);
        }
        binding.setVisible(true);
        selectedBinding=binding;
        if (itemClickListener != null) itemClickListener.onItemClick(poiInfo);
      }
    });

  }


  /**
   * Resets the selection before the items go, so a new list starts with nothing marked.
   */
  @Override
  public void clearItems() {
    selectedBinding = null;
    selectedPosition = -1;
    super.clearItems();
  }

  public class BaiDuMapSelectAddressHolderView extends RecyclerView.ViewHolder {

    private PoiItemBinding binding;

    public BaiDuMapSelectAddressHolderView(PoiItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public PoiItemBinding getBinding() {
      return binding;
    }
  }
}
