/*
 * Base picker for choosing one entry from a tree. onCreate builds the layout, gets a presenter
 * from the subclass and asks the subclass to fetch the tree. Results come back through showData,
 * which hands them to the presenter's onTreeLoaded, and then through showElements, showTree,
 * showEmptyState and the error methods. A pick from the pinned tree or the search list saves the
 * label and value in the OrgBuMen preferences, puts them in a result intent and finishes.
 * onDestroy then broadcasts that intent, or a cancel intent if nothing was picked.
 */
package com.welterex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.binding.JobListBinding;
import com.welterex.work.data.model.ElementModel;
import com.welterex.work.data.model.TreeModel;
import com.welterex.work.management.JobTreeView;
import com.welterex.work.management.TreeSelectListener;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.ElementTreeAdapter;
import com.welterex.work.ui.view.adapter.TreeSearchAdapter;

import java.util.List;

/**
 * Des:树结构选择
 */
public abstract class TreeListActivity extends BaseActivity
    implements AdapterView.OnItemClickListener, CallPanel.ListStateClickListener, JobTreeView,
    ElementTreeAdapter.OnElementClickListener
{

  /**
   * Protected so subclasses can use it from requestTreeData. It is set in onCreate before the
   * first request.
   */
  protected TreeSelectListener presenter;

  private JobListBinding binding;
  private CallPanel selectView;
  /**
   * Stays null until an element is clicked, and onDestroy uses that to tell a pick from a cancel.
   */
  private Intent resultIntent;
  /**
   * Created by the first search result and reused for later ones.
   */
  private TreeSearchAdapter treeAdapter;

  @Override public void showData(List<TreeModel> data) {
    loadTree(data);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_job_list);
    // createPresenter runs before requestTreeData, so the subclass's request can already use
    // presenter.
    presenter = createPresenter();
    initView();
    // Loading is shown until showElements, showEmptyState or a load error replaces it; onRetry
    // repeats the same two steps.
    selectView.showLoading();
    requestTreeData();
  }

  private void initView() {
    setupToolbarWithRes(R.string.please_select, true);
    // CallPanel wraps the pinned list and switches it between the loading, content, empty and
    // error states. Its retry click comes back to onRetry.
    selectView = new CallPanel(binding.pinnedJobListView);
    selectView.setOnClickListener(this);
  }

  protected abstract TreeSelectListener createPresenter();

  protected abstract void requestTreeData();

  @Override
  public void showElements(List<ElementModel> result, List<ElementModel> pinnedHeaderList) {
    selectView.showContent();
    // A new adapter is built for each result and replaces the previous one.
    ElementTreeAdapter adapter = new ElementTreeAdapter(result, pinnedHeaderList);
    binding.pinnedJobListView.setAdapter(adapter);
    adapter.setListener(this);
  }

  @Override public void onElementClick(View view, String value, String label) {
    // Hides the keyboard first, since the pick may come from the search list while the search
    // field still has focus.
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    resultIntent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("fsx.intent.extra.SELECT_NAME", label);
    bundle.putString("fsx.intent.extra.SELECT_VALUE", value);
    resultIntent.putExtras(bundle);
    // The pick is also saved under name and id in the private OrgBuMen preferences. commit writes
    // before returning, so the values are stored before finish runs.
    SharedPreferences sharedPreferences = getSharedPreferences("OrgBuMen", Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPreferences.edit();
    //门店名字
    edit.putString("name", label);
    //门店id
    edit.putString("id", value);
    edit.commit();
    // finish leads to onDestroy, which broadcasts resultIntent.
    finish();
  }

  @Override protected void onDestroy() {
    // The picker is closing without a pick, so a cancel flag is sent instead of a name and value.
    if(resultIntent == null) {
      resultIntent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putBoolean("fsx.intent.extra.SELECT_CANCEL", true);
      resultIntent.putExtras(bundle);
    }
    resultIntent.setAction("fsx.intent.action.SELECT_ORG_STORE_TREE");
    // Receivers must register with LocalBroadcastManager for this action; one broadcast is sent
    // when the picker closes, for a pick or a cancel.
    // Turning the screen recreates the picker, which stays open, so nothing is sent then.
    if (!isChangingConfigurations()) {
      LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
    }
    super.onDestroy();
  }

  @Override public void onRetry() {
    selectView.showLoading();
    requestTreeData();
  }

  public void showEmptyState() {
    selectView.showEmpty();
  }

  @Override public void showError(String msg) {
    showMessageDialog(msg);
  }

  @Override public void showDataError(String msg) {
    selectView.showError(msg);
  }

  @Override public void showNoNetwork() {
    selectView.showError(getString(R.string.no_network));
  }

  public void loadTree(List<TreeModel> data) {
    // showData also ends up here, so every loaded tree goes to the presenter the same way.
    presenter.onTreeLoaded(data);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_search_housedic, menu);//增加search
    //get the SearchView
    SearchView searchView = (SearchView) menu.findItem(R.id.action_search)
        .getActionView();
    searchView.setIconified(true);
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextChange(String newText) {
        // An empty query brings back the pinned tree. Any other text hides the tree, shows the
        // search list and asks the presenter to search, and the matches arrive in showTree. For
        // example, typing "ab" and then clearing it returns to the tree without a search call for
        // the empty text.
        if(TextUtils.isEmpty(newText)) {
          binding.pinnedJobListView.setVisibility(View.VISIBLE);
          binding.listView.setVisibility(View.GONE);
        }
        else {
          binding.pinnedJobListView.setVisibility(View.GONE);
          binding.listView.setVisibility(View.VISIBLE);
          presenter.onSearch(newText);
        }
        return true;
      }

      @Override public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, because results
        // already update on every keystroke.
        return false;
      }
    });

    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
      @Override public boolean onClose() {
        // The title is cleared when the search field opens and restored here when it closes.
        titleView.setText(R.string.please_select);
        return false;
      }
    });
    searchView.setOnSearchClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        titleView.setText(null);
      }
    });
    // search_src_text is the SearchView's own text field, looked up by id so its size and hint can
    // be set.
    SearchView.SearchAutoComplete textView = searchView.findViewById(R.id.search_src_text);
    textView.setTextSize(15);
    textView.setHint(R.string.tree_list_search_hint);
    return true;
  }

  @Override public void showTree(List<TreeModel> matchedResults) {
    // The first result creates the adapter and hooks up item clicks. Later searches only replace
    // its items.
    if(treeAdapter == null) {
      treeAdapter = new TreeSearchAdapter(this, matchedResults);
      binding.listView.setAdapter(treeAdapter);
      binding.listView.setOnItemClickListener(this);
    }
    else {
      treeAdapter.setItems(matchedResults);
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    TreeModel bean = (TreeModel) treeAdapter.getItem(position);
    // Search hits go through the same onElementClick path as tree taps, so they are stored and
    // broadcast in the same way.
    onElementClick(view, bean.getValue(), bean.getLabel());
  }
}
