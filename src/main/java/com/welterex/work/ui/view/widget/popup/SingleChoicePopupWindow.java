/*
 * Shows one dictionary list in a dropdown and passes the tapped item to an optional
 * ItemClickListener. Tapping outside the list dismisses the popup, while picking an item does not
 * close it here.
 */
package com.welterex.work.ui.view.widget.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.ui.view.adapter.BaseDataListPopupWindowAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;

import java.util.List;

/**
 * 说明：一块字典列表的选择框
 */
public class SingleChoicePopupWindow extends DropDownPopupWindow implements BaseListAdapter.OnItemClickListener {
    private ItemClickListener itemClickListener;

    public SingleChoicePopupWindow(Context context, List<BaseDataModel> models) {
        View _view = LayoutInflater.from(context).inflate(R.layout.popup_base_data_list, null);
        // Applies the base class window settings before the list is set up.
        setContentView(_view);
        RecyclerView _rvList = _view.findViewById(R.id.rvBaseDataList);
        _rvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        _rvList.addItemDecoration(new VerticalDividerDecoration(context, false));
        BaseDataListPopupWindowAdapter _adapter = new BaseDataListPopupWindowAdapter();
        _adapter.addItems(models);
        _rvList.setAdapter(_adapter);
        // Taps on the root view that the list does not consume close the popup.
        _view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingleChoicePopupWindow.this.dismiss();
            }
        });
        // The adapter reports taps to onItemClick, which casts the item and forwards it.
        _adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(Object item) {
        notifySelected((BaseDataModel) item);
    }

    /**
     * Does nothing when no listener is set.
     */
    public void notifySelected(BaseDataModel item) {
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(item);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemSelected(BaseDataModel item);
    }
}
