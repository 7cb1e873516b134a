/*
 * Shows a ranking of houses by viewings through a HouseRankingPresenter, requested with
 * loadSeeHouseRanking, which takes no key. onCreateView inflates the shared fragment_pk_list
 * layout, binds the presenter to this view and starts the load. showList then fills the
 * RecyclerView with a SeeHouseRankingAdpter.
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
import com.welterex.work.homepage.HouseRankingAction;
import com.welterex.work.homepage.HouseRankingPresenter;
import com.welterex.work.homepage.HouseRankingView;
import com.welterex.work.data.model.SeeHouseRankingModel;
import com.welterex.work.ui.view.adapter.SeeHouseRankingAdpter;
import com.welterex.work.utils.SessionHelper;

import java.util.List;

public class SeeHouseRankingFragment extends Fragment implements HouseRankingView {

    /**
     * Set in onCreateView and used by showList, so the view must exist before results arrive.
     */
    RecyclerView recyclerView;

    /**
     * Created in onCreateView; each view creation makes a new one.
     */
    private HouseRankingAction presenter;

    /**
     * Takes no arguments; which ranking to load is fixed by the presenter call in onCreateView.
     */
    public static SeeHouseRankingFragment newInstance() {

        SeeHouseRankingFragment fragment = new SeeHouseRankingFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pk_list, container, false);
        recyclerView = view.findViewById(R.id.pkRecyclerView);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        presenter = new HouseRankingPresenter(this);
        //二手房-带看房源排行
        presenter.loadSeeHouseRanking();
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
    public void showList(List<SeeHouseRankingModel> rankingList) {
        // Each result builds a new adapter and layout manager, so it replaces the list already
        // shown.
        SeeHouseRankingAdpter adpter = new SeeHouseRankingAdpter(getActivity(), rankingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adpter);

    }
}
