/*
 * Supplies each ranking row's text to the shared base adapter. The name joins org_name and
 * user_name with one space, and the number is num.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;

import com.welterex.work.data.model.SeeHouseRankingModel;
import com.welterex.work.ui.view.adapter.base.RankingRowAdapter;

import java.util.List;

/**
 * Viewings ranking rows: store and employee, then the number of viewings.
 */
public class SeeHouseRankingAdpter extends RankingRowAdapter<SeeHouseRankingModel> {

    public SeeHouseRankingAdpter(Context context, List<SeeHouseRankingModel> models) {
        super(context, models);
    }

    @Override
    protected String name(SeeHouseRankingModel model) {
        return model.getOrg_name() + " " + model.getUser_name();
    }

    @Override
    protected String number(SeeHouseRankingModel model) {
        // Shown exactly as returned, because the base adapter does no formatting.
        return model.getNum();
    }
}
