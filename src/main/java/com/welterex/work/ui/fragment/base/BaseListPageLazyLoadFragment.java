/*
 * The lazy version of the paged list. The view and recycler are set up in onCreateView, but the
 * first page is requested only when BaseLazyLoadFragment reports the view visible and autoLoad is
 * on. Paging, refresh, load-more and errors follow the same pageIndex, totalPage, total and
 * isRefreshing state as the eager paged list; onLoadData sends the request and answers through
 * showData, showDataError or showNoNetwork. Unlike the eager version, refreshes restore the params
 * set up in onInitData instead of emptying them. Subclasses can also change the empty state, the
 * count format, the scrollbar and pull-to-refresh.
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
 *
 */
public class BaseListPageLazyLoadFragment<T extends BaseListPageModel> extends BaseLazyLoadFragment implements CallPanel.ListStateClickListener, XRecyclerView.LoadingListener {

    protected BaseListAdapter adapter;
    private XRecyclerView recyclerView;
    private CallPanel stateLayout;
    private TextView countHead;

    private String countFormat;
    private String customCountFormat;  //自定义的信息标题，注意，如果为空的话，就使用默认的countFormat
    /**
     * Set only by onRefresh and cleared when that refresh completes or fails. It chooses
     * refreshComplete over loadMoreComplete and suppresses the full-screen loading state.
     */
    private boolean isRefreshing;
    protected boolean showCount;  //是否显示信息标题

    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * 0 means not yet known. It is set from each first page, and requestPage uses it to stop
     * requests past the last page.
     */
    private int totalPage = 0;
    private int total = 0;//总的记录数
    protected boolean autoLoad = true; // 默认为true，是否马上执行请求
    protected int layoutRes = -1;// 继承Fragment的布局文件，备注：其中包含一个<TextView@+id/tvCountHead/>
    protected Map<String, Object> params = new HashMap<>();
    private final List<Disposable> requests = new ArrayList<>();
    /** The params the screen sets up in onInitData (its default filters), which a refresh keeps. */
    private Map<String, Object> defaultParams;
    /**
     * Read in initRecycler, so it must be set in onInitData to take effect.
     */
    protected boolean scrollBarEnabled = true;
    private View rootView = null;

    /**
     * 设置自定义的countFormat
     */
    public void setCustomCountFormat(String customCountFormat) {
        // Takes effect only on the next prepareRefresh or onRefresh, which copy it into
        // countFormat when it is not empty.
        this.customCountFormat = customCountFormat;
    }

    protected RecyclerView.ItemDecoration itemDecoration = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        countFormat = getString(R.string.format_count_head_record);
        onInitData();
        // Taken after onInitData and before initParams, so it holds the screen's filters but not
        // the page keys unless onInitData added them. For example, if onInitData puts status=1,
        // every refresh starts again from {status=1} before the page keys are added.
        defaultParams = new HashMap<>(params);
        if (layoutRes != -1) {
            rootView = inflater.inflate(layoutRes, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_list, container, false);
        }
        initParams();
        initRecycler(rootView);
        onViewInflated(rootView);
        return rootView;
    }

    @Override
    protected void onLazyLoad() {
        // Requests the first page when a new view is first visible, and only when autoLoad is set.
        // Otherwise loading waits for an explicit refresh.
        if (autoLoad) {
            // Goes through refreshFirstPage, so the adapter is cleared and totalPage reset before
            // page 1 is requested with the full-screen loading state.
            refreshFirstPage();
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    private void initParams() {
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
    }

    private void initRecycler(View rootView) {
        countHead = rootView.findViewById(R.id.tvCountHead);
        if (countHead != null) {
            countHead.setVisibility(showCount ? View.VISIBLE : View.GONE);
        }
        recyclerView = rootView.findViewById(R.id.recylPageFragment);
        recyclerView.setVerticalScrollBarEnabled(scrollBarEnabled);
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
        if (pageIndex == 1 && !isRefreshing) {  //开始请求的时候
            if (countHead != null) {
                countHead.setText(R.string.loading);
            }
            stateLayout.showLoading();
        }
        // Once totalPage is known, a page past it is never sent and load-more is just switched
        // off. With 45 records at 20 per page, totalPage 3 stops a request for page 4.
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
        // Clears every param but the screen's defaults; refreshFirstPage adds the page keys.
        params.clear();
        params.putAll(defaultParams);
        refreshFirstPage();
    }

    public void refreshFirstPage() {
        //设置参数
        adapter.clearItems();
        // Items are dropped before the request and totalPage returns to unknown, so the first
        // page's counts are taken fresh.
        pageIndex = 1;
        isRefreshing = false;
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        totalPage = 0;
        requestPage();
    }

    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(customCountFormat)) {
            countFormat = customCountFormat;
        }
        // Old items stay until showData clears them, and totalPage keeps its previous value.
        params.clear();
        params.putAll(defaultParams);
        isRefreshing = true;
        pageIndex = 1;
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        requestPage();
    }

    @Override
    public void onLoadMore() {
        isRefreshing = false;
        // Advanced before sending; if this page fails it is stepped back, so the next load-more
        // asks for the same page.
        pageIndex++;
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        requestPage();
    }

    /** Sends the page's request; a first page supersedes the requests still under way. */
    private void send() {
        ApiClient.getInstance().supersede(requests, pageIndex == 1, this::onLoadData);
    }

    protected void onLoadData() {
        //需要实现的获取数据接口
    }

    public void showNoNetwork() {
        // First-load failures use the state panel. Later failures keep the list, call refreshComplete()
        // after onRefresh() or loadMoreComplete() otherwise, and show a message.
        if (pageIndex == 1 && !isRefreshing) {
            stateLayout.showError(App.getInstance().getResources().getString(R.string.network_is_not_available));
        } else {
            if (isRefreshing) {
                isRefreshing = false;
                recyclerView.refreshComplete();
            } else {
                // If page 2 fails, pageIndex falls back to 1, and the next scroll to the end
                // requests page 2 again.
                pageIndex--;
                recyclerView.loadMoreComplete();
            }
            showToast(App.getInstance().getResources().getString(R.string.network_is_not_available));
        }
    }

    public void showDataError(String msg) {
        // Splits the same way as showNoNetwork: a first load shows msg in the state panel,
        // otherwise the list stays and msg goes to an alert dialog through showToast.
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
        // Only a first page sets total, totalPage and the header text, so total 45 fills
        // countFormat with 45; later pages leave these unchanged.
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
            adapter.clearItems();
        }

        if (total == 0 && pageIndex == 1) {
            if (isRefreshing) {
                isRefreshing = false;
                recyclerView.refreshComplete();
            }
            showEmptyState(stateLayout);
        } else {
            // Last page reached, either a single page or for example page 3 of 3: load-more is
            // turned off until a later response with more pages turns it back on.
            if (totalPage == 1 || totalPage == pageIndex) {
                recyclerView.setLoadingMoreEnabled(false);
                adapter.addItems(data.getData());
                if (isRefreshing) {
                    isRefreshing = false;
                    recyclerView.refreshComplete();
                }
                return;
            }
            // More pages remain, so load-more is kept on. A first page loaded without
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

    /**
     * 设置显示已加载数量的记录
     */
    public void showCount(String format) {
        // Replaces the format used the next time a first page arrives. A non-empty
        // customCountFormat overrides it on prepareRefresh or onRefresh().
        countFormat = format;
    }

    /**
     * The default empty state, with the no-data text and a click-to-refresh hint. A screen can
     * override it, and it is called only for an empty first page.
     */
    protected void showEmptyState(CallPanel stateLayout) {
        stateLayout.showEmpty(getString(R.string.no_data), getString(R.string.click_refresh));
    }

    @Override
    public void onRetry() {
        // The state panel's retry does a full reload from page 1 with the default params restored.
        prepareRefresh();
    }

    protected void setPullRefreshEnabled(boolean enabled) {
        // recyclerView exists only after onCreateView, so this must be called from onViewInflated
        // or later.
        recyclerView.setPullRefreshEnabled(enabled);
    }

}
