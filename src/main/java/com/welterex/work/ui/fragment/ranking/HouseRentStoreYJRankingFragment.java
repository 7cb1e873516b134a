/*
 * Shows a company ranking list loaded with the rent_bargin key through a StoreRankingPresenter.
 * onCreateView inflates the shared fragment_pk_list layout, binds the presenter to this view and
 * starts the load immediately. When results arrive, showList rebuilds the RecyclerView's adapter
 * with them.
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
 * 租房经纪公司排行榜
 */
public class HouseRentStoreYJRankingFragment extends Fragment implements StoreRankingView {

    /**
     * Assigned in onCreateView and written by showList, so results have to come after the view is
     * created.
     */
    RecyclerView recyclerView;

    /**
     * Created in onCreateView along with the view it reports to.
     */
    private StoreRankingAction presenter;

    /**
     * Takes no arguments; the rent_bargin key is fixed in onCreateView.
     */
    public static HouseRentStoreYJRankingFragment newInstance() {

        HouseRentStoreYJRankingFragment fragment = new HouseRentStoreYJRankingFragment();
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
        //经纪公司-经纪公司业绩排行 rent_bargin
        presenter.loadStoreRanking("rent_bargin");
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
    public void showList(List<StoreYJRankingListModel> rankingList) {
        // Every result replaces the list with a new adapter and layout manager rather than
        // appending rows.
        HouseStoreRankingAdpter adpter = new HouseStoreRankingAdpter(getActivity(), rankingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adpter);
    }
}
