/*
 * Builds a TrainingListModel locally and hands it to a TrainingListView without making any
 * request.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.TrainingListModel;
import com.welterex.work.base.ObjectCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrainingListPresenter implements ObjectCallback<TrainingListModel>, TrainingListLoader {

    private TrainingListView view;

    public TrainingListPresenter(TrainingListView view) {
        this.view = view;
    }

    @Override
    public void load(Map<String, Object> map) {
        // The map is never read. Every call yields 20 default-constructed items with totalPage 3
        // and total 60, which is three pages of 20.
        TrainingListModel model = new TrainingListModel();
        List<TrainingListModel> data = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            data.add(new TrainingListModel());
        }
        model.setData(data);
        model.setTotalPage(3);
        model.setTotal(60);
        view.showData(model);
    }

    /**
     * The four callback methods are empty; nothing in this class passes itself as a callback, so
     * none of them is reached from here.
     */
    @Override
    public void onSuccess(TrainingListModel baseModel) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onUnauthorized(String msg) {

    }
}
