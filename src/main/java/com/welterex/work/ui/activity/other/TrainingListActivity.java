/*
 * Shows a list page of training entries. initConfig connects a TrainingListPresenter to this view
 * and sets up a TrainingListAdapter whose item taps come back to onItemClick. loadData runs the
 * base class's load step and then asks the presenter to load with a null argument.
 */
package com.welterex.work.ui.activity.other;

import com.welterex.work.R;
import com.welterex.work.data.model.TrainingListModel;
import com.welterex.work.management.TrainingListLoader;
import com.welterex.work.management.TrainingListPresenter;
import com.welterex.work.management.TrainingListView;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.TrainingListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class TrainingListActivity extends BaseListPageActivity<TrainingListModel> implements TrainingListView,
    BaseListAdapter.OnItemClickListener {

  private TrainingListLoader presenter;

  @Override protected void initConfig() {
    super.initConfig();
    // loadData calls load on this field, so initConfig must have run before the first loadData.
    presenter = new TrainingListPresenter(this);
    adapter = new TrainingListAdapter();
    adapter.setOnItemClickListener(this);
  }

  @Override protected void initRecyclerView() {
    super.initRecyclerView();
    setupToolbarWithRes(R.string.title_training_list, true);
  }

  @Override protected void loadData() {
    super.loadData();
    presenter.load(null);
  }

  public void showTrainingList(TrainingListModel trainingListModel) {

  }

  /**
   * The tapped item must be a TrainingListModel; any other type throws ClassCastException.
   */
  @Override public void onItemClick(Object o) {
    // The tapped item from the adapter is handed on unchanged, after the cast.
    showTrainingList((TrainingListModel)o);
  }
}
