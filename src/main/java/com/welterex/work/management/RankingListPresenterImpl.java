/*
 * Builds a fixed ranking model locally and hands it to the view, without calling any service.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.RankingListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RankingListPresenterImpl implements RankingListPresenter {

    private DataView<RankingListModel> view;

    public RankingListPresenterImpl(DataView<RankingListModel> view) {
        this.view = view;
    }

    // Shows placeholder rankings; the map is not used
    @Override
    public void loadRankings(Map<String, Object> map) {

        RankingListModel model = new RankingListModel();

        List<RankingListModel> data = new ArrayList<>();
        // Twenty empty entries are added, with total set to 60 and totalPage set to 3, which is
        // three pages of 20 rows each.
        for (int i = 0; i < 20; i++) {
            data.add(new RankingListModel());
        }
        model.setData(data);
        model.setTotalPage(3);
        model.setTotal(60);

        view.showData(model);

    }
}
