/*
 * Base for a list screen that loads once on creation. onCreateView lets the subclass configure
 * itself in onInitData, inflates the layout, sets up the RecyclerView with a CallPanel state
 * overlay and starts loading at once. The subclass fetches data in onLoadData and reports back
 * through showData or showError, and the panel's retry click and refresh clear the adapter and
 * start over. The adapter, layoutRes, showCount and itemDecoration must be set in onInitData,
 * because they are read right after it.
 */
package com.welterex.work.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * 列表Fragment基类
 * <p>
 * 说明：
 * 1、该类默认使用fragment_base_list作为布局文件，默认已包含了一个<RecyclerView@+id/rvBaseListFragment/>
 * 、CallPanel、以及<TextView@+id/tvCountHead/>
 * 2、如果想要显示“共XX条记录”，则在onInitData中重写showCount=true
 * 3、如果不使用默认布局fragment_base_list布局，则在onInitData中重写layoutRes。
 * 注意：必须要含有<RecyclerView@+id/rvBaseListFragment/>、CallPanel、
 * <TextView@+id/tvCountHead/>(如果显示count的话)
 * 4、提供默认列表item分割线的实现VerticalDividerDecoration，
 * 如果不想使用默认分割线，在onInitData中设置自己的ItemDecoration
 * 5、表单页面获取值在onLoadData中merge到params参数中
 * 6、触发查询在onLoadData中触发查询
 * 7、查询结果在showData中更新
 */
public class BaseListFragment<T> extends BaseFragment implements CallPanel.ListStateClickListener {

    protected BaseListAdapter adapter;
    protected CallPanel stateLayout;
    private TextView countHead;
    private String countFormat;
    protected boolean showCount;
    protected int layoutRes = -1;
    protected HashMap<String, Object> params = new HashMap<>();
    protected RecyclerView.ItemDecoration itemDecoration = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        countFormat = getString(R.string.format_count_head_record);
        onInitData();
        View root = null;
        if (layoutRes != -1) {
            root = inflater.inflate(layoutRes, container, false);
        } else {
            root = inflater.inflate(R.layout.fragment_base_list, container, false);
        }
        // initList must run before startLoading, because startLoading uses the stateLayout that
        // initList creates.
        initList(root);
        onViewInflated(root);
        startLoading();
        return root;
    }

    private void initList(View rootView) {
        countHead = rootView.findViewById(R.id.tvCountHead);
        if (countHead != null) {
            countHead.setVisibility(showCount ? View.VISIBLE : View.GONE);
        }
        RecyclerView rv = rootView.findViewById(R.id.rvBaseListFragment);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The default decoration is made only when onInitData left none, and it stays in the field
        // afterwards.
        if (itemDecoration == null) {
            itemDecoration = new VerticalDividerDecoration(getContext(),false);
        }
        rv.addItemDecoration(itemDecoration);
        rv.setAdapter(adapter);
        // The CallPanel wraps the list and passes its retry clicks to onRetry through this
        // listener.
        stateLayout = new CallPanel(rv);
        stateLayout.setOnClickListener(this);
    }

    private void startLoading() {
        stateLayout.showLoading();
        onLoadData();
    }

    protected void onInitData() {

    }

    protected void onViewInflated(View root) {

    }

    public void finishLoading() {
        stateLayout.hideLoading();
        stateLayout.showContent();
    }

    /**
     * Overrides BaseFragment's re-login dialog, so an error here stays inside the list's state
     * panel.
     */
    public void showError(String msg) {
        stateLayout.hideLoading();
        stateLayout.showError(msg);
    }

    protected void onLoadData() {

    }

    public void showData(List<T> data) {
        stateLayout.hideLoading();
        // An empty list shows the empty state. When a count header exists, the empty state is
        // shown again with the no-data and click-to-refresh texts, and the header text is left as
        // it was.
        if (data.size() == 0) {
            stateLayout.showEmpty();
            if (countHead != null) {
                stateLayout.showEmpty(getString(R.string.no_data), getString(R.string.click_refresh));
            }
        } else {
            if (countHead != null) {
                // The count is this batch's size, so 12 items fill the format with 12. Items are
                // appended, which is why refresh clears the adapter first.
                countHead.setText(String.format(countFormat, data.size()));
            }

            adapter.addItems(data);
        }
    }

    @Override
    public void onRetry() {
        refresh();
    }

    protected void refresh() {
        adapter.clearItems();
        startLoading();
    }

}
