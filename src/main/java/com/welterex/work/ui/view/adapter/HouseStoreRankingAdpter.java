/*
 * Gives RankingRowAdapter the two texts of a store row; the layout and binding come from that base
 * class.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;

import com.welterex.work.R;
import com.welterex.work.data.model.StoreYJRankingListModel;
import com.welterex.work.ui.view.adapter.base.RankingRowAdapter;

import java.util.List;

/**
 * Store deal ranking rows: store code and name, then the total.
 */
public class HouseStoreRankingAdpter extends RankingRowAdapter<StoreYJRankingListModel> {

    public HouseStoreRankingAdpter(Context context, List<StoreYJRankingListModel> models) {
        super(context, models);
    }

    @Override
    protected String name(StoreYJRankingListModel model) {
        // Joins code and name with a hyphen: code A01 and name East give A01-East.
        return model.getOrg_code() + "-" + model.getOrg_name();
    }

    @Override
    protected String number(StoreYJRankingListModel model) {
        // The unit string follows the total with no space.
        return model.getTotal_moneys() + context.getString(R.string.set_unit);
    }
}
