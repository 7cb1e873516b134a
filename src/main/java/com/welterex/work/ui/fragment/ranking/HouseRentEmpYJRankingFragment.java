/*
 * Shows an agent ranking list loaded with the rent_bargin key through an EmpRankingPresenter.
 * onCreateView inflates the shared list layout, binds the presenter to this view and starts the
 * load at once. showList puts the result into the RecyclerView, and showError passes its message
 * to SessionHelper's re-login dialog.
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
import com.welterex.work.homepage.EmpRankingAction;
import com.welterex.work.homepage.EmpRankingPresenter;
import com.welterex.work.homepage.EmpRankingView;
import com.welterex.work.data.model.EmpYJRankingListModel;
import com.welterex.work.ui.view.HouseEmpYJRankingAdpter;
import com.welterex.work.utils.SessionHelper;

import java.util.List;

/**
 * 租房经纪人业绩排行
 */
public class HouseRentEmpYJRankingFragment extends Fragment implements EmpRankingView {

    /**
     * Assigned in onCreateView. showList relies on it being set before any result is
     * delivered.
     */
    RecyclerView recyclerView;

    /**
     * Created in onCreateView; each view creation makes a new presenter.
     */
    private EmpRankingAction presenter;

    /**
     * Takes no arguments; the ranking key is fixed in onCreateView.
     */
    public static HouseRentEmpYJRankingFragment newInstance() {
        HouseRentEmpYJRankingFragment fragment = new HouseRentEmpYJRankingFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pk_list, container, false);
        recyclerView = view.findViewById(R.id.pkRecyclerView);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        presenter = new EmpRankingPresenter(this);
        //租房-经纪人业绩排行 rent_bargin
        presenter.loadEmpRanking("rent_bargin");
        return view;
    }

    @Override
    public void showError(String message) {
        // Any error message opens the re-login dialog; there is no other error display.
        SessionHelper.showReLoginDialog(getActivity(), message);
    }

    /**
     * Empty on purpose of the interface contract: no-network and list errors leave the screen
     * unchanged.
     */
    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showListError(String error) {

    }

    @Override
    public void showList(List<EmpYJRankingListModel> rankingList) {
        // Each result gets a new adapter and layout manager, so it replaces what was shown before.
        HouseEmpYJRankingAdpter adpter = new HouseEmpYJRankingAdpter(getActivity(), rankingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adpter);
    }
}
