/*
 * Shows a list of HouseListModel entries. Each row gets a status colour, a one-line summary of
 * rooms, orientation, area and floor, and a tag strip from HouseTagUtils. The remaining fields
 * come from data binding with the model.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welterex.work.R;
import com.welterex.work.binding.HouseListSelectedItemBinding;
import com.welterex.work.data.model.HouseListModel;
import com.welterex.work.utils.HouseTagUtils;

import java.util.List;

public class OtherHouseListAdapter extends BaseAdapter {

    private Context context;

    private List<HouseListModel> houses;

    @Override
    public Object getItem(int position) {
        return getHouse(position);
    }

    public OtherHouseListAdapter(Context context, List<HouseListModel> houses) {
        this.context = context;
        this.houses = houses;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here. getHouse and getView still index the list directly.
        return houses == null ? 0 : houses.size();
    }

    public HouseListModel getHouse(int position){
        return houses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new binding is inflated on every call and convertView is never used, so no earlier
        // row's state carries over.
        HouseListSelectedItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_house_list, parent, false);

        HouseListModel model = houses.get(position);

        // Status 2 shows in red; every other status value shows in gray.
        if(model.getStatus() ==2){
            binding.statusView.setTextColor(ContextCompat.getColor(context,R.color.red));
        }else{
            binding.statusView.setTextColor(ContextCompat.getColor(context,R.color.gray));
        }

        StringBuilder baseInfoBuilder = new StringBuilder();

        // Parts are joined with the space_vertical_symbol_space separator. Room info and
        // orientation, with the separator after each, appear only when non-empty. Area and floor
        // are always present, so the line never ends with a separator.
        String roomInfo = formatRoomInfo(model.getRoom_num(),model.getLiving_room_num(),model.getToilet_num());
        if(!TextUtils.isEmpty(roomInfo)) {
            baseInfoBuilder.append(roomInfo);
            baseInfoBuilder.append(context.getString(R.string.space_vertical_symbol_space));
        }

        if(!TextUtils.isEmpty(model.getOrientationName())) {
            baseInfoBuilder.append(model.getOrientationName());
            baseInfoBuilder.append(context.getString(R.string.space_vertical_symbol_space));
        }

        baseInfoBuilder.append(String.format(context.getString(R.string.format_square_meter_unit),model.getUse_area()))
                .append(context.getString(R.string.space_vertical_symbol_space))
                .append(model.getFloor())
                .append(context.getString(R.string.layer_unit));

        binding.baseInfoView.setText(baseInfoBuilder.toString());

        binding.tagLayout.setDataList(HouseTagUtils.buildTags(context,model));

        // executePendingBindings applies the model now, so the returned view is complete before
        // the list measures it.
        binding.setHouseListModel(houses.get(position));
        binding.executePendingBindings();

        return binding.getRoot();
    }

    /**
     * Joins each non-empty count with its unit string, with no separator between them. Given "3",
     * "2" and "1", the result is "3" + room_unit + "2" + sitting_room_unit + "1" + bathroom_unit.
     * When all three are empty the result is "", and the caller skips that part.
     */
    private String formatRoomInfo(String room_num, String living_room_num, String toilet_num) {
        StringBuilder roomNumSB = new StringBuilder();

        if(!TextUtils.isEmpty(room_num)){
            roomNumSB.append(room_num).append(context.getString(R.string.room_unit));
        }

        if(!TextUtils.isEmpty(living_room_num)){
            roomNumSB.append(living_room_num).append(context.getString(R.string.sitting_room_unit));
        }

        if(!TextUtils.isEmpty(toilet_num)){
            roomNumSB.append(toilet_num).append(context.getString(R.string.bathroom_unit));
        }


        return roomNumSB.toString();
    }
}
