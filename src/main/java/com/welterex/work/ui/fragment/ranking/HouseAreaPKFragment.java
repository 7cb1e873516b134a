/*
 * Shows a trading-area ranking list loaded with the sec_bargin key. onCreateView inflates the
 * shared fragment_pk_list layout, binds an AreaRankingPresenter to this view and starts the load
 * at once. The presenter answers through showList, which fills the RecyclerView, or through the
 * error callbacks.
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
import com.welterex.work.homepage.AreaRankingAction;
import com.welterex.work.homepage.AreaRankingPresenter;
import com.welterex.work.homepage.AreaRankingView;
import com.welterex.work.data.model.AreaYJRankingListModel;
import com.welterex.work.ui.view.adapter.ArePKPageAdpter;
import com.welterex.work.utils.SessionHelper;

import java.util.List;

public class HouseAreaPKFragment extends Fragment implements AreaRankingView {

    /**
     * Set in onCreateView and written by showList, so results must arrive only after the view is
     * created.
     */
    RecyclerView recyclerView;

    private AreaRankingAction presenter;

    /**
     * Takes no arguments; the ranking key is fixed inside onCreateView.
     */
    public static HouseAreaPKFragment newInstance() {
        HouseAreaPKFragment fragment = new HouseAreaPKFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pk_list, container, false);
        recyclerView = view.findViewById(R.id.pkRecyclerView);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The load starts on every view creation, so recreating the view requests the ranking
        // again.
        presenter = new AreaRankingPresenter(this);
        //二手房-商圈排行 sec_bargin
        presenter.loadAreaRanking("sec_bargin");
        return view;
    }

    /**
     * A session-expiry message opens the re-login dialog; no-network and load errors are
     * ignored, so a failed load leaves the list empty.
     */
    @Override
    public void showError(String message) {
        SessionHelper.showReLoginDialog(getActivity(), message);
    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showListError(String error) {

    }

    @Override
    public void showList(List<AreaYJRankingListModel> rankingList) {
        // Each result builds a new adapter and layout manager, replacing the list shown before
        // instead of appending to it.
        ArePKPageAdpter adpter = new ArePKPageAdpter(getActivity(), rankingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adpter);
    }
}
