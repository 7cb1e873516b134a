/*
 * Builds the list of tag labels shown for a house listing, never more than four.
 */
package com.welterex.work.utils;

import android.content.Context;

import com.welterex.work.R;
import com.welterex.work.data.model.HouseListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源标签帮助类（有图、降价、独家、有钥匙、私、优质、委托、视频、户型）
 */

public class HouseTagUtils {

    public static List<String> buildTags(Context context, HouseListModel bean) {
        List<String> tags = new ArrayList<>();

        if (bean.getHaveImg() == 1) {
            tags.add(context.getString(R.string.house_list_have_picture));
        }
        if (bean.getCut_price() > 0) {
            tags.add(context.getString(R.string.house_list_cut_price));
        }
        if (bean.getEntrust_type() == 3) {
            tags.add(context.getString(R.string.house_list_exclusive));
        }
        if (bean.getHaveKey() == 1) {
            tags.add(context.getString(R.string.house_list_key));
        }
        // The first four checks always run, so they alone can fill all four slots; from here each
        // tag is added only while fewer than four exist. With image and key set, private and good
        // fill slots three and four, and later tags are dropped.
        if (tags.size() < 4 && bean.getHouse_status() == 1) {
            tags.add(context.getString(R.string.house_list_private));
        }
        if (tags.size() < 4 && bean.getLevel_id() == 1) {
            tags.add(context.getString(R.string.house_list_good));
        }
        if (tags.size() < 4 && bean.getHaveWTImg() == 1) {
            tags.add(context.getString(R.string.house_list_entrust));
        }
        if (tags.size() < 4 && bean.getHaveVideo() == 1) {
            tags.add(context.getString(R.string.house_list_have_video));
        }
        if (tags.size() < 4 && bean.getIs_layout_pic() == 1) {
            tags.add(context.getString(R.string.house_list_have_household));
        }

        return tags;
    }
}
