/*
 * Shows the rent version of the house viewing ranking, requested with loadRentSeeHouseRanking on a
 * HouseRankingPresenter. onCreateView inflates the shared list layout, binds the presenter to this
 * view and starts the load. Results go to showList, and error messages open SessionHelper's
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
import com.welterex.work.homepage.HouseRankingAction;
import com.welterex.work.homepage.HouseRankingPresenter;
import com.welterex.work.homepage.HouseRankingView;
import com.welterex.work.data.model.SeeHouseRankingModel;
import com.welterex.work.ui.view.adapter.SeeHouseRankingAdpter;
import com.welterex.work.utils.SessionHelper;

import java.util.List;

/**
 * 租房-带看房源排行
 */
public class SeeRentHouseRankingFragment extends Fragment implements HouseRankingView {
    /**
     * Assigned in onCreateView and read by showList, so results must come after the view
     * exists.
     */
    RecyclerView recyclerView;

    /**
     * Created in onCreateView together with the view it reports to.
     */
    private HouseRankingAction presenter;

    /**
     * Takes no arguments; the rent ranking is chosen by the presenter call in onCreateView.
     */
    public static SeeRentHouseRankingFragment newInstance() {
        SeeRentHouseRankingFragment fragment = new SeeRentHouseRankingFragment();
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
        //租房-带看房源排行
        presenter.loadRentSeeHouseRanking();
        return view;
    }

    @Override
    public void showError(String message) {
        // Any error message opens the re-login dialog; no-network and list errors below do
        // nothing, so the screen stays as it was.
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
        // Each result replaces the list with a fresh SeeHouseRankingAdpter and layout manager.
        SeeHouseRankingAdpter adpter = new SeeHouseRankingAdpter(getActivity(), rankingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adpter);
    }
}
