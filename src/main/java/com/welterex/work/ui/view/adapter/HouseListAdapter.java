/*
 * Shows the main house list, with each row built from a HouseListModel: status colour, a summary
 * line, tags, data-bound fields and a row click that goes to the inherited item click listener.
 * createHolder caches the parent's Context, which bindHolder and buildRoomSummary need for
 * resources and colours, so binding relies on a holder having been created first. The editable
 * flag is copied into every row's binding as its selected state.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.HouseListSelectedItemBinding;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.HouseTagUtils;

/**
 * 房源列表Adapter
 */

public class HouseListAdapter extends BaseListAdapter {

    public static class HouseListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by setBinding in createHolder and null before that.
         */
        private HouseListSelectedItemBinding binding;

        public HouseListViewHolder(View itemView) {
            super(itemView);
        }

        public HouseListSelectedItemBinding getBinding() {
            return binding;
        }

        public void setBinding(HouseListSelectedItemBinding binding) {
            this.binding = binding;
        }
    }

    private Context context;
    /**
     * Read on each bind. setEditable does not notify, so rows already on screen change only when
     * they are next bound.
     */
    private boolean editable;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HouseListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public HouseListAdapter() {
    }

    public HouseListViewHolder createHolder(ViewGroup parent, int viewType) {
        // Cached for use in bindHolder and buildRoomSummary.
        context = parent.getContext();
        HouseListSelectedItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_house_list, parent, false);
        HouseListViewHolder viewHolder = new HouseListViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindHolder(HouseListViewHolder holder, int position) {
        HouseListSelectedItemBinding binding = holder.getBinding();
        binding.setSelected(editable);
        final HouseListModel model = (HouseListModel) this.items.get(position);
        // Status 2 colours the status text red; every other value uses gray.
        if (model.getStatus() == 2) {
            binding.statusView.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            binding.statusView.setTextColor(ContextCompat.getColor(context, R.color.gray));
        }

        // Room layout and orientation are added only when non-empty, each followed by the
        // separator. Then come the area from getArea with format_square_meter_unit, a separator,
        // and the floor with layer_unit. For example, an empty orientation leaves just room
        // layout, area and floor.
        StringBuilder baseInfoBuilder = new StringBuilder();
        String roomInfo = buildRoomSummary(model.getRoom_num(), model.getLiving_room_num(), model.getToilet_num());
        if (!TextUtils.isEmpty(roomInfo)) {
            baseInfoBuilder.append(roomInfo).append(context.getString(R.string.space_vertical_symbol_space));
        }

        if (!TextUtils.isEmpty(model.getOrientationName())) {
            baseInfoBuilder.append(model.getOrientationName()).append(context.getString(R.string.space_vertical_symbol_space));
        }

        baseInfoBuilder.append(String.format(context.getString(R.string.format_square_meter_unit), model.getArea()))
                .append(context.getString(R.string.space_vertical_symbol_space)).append(model.getFloor()).append(context.getString(R.string.layer_unit));
        binding.baseInfoView.setText(baseInfoBuilder.toString());

        binding.tagLayout.setDataList(HouseTagUtils.buildTags(context, model));
        // executePendingBindings applies the model to the layout immediately, so a recycled row
        // does not show the previous model's values.
        binding.setHouseListModel((HouseListModel) this.items.get(position));
        binding.executePendingBindings();
        // The listener is set on the whole item view and captures this bind's model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (HouseListAdapter.this.itemClickListener != null) {
                    HouseListAdapter.this.itemClickListener.onItemClick(model);
                }

            }
        });
    }

    /**
     * Each non-empty count is followed by its unit. For example, "2", null, "1" gives
     * "2"+room_unit+"1"+bathroom_unit. An empty result makes bindHolder skip this part.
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

}
