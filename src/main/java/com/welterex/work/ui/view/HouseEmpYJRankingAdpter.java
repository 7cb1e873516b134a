package com.welterex.work.ui.view;

import android.content.Context;

import com.welterex.work.R;
import com.welterex.work.data.model.EmpYJRankingListModel;
import com.welterex.work.ui.view.adapter.base.RankingRowAdapter;

import java.util.List;

/**
 * Employee deal ranking rows: store and employee, then the total.
 */
public class HouseEmpYJRankingAdpter extends RankingRowAdapter<EmpYJRankingListModel> {

    public HouseEmpYJRankingAdpter(Context context, List<EmpYJRankingListModel> models) {
        super(context, models);
    }

    @Override
    protected String name(EmpYJRankingListModel model) {
        return model.getOrg_name() + " " + model.getUser_name();
    }

    @Override
    protected String number(EmpYJRankingListModel model) {
        return model.getTotal_moneys() + context.getString(R.string.set_unit);
    }
}
