/*
 * Drives a paged list. The page state (pageIndex, totalPage, total, isRefreshing) and
 * requestParams decide what each request asks for; the subclass's onLoadData sends the request and
 * reports back through showData, showDataError or showNoNetwork. A first load shows the
 * full-screen loading panel, pull-to-refresh goes through onRefresh and keeps the list until new
 * data arrives, and scrolling to the end goes through onLoadMore. The XRecyclerView is told when a
 * refresh or load-more finishes, and whether more pages exist is decided from the totalPage the
 * first page reports.
 */
package com.welterex.work.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.manager.ApiClient;
import com.welterex.work.data.model.base.BaseListPageModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.ui.view.widget.decoration.VerticalDividerDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表数据加载的基类Fragment
 */
public class BaseListPageFragment<T extends BaseListPageModel> extends BaseFragment implements CallPanel.ListStateClickListener, XRecyclerView.LoadingListener {

    protected BaseListAdapter adapter;
    private XRecyclerView recyclerView;
    private CallPanel stateLayout;
    private TextView countHead;
    private String countFormat;
    private String customCountFormat;  //自定义的信息标题，注意，如果为空的话，就使用默认的countFormat
    /**
     * True only from onRefresh until that refresh's response or failure; it chooses between
     * refreshComplete and loadMoreComplete.
     */
    private boolean isRefreshing;
    protected boolean showCount;  //是否显示信息标题
    /**
     * Counts from 1. It returns to 1 on refresh and retry, and is stepped back after a failed
     * load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Stays 0 until a first page reports it; requestPage treats 0 as unknown and never blocks a
     * request because of it.
     */
    private int totalPage = 0;
    private int total = 0;//总的记录数
    /**
     * With autoLoad false, nothing is requested until refreshFirstPage, prepareRefresh or onRefresh() is
     * called.
     */
    protected boolean autoLoad = true; // 默认为true，是否马上执行请求
    protected int layoutRes = -1;// 继承Fragment的布局文件，备注：其中包含一个<TextView@+id/tvCountHead/>
    protected Map<String, Object> requestParams = new HashMap<>();
    private final List<Disposable> requests = new ArrayList<>();
    private View rootView = null;

    protected RecyclerView.ItemDecoration itemDecoration = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        countFormat = getString(R.string.format_count_head_record);
        onInitData();
        if (layoutRes != -1) {
            rootView = inflater.inflate(layoutRes, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_list, container, false);
        }
        initParams();
        initRecycler(rootView);
        onViewInflated(rootView);
        if (autoLoad) {
            requestPage();
        }
        return rootView;
    }

    /**
     * Returns the root stored in onCreateView, which is set as soon as the layout is inflated.
     */
    @Override
    public View getView() {
        return rootView;
    }

    private void initParams() {
        requestParams.put("pageSize", pageSize);
        requestParams.put("pageIndex", pageIndex);
    }

    private void initRecycler(View rootView) {
        countHead = rootView.findViewById(R.id.tvCountHead);
        if (countHead != null) {
            countHead.setVisibility(showCount ? View.VISIBLE : View.GONE);
        }
        recyclerView = rootView.findViewById(R.id.recylPageFragment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setLoadingListener(this);
        if (itemDecoration == null) {
            itemDecoration = new VerticalDividerDecoration(getContext());
        }
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        stateLayout = new CallPanel(recyclerView);
        stateLayout.setOnClickListener(this);
    }

    protected void onInitData() {
    }

    protected void onViewInflated(View rootView) {
    }

    /**
     * 请求分页的接口，实现方式  onLoadData()
     */
    protected void requestPage() {
        // The full-screen loading state and the loading header are only for a first-page load that
        // is not a refresh through onRefresh().
        if (pageIndex == 1 && !isRefreshing) {  //开始请求的时候
            if (countHead != null) {
                countHead.setText(R.string.loading);
            }
            stateLayout.showLoading();
        }
        // With 45 records at 20 per page, the server reports totalPage 3, so a load-more asking
        // for page 4 only switches load-more off and sends nothing.
        if (pageIndex > totalPage && totalPage != 0) {
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            send();
        }
    }

    protected void prepareRefresh() {
        if (!TextUtils.isEmpty(customCountFormat)) {
            countFormat = customCountFormat;
        }
        // Every key is removed, including any filters a subclass added, so only the page keys
        // remain after refreshFirstPage.
        requestParams.clear();
        refreshFirstPage();
    }

    public void refreshFirstPage() {
        //设置参数
        adapter.clearItems();
        // Items are dropped before the request and totalPage is reset, so the first page's counts
        // are taken fresh. With isRefreshing false, the full-screen loading state is shown.
        pageIndex = 1;
        isRefreshing = false;
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", pageSize);
        totalPage = 0;
        requestPage();
    }

    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(customCountFormat)) {
            countFormat = customCountFormat;
        }
        // Unlike refreshFirstPage, this keeps the adapter's items and the old totalPage; showData
        // clears the old items once the response arrives.
        requestParams.clear();
        isRefreshing = true;
        pageIndex = 1;
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", pageSize);
        requestPage();
    }

    @Override
    public void onLoadMore() {
        isRefreshing = false;
        // Advanced before the request; showNoNetwork or showDataError step it back if this page
        // fails.
        pageIndex++;
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", pageSize);
        requestPage();
    }

    /** Sends the page's request; a first page supersedes the requests still under way. */
    private void send() {
        ApiClient.getInstance().supersede(requests, pageIndex == 1, this::onLoadData);
    }

    protected void onLoadData() {
    }

    public void showNoNetwork() {
        // First-load failures use the state panel. Later failures keep the current list, call refreshComplete()
        // after onRefresh() or loadMoreComplete() otherwise, and show a message.
        if (pageIndex == 1 && !isRefreshing) {
            stateLayout.showError(getString(R.string.network_is_not_available));
        } else {
            if (isRefreshing) {
                isRefreshing = false;
                recyclerView.refreshComplete();
            } else {
                // If loading page 3 fails, pageIndex returns to 2, so the next onLoadMore asks for
                // page 3 again.
                pageIndex--;
                recyclerView.loadMoreComplete();
            }
            // showToast opens an alert dialog through BaseFragment, not a toast.
            showToast(App.getInstance().getResources().getString(R.string.network_is_not_available));
        }
    }

    public void showDataError(String msg) {
        if (pageIndex == 1 && !isRefreshing) {
            stateLayout.showError(msg);
        } else {
            if (isRefreshing) {
                isRefreshing = false;
                recyclerView.refreshComplete();
            } else {
                pageIndex--;
                recyclerView.loadMoreComplete();
            }
            showToast(msg);
        }
    }

    public void showData(T data) {
        if (pageIndex == 1) {
            if (!isRefreshing) {
                stateLayout.hideLoading();
            }
            //设置total
            total = data.getTotal();
            totalPage = data.getTotalPage();
            if (countHead != null) {
                countHead.setText(String.format(countFormat, total));
            }
        }

        //如果是下拉刷新的话
        if (totalPage != 0 && isRefreshing) {
            // A refresh keeps the old items until its response arrives. If that response reports
            // totalPage 0, nothing is cleared here and the empty state is shown.
            adapter.clearItems();
        }

        // An empty first page stops any refresh indicator, and the panel shows the no-data state
        // with a click-to-refresh hint.
        if (total == 0 && pageIndex == 1) {
            if (isRefreshing) {
                isRefreshing = false;
                recyclerView.refreshComplete();
            }
            stateLayout.showEmpty(getString(R.string.no_data), getString(R.string.click_refresh));
        } else {
            // Last page reached, either a single page or for example page 3 of 3: load-more is
            // switched off and the items are added.
            if (totalPage == 1 || totalPage == pageIndex) {
                recyclerView.setLoadingMoreEnabled(false);
                adapter.addItems(data.getData());
                if (isRefreshing) {
                    isRefreshing = false;
                    recyclerView.refreshComplete();
                }
                return;
            }
            // More pages remain, so load-more stays on. A first page loaded without
            // pull-to-refresh also ends with loadMoreComplete.
            recyclerView.setLoadingMoreEnabled(true);
            adapter.addItems(data.getData());
            if (isRefreshing) {
                isRefreshing = false;
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
        }
    }

    @Override
    public void onRetry() {
        // The state panel's retry runs a full reload from page 1 with the params cleared.
        prepareRefresh();
    }

}
