/*
 * A list screen without paging that loads all its rows in one request. onCreate calls the
 * initConfig hook, sets the chosen layout, wires the RecyclerView and CallPanel, then shows
 * loading and calls loadData. The subclass's loadData fetches the data and reports back through
 * showData, showErrorMessage or finishLoading. A retry click on the CallPanel, or clearAndRefresh,
 * starts the same load again.
 */
package com.welterex.work.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * <p/>
 * 列表封装，简洁不分页，不要进行上拉刷新以及下拉加载操作
 */
public class BaseListActivity<T> extends BaseActivity implements CallPanel.ListStateClickListener {

    protected CallPanel stateView;
    private TextView countHeadView;
    /**
     * Attached to the RecyclerView as it stands in initRecyclerView, so a subclass assigns it in
     * initConfig at the latest.
     */
    protected BaseListAdapter adapter;
    private String countHeadFormat;

    /**
     * -1 means no custom layout and selects activity_base_list; a custom layout must still contain
     * xRecyclerView.
     */
    protected int layoutResId = -1;
    protected HashMap<String, Object> params = new HashMap<>();

    /**
     * A subclass may set its own decoration in initConfig; otherwise a vertical divider is
     * created.
     */
    protected RecyclerView.ItemDecoration itemDecoration = null;

    protected boolean showCountHead;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countHeadFormat = getString(R.string.format_count_head_record);
        initConfig();

        if (layoutResId != -1) {
            setContentView(layoutResId);
        } else {
            setContentView(R.layout.activity_base_list);
        }

        initRecyclerView();
        startLoading();
    }

    // 在 setContentView 之前调用
    protected void initConfig() {

    }

    protected void initRecyclerView() {
        countHeadView = findViewById(R.id.tvCountHead);
        if (countHeadView != null) {
            // The count header is optional in a layout and is hidden unless showCountHead was set
            // in initConfig.
            countHeadView.setVisibility(showCountHead ? View.VISIBLE : View.GONE);
        }

        RecyclerView recyclerView = findViewById(R.id.xRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (itemDecoration == null) itemDecoration = new VerticalDividerDecoration(this);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        // The CallPanel wraps the list for the loading, empty, error and content states, and its
        // retry clicks come back to onRetry.
        stateView = new CallPanel(recyclerView);
        stateView.setOnClickListener(this);
    }

    private void startLoading() {
        stateView.showLoading();
        loadData();
    }

    /**
     * Subclasses fetch their data here and must finish with showData or showErrorMessage, or the
     * loading state stays on screen.
     */
    protected void loadData() {
    }

    public void finishLoading() {
        stateView.hideLoading();
        stateView.showContent();
    }

    public void showErrorMessage(String message) {
        //接口加载错误
        stateView.hideLoading();
        stateView.showError(message);
    }

    /**
     * Rows are appended to the adapter rather than replacing it, so a reload must clear it first.
     * For example, five items set the header to the record format filled with 5. An empty list
     * shows the empty state and the no-data header.
     */
    public void showData(List<T> list) {
        //不分页显示数据，不做上拉刷新和下拉加载操作
        stateView.hideLoading();
        if (list.size() == 0) {
            stateView.showEmpty();
            if (countHeadView != null)
                countHeadView.setText(R.string.no_data);
        } else {
            if (countHeadView != null)
                countHeadView.setText(String.format(countHeadFormat, list.size()));
            adapter.addItems(list);
        }
    }

    /**
     * Clearing before loading keeps showData's append from doubling the rows.
     */
    protected void clearAndRefresh() {
        adapter.clearItems();
        startLoading();
    }

    @Override
    public void onRetry() {
        startLoading();
    }

}
