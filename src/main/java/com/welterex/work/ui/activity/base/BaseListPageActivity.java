/*
 * A paged list screen on XRecyclerView with pull-to-refresh and load-more. Shared state
 * (pageIndex, totalPage, total, isRefreshing and the params map) drives every step. onCreate runs
 * initConfig, the layout, the page parameters and the list setup, then dispatchLoad. dispatchLoad
 * sends the request through ApiClient, which runs the subclass's loadData. loadData reads params
 * and answers with showData, showDataError or showNoNetwork. Those handlers use pageIndex and
 * isRefreshing to choose between the full-screen CallPanel states and finishing the recycler's
 * refresh or load-more indicator.
 */
package com.welterex.work.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welterex.mylibraries.widget.CallPanel;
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
 * <p/>
 * 列表分页封装，RecyclerView
 */
public class BaseListPageActivity<T extends BaseListPageModel> extends BaseActivity
        implements CallPanel.ListStateClickListener, XRecyclerView.LoadingListener {

    private CallPanel stateView;
    private TextView countHeadView;
    protected BaseListAdapter adapter;
    protected boolean isRefreshing;

    /**
     * Fixed page size sent with every request.
     */
    private int pageSize = 20;
    /**
     * Pages are counted from 1.
     */
    private int pageIndex = 1;
    /**
     * 0 means the total number of pages is not yet known, which stops dispatchLoad from blocking
     * the first request.
     */
    private int totalPage = 0;
    private int total = 0;

    protected boolean showCountHead;
    private String countHeadFormat;
    private String searchKeyword;

    protected Map<String, Object> params = new HashMap<>();
    /**
     * Handles of requests under way, handed to ApiClient so a first-page request can supersede
     * them.
     */
    private final List<Disposable> requests = new ArrayList<>();

    protected int layoutResId = -1;
    protected RecyclerView.ItemDecoration itemDecoration = null;

    private XRecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countHeadFormat = getString(R.string.format_count_head_record);
        initConfig();
        if (layoutResId != -1) {
            setContentView(layoutResId);
        } else {
            setContentView(R.layout.activity_list);
        }
        // Runs before the first load so loadData already sees pageIndex 1 and pageSize 20.
        initParams();
        initRecyclerView();
        dispatchLoad();
    }

    private void initParams() {
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
    }

    protected void initRecyclerView() {
        countHeadView = findViewById(R.id.tvCountHead);
        if (countHeadView != null) {
            countHeadView.setVisibility(showCountHead ? View.VISIBLE : View.GONE);
        }

        recyclerView = findViewById(R.id.xRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setLoadingListener(this);
        if (itemDecoration == null) itemDecoration = new VerticalDividerDecoration(this);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        stateView = new CallPanel(recyclerView);
        stateView.setOnClickListener(this);
    }

    private void dispatchLoad() {
        // Only a first page that is not a pull-refresh shows full-screen loading; a pull-refresh
        // keeps the old rows visible.
        if (pageIndex == 1 && !isRefreshing) {
            if (countHeadView != null)
                countHeadView.setText(R.string.loading);
            stateView.showLoading();
        }
        // Past the last known page no request is sent. For example, with totalPage 3, a load-more
        // that raises pageIndex to 4 only turns load-more off.
        if (pageIndex > totalPage && totalPage != 0) recyclerView.setLoadingMoreEnabled(false);//不允许加载更多
        else send();
    }

    /** Sends the page's request; a first page supersedes the requests still under way. */
    private void send() {
        ApiClient.getInstance().supersede(requests, pageIndex == 1, this::loadData);
    }

    protected void loadData() {
    }

    /**
     * A set search keyword becomes the header format, so it is shown in place of the record count
     * format. All params, including any filters a subclass added, are dropped before the first
     * page is requested again.
     */
    protected void resetAndRefresh() {
        if (!TextUtils.isEmpty(searchKeyword)) {
            countHeadFormat = searchKeyword;
        }
        params.clear();
        refreshFirstPage();
    }

    public void refreshFirstPage() {
        pageIndex = 1;
        isRefreshing = false;
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // Reset so dispatchLoad cannot stop the new first page because of the previous result's
        // page count.
        totalPage = 0;
        dispatchLoad();
        // The old rows are cleared right after the request is dispatched, while the full-screen
        // loading state covers the list.
        adapter.clearItems();
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(searchKeyword)) {
            countHeadFormat = searchKeyword;
        }
        params.clear();
        // With isRefreshing set, old items stay visible. They are cleared in showData only
        // when the new first page arrives with a non-zero totalPage.
        isRefreshing = true;
        // totalPage is left unchanged here, but page 1 never exceeds a non-zero totalPage, so the
        // request is still sent.
        pageIndex = 1;
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        dispatchLoad();
    }

    // 上拉加载更多
    @Override
    public void onLoadMore() {
        isRefreshing = false;
        // The page is advanced before the request; the failure handlers step it back so the next
        // attempt asks for the same page.
        pageIndex++;
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        dispatchLoad();
    }

    public void showNoNetwork() {
        // A failed first load shows the error full screen; otherwise the recycler's indicator is
        // stopped, a failed load-more is rolled back one page, and the message appears as an
        // alert.
        if (pageIndex == 1 && !isRefreshing) stateView.showError(getString(R.string.no_network));
        else {
            if (isRefreshing) {
                isRefreshing = false;
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
                pageIndex--;
            }
            showToastResource(R.string.no_network);
        }
    }

    /**
     * Same branching as showNoNetwork, with the server's message in place of the no-network text.
     */
    public void showDataError(String message) {
        if (pageIndex == 1 && !isRefreshing) {
            stateView.showError(message);
        } else {
            if (isRefreshing) {
                isRefreshing = false;
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
                pageIndex--;
            }
            showToastMessage(message);
        }
    }

    /**
     * Totals are read only from a first page and reused for later pages. For example, total 45
     * with totalPage 3: pages 1 and 2 take the last branch and keep load-more on, and page 3
     * matches totalPage and turns it off.
     */
    public void showData(T model) {
        if (pageIndex == 1) {//第一页
            if (!isRefreshing) stateView.hideLoading();
            total = model.getTotal();//记录数
            totalPage = model.getTotalPage();//总页数
            if (countHeadView != null)
                countHeadView.setText(String.format(countHeadFormat, total));

        }

        // Clears the old rows only on a pull-refresh, and only once the fresh first page has
        // arrived with a page count.
        if (totalPage != 0 && isRefreshing) {
            adapter.clearItems();
        }

        // An empty first page ends any refresh and shows the empty state instead of rows.
        if (total == 0 && pageIndex == 1) {
            if (isRefreshing) {
                isRefreshing = false;
                recyclerView.refreshComplete();
            }
            showEmptyState(stateView);
        } else if (totalPage == 1 || totalPage == pageIndex) {//无可以加载更多数据
            adapter.addItems(model.getData());
            if (isRefreshing) {
                isRefreshing = false;
                recyclerView.refreshComplete();
            }
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            adapter.addItems(model.getData());
            if (isRefreshing) {
                isRefreshing = false;
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            recyclerView.setLoadingMoreEnabled(true);
        }
    }

    /**
     * Subclasses may override this to show a different empty message; the default offers a
     * click-to-refresh text.
     */
    protected void showEmptyState(CallPanel stateLayout) {
        stateLayout.showEmpty(getString(R.string.no_data), getString(R.string.click_refresh));
    }

    protected void showEmptyView() {
        stateView.showEmpty();
    }

    //显示文本
    public void showCount(String format) {
        this.countHeadFormat = format;
    }

    /**
     * Read only by resetAndRefresh and onRefresh, where it replaces the header format.
     */
    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
    }

    /**
     * A retry drops all params and reloads from the first page.
     */
    @Override
    public void onRetry() {
        resetAndRefresh();
    }

    /**
     * Works only after onCreate, because recyclerView is assigned in initRecyclerView.
     */
    public void setPullRefreshEnabled(boolean enabled) {
        recyclerView.setPullRefreshEnabled(enabled);
    }

    // 在 setContentView 之前调用
    protected void initConfig() {

    }
}
