/*
 * Lists the user's applications a page at a time through the paged list base class, whose loadData
 * hook sends the shared request params to the presenter. The adapter reports row actions back
 * here; a delete goes to the presenter, which calls onItemRemoved with the id so the row is
 * dropped without a reload. The toolbar's add item lets the user pick a type and opens
 * MyApplyActivity, and coming back to this screen reloads from the first page.
 */
package com.welterex.work.ui.activity.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.contract.mine.ApplyListPresenterImpl;
import com.welterex.work.contract.mine.ApplyListView;
import com.welterex.work.contract.mine.SubmitView;
import com.welterex.work.data.model.ApplyListModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.ApplyListAdapter;

/**
 * 我的申请: my applications; each row can be edited, resubmitted (both open MyApplyActivity) or
 * deleted.
 */
public class ApplyListActivity extends BaseListPageActivity<ApplyListModel> implements ApplyListView, ApplyListAdapter.OnApplyActionListener {
    private SubmitView presenter;

    @Override
    protected void initConfig() {
        super.initConfig();
        ApplyListAdapter applyListAdapter = new ApplyListAdapter();
        applyListAdapter.setOnApplyActionListener(this);
        adapter = applyListAdapter;
        presenter = new ApplyListPresenterImpl(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_apply_list, true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // An application edited or resubmitted in MyApplyActivity shows its new state.
        refreshFirstPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the add action; onOptionsItemSelected matches on this same number.
        menu.add(0, 1, 0, R.string.apply_list_add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /** A new application of one of the types MyApplyActivity handles. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 1) {
            return super.onOptionsItemSelected(item);
        }
        // The two arrays are paired by index: the picked row's name becomes the new screen's title
        // and the value at the same position its type, so both must keep the same length and
        // order.
        final String[] names = getResources().getStringArray(R.array.apply_type_names);
        final String[] types = getResources().getStringArray(R.array.apply_type_values);
        new AlertDialog.Builder(this).setTitle(R.string.apply_list_add).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(ApplyListActivity.this, MyApplyActivity.class)
                        .putExtra("type", types[which]).putExtra("title", names[which]));
            }
        }).show();
        return true;
    }

    @Override
    protected void loadData() {
        presenter.loadApplyList(params);
    }

    @Override
    public void onApplyAction(ApplyListModel model) {
        // Whatever row action the adapter reports through this callback is sent to the presenter
        // as a delete of that row, its numeric id turned into a string.
        presenter.deleteApply(String.valueOf(model.getId()));
    }

    @Override
    public void onItemRemoved(String id) {
        ((ApplyListAdapter) adapter).removeItemById(id);
    }

}
