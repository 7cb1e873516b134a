/*
 * Lists marketing articles of one type for a house and opens a tapped article in the share web
 * view. The type comes from the arguments and the house id from the activity intent. The type goes
 * to the adapter and into every page request as atype. A tapped row goes through onItemClick to
 * openArticle, which appends the house id to the article URL.
 */
package com.welterex.work.ui.fragment.other;

import android.content.Intent;
import android.os.Bundle;

import com.welterex.work.R;
import com.welterex.work.management.MicroMarketingArticleContract;
import com.welterex.work.management.MicroMarketingArticlePresenter;
import com.welterex.work.management.MicroMarketingArticleView;
import com.welterex.work.data.model.MicroMarketingArticleListModel;
import com.welterex.work.ui.activity.other.MicroMarketingShareWebViewActivity;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.MicroMarketingArticleListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

import java.util.Map;

public class MicroMarketingArticleListFragment extends BaseListPageLazyLoadFragment<MicroMarketingArticleListModel> implements MicroMarketingArticleView, BaseListAdapter.OnItemClickListener {

    private MicroMarketingArticleContract presenter;

    private String houseId;

    private int articleType;

    @Override
    public void onItemClick(Object item) {
        openArticle((MicroMarketingArticleListModel) item);
    }

    public static MicroMarketingArticleListFragment showPermissionRationale(int articleType) {
        MicroMarketingArticleListFragment fragment = new MicroMarketingArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("aType", articleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitData() {
        // getArguments() must be non-null here, so create the fragment through
        // showPermissionRationale, which sets "aType".
        articleType = getArguments().getInt("aType", 0);
        houseId = getActivity().getIntent().getStringExtra("houseId");
        presenter = new MicroMarketingArticlePresenter(this);
        adapter = new MicroMarketingArticleListAdapter();
        adapter.setOnItemClickListener(this);
        ((MicroMarketingArticleListAdapter) adapter).setArticleType(articleType);
    }

    @Override
    protected void onLoadData() {
        params.put("atype", articleType);
        presenter.loadList(params);
    }

    /**
     * The new map replaces the old params, and onLoadData adds atype to it on each load.
     */
    public void setQueryParams(Map<String, Object> params) {
        this.params = params;
        refreshFirstPage();
    }

    public void openArticle(MicroMarketingArticleListModel article) {
        Intent intent = new Intent(getActivity(), MicroMarketingShareWebViewActivity.class);
        // The URL is built by appending: an article URL ending in "?id=7" with house id 12 becomes
        // "...?id=7&hid=12", so the article URL is expected to already have a query part.
        intent.putExtra("url", article.getUrl() + "&hid=" + houseId);
        intent.putExtra("title", getString(R.string.micro_marketing_article_list_article));
        intent.putExtra("houseId", houseId);
        intent.putExtra("articleId", article.getId());
        startActivity(intent);
    }
}
