/*
 * Uses the same list setup as the eager list base, but makes no request in onCreateView.
 * BaseLazyLoadFragment calls onLazyLoad once per created view, as soon as that view is both
 * created and visible to the user, and onLazyLoad shows the loading state and calls onLoadData.
 * There is no showData here, so subclasses report results by driving stateLayout themselves.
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

/**
 * 懒加载的列表Fragment基类，首次可见时才开始加载数据
 */
public class BaseListLazyLoadFragment<T> extends BaseLazyLoadFragment implements CallPanel.ListStateClickListener {

    protected BaseListAdapter adapter;
    protected CallPanel stateLayout;
    private TextView countHead;
    private String countFormat;
    protected boolean showCount;
    protected int layoutRes = -1;
    /**
     * Left for subclasses to build their request from; this class never reads or writes it.
     */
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
        initList(root);
        onViewInflated(root);
        return root;
    }

    private void initList(View rootView) {
        countHead = rootView.findViewById(R.id.tvCountHead);
        if (countHead != null) {
            countHead.setVisibility(showCount ? View.VISIBLE : View.GONE);
        }
        RecyclerView rv = rootView.findViewById(R.id.rvBaseListFragment);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (itemDecoration == null) {
            // Unlike the eager list base, the default divider is built with the single-argument
            // constructor.
            itemDecoration = new VerticalDividerDecoration(getContext());
        }
        rv.addItemDecoration(itemDecoration);
        rv.setAdapter(adapter);
        stateLayout = new CallPanel(rv);
        stateLayout.setOnClickListener(this);
    }

    protected void onInitData() {

    }

    @Override
    protected void onLazyLoad() {
        // Reached when the view first becomes visible. Unlike the eager list's refresh, this does
        // not clear adapter items.
        refresh();
    }

    protected void onViewInflated(View root) {

    }

    /**
     * Shared by the first load and the state panel's retry click.
     */
    private void refresh() {
        stateLayout.showLoading();
        onLoadData();
    }

    protected void onLoadData() {

    }

    @Override
    public void onRetry() {
        refresh();
    }
}
