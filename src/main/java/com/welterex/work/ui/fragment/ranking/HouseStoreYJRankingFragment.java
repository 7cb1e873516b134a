/*
 * Shows a company ranking list loaded with the sec_bargin key through a StoreRankingPresenter.
 * onCreateView inflates the shared list layout, binds the presenter to this view and starts the
 * load. Results go to showList, which fills the RecyclerView, and error messages go to the
 * re-login dialog.
 */
package com.welterex.work.ui.fragment.ranking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.homepage.StoreRankingAction;
import com.welterex.work.homepage.StoreRankingPresenter;
import com.welterex.work.homepage.StoreRankingView;
import com.welterex.work.data.model.StoreYJRankingListModel;
import com.welterex.work.ui.view.adapter.HouseStoreRankingAdpter;
import com.welterex.work.utils.SessionHelper;

import java.util.List;

/**
 * 二手房经济公司排行榜
 */
public class HouseStoreYJRankingFragment extends Fragment implements StoreRankingView {

    /**
     * Set in onCreateView; showList uses it, so it must be assigned before any result is
     * delivered.
     */
    RecyclerView recyclerView;

    private StoreRankingAction presenter;

    /**
     * Takes no arguments; the ranking key is fixed in onCreateView.
     */
    public static HouseStoreYJRankingFragment newInstance() {

        HouseStoreYJRankingFragment fragment = new HouseStoreYJRankingFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pk_list, container, false);
        recyclerView = view.findViewById(R.id.pkRecyclerView);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        presenter = new StoreRankingPresenter(this);
        //经纪公司-经纪公司业绩排行 sec_bargin
        presenter.loadStoreRanking("sec_bargin");
        return view;
    }

    @Override
    public void showError(String message) {
        // Any error message is shown through SessionHelper's re-login dialog; no-network and list
        // errors are ignored below.
        SessionHelper.showReLoginDialog(getActivity(), message);
    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showListError(String error) {

    }

    @Override
    public void showList(List<StoreYJRankingListModel> rankingList) {
        // A fresh adapter and layout manager are set for each result, replacing the previous list.
        HouseStoreRankingAdpter adpter = new HouseStoreRankingAdpter(getActivity(), rankingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adpter);

    }
}
