/*
 * Binds saved (collected) house listings to rows that show a summary line, tags and the model's
 * data-bound fields. createHolder caches the parent's Context, and bindHolder and buildRoomSummary
 * use it for string resources, so a holder must be created before any bind. Tapping the row
 * content goes to the inherited item click listener, and the cancel button sends the row's model
 * to OnHouseCollectionCancelListener. Once the host has cancelled the entry, removeItemById drops
 * the row.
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
import com.welterex.work.binding.HouseListItemBinding;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.HouseTagUtils;

/**
 * 房源收藏列表Adapter
 */

public class HouseCollectionListAdapter extends BaseListAdapter {

    /**
     * Set in createHolder and null until the first holder is created.
     */
    private Context context;
    /**
     * Public, so it can be assigned directly as well as through
     * setOnHouseCollectionCancelListener; it is checked for null on each click.
     */
    public OnHouseCollectionCancelListener listener;

    public interface OnHouseCollectionCancelListener {
        void onCancelCollection(HouseListModel model);
    }

    public static class HouseCollectionListViewHolder extends RecyclerView.ViewHolder {

        private HouseListItemBinding binding;

        public HouseCollectionListViewHolder(HouseListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public HouseListItemBinding getBinding() {
            return binding;
        }
    }

    public HouseCollectionListAdapter() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HouseCollectionListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HouseCollectionListViewHolder createHolder(ViewGroup parent, int viewType) {
        // Cached here because the bind-time helpers have no parent view to take a context from.
        context = parent.getContext();
        HouseListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_house_collection_list, parent, false);
        return new HouseCollectionListViewHolder(binding);
    }

    public void bindHolder(HouseCollectionListViewHolder holder, int position) {
        HouseListItemBinding binding = holder.getBinding();
        final HouseListModel model = (HouseListModel) this.items.get(position);

        // Joins room layout, orientation, usable area and floor with the
        // space_vertical_symbol_space separator. The first two parts are skipped when empty, so no
        // separator is left dangling; area and floor are always appended.
        StringBuilder baseInfoBuilder = new StringBuilder();
        String roomInfo = buildRoomSummary(model.getRoom_num(), model.getLiving_room_num(), model.getToilet_num());
        if (!TextUtils.isEmpty(roomInfo)) {
            baseInfoBuilder.append(roomInfo).append(context.getString(R.string.space_vertical_symbol_space));
        }

        if (!TextUtils.isEmpty(model.getOrientationName())) {
            baseInfoBuilder.append(model.getOrientationName()).append(context.getString(R.string.space_vertical_symbol_space));
        }

        // The area is formatted with format_square_meter_unit from getUse_area, and the floor
        // value is followed by layer_unit.
        baseInfoBuilder.append(String.format(context.getString(R.string.format_square_meter_unit), model.getUse_area()))
                .append(context.getString(R.string.space_vertical_symbol_space)).append(model.getFloor()).append(context.getString(R.string.layer_unit));
        binding.baseInfoView.setText(baseInfoBuilder.toString());

        binding.tagLayout.setDataList(HouseTagUtils.buildTags(context, model));
        // The model goes to the layout so its expressions fill the remaining fields.
        // executePendingBindings applies them now rather than on the next frame, so a recycled row
        // is not drawn with stale data.
        binding.setHouseListModel((HouseListModel) this.items.get(position));
        binding.executePendingBindings();
        // Both handlers capture the model bound here, so a recycled row reports its current entry.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (HouseCollectionListAdapter.this.itemClickListener != null) {
                    HouseCollectionListAdapter.this.itemClickListener.onItemClick(model);
                }

            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (HouseCollectionListAdapter.this.listener != null) {
                    HouseCollectionListAdapter.this.listener.onCancelCollection(model);
                }

            }
        });
    }

    /**
     * Appends each non-empty count followed by its unit string. For example, room "3", hall "" and
     * bathroom "1" give "3"+room_unit+"1"+bathroom_unit. If all three are empty the result is an
     * empty string, which bindHolder then leaves out.
     */
    private String buildRoomSummary(String room, String hall, String bathroom) {
        StringBuilder roomBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(room))
            roomBuilder.append(room).append(context.getString(R.string.room_unit));
        if (!TextUtils.isEmpty(hall))
            roomBuilder.append(hall).append(context.getString(R.string.sitting_room_unit));
        if (!TextUtils.isEmpty(bathroom))
            roomBuilder.append(bathroom).append(context.getString(R.string.bathroom_unit));
        return roomBuilder.toString();
    }

    public void setOnHouseCollectionCancelListener(HouseCollectionListAdapter.OnHouseCollectionCancelListener listener) {
        this.listener = listener;
    }

    public void removeItemById(String houseId) {
        for (int i = 0; i < this.items.size(); i++) {
            HouseListModel model = (HouseListModel) this.items.get(i);
            // Ids are compared as strings through String.valueOf, so houseId must be passed in
            // that string form; only the first match is removed.
            if (String.valueOf(model.getId()).equals(houseId)) {
                this.items.remove(model);
                // the adapter position is offset by one from the list index
                this.notifyItemRemoved(i + 1);
                break;
            }
        }
    }

}
