/*
 * Shows an agent ranking list loaded with the sec_bargin key through an EmpRankingPresenter.
 * onCreateView inflates the shared list layout, binds the presenter to this view and starts the
 * load. showList fills the RecyclerView, and showError hands any message to the re-login dialog.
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

public class HouseEmpYJRankingFragment extends Fragment implements EmpRankingView {

    /**
     * Assigned in onCreateView; showList uses it, so the view must exist before results come back.
     */
    RecyclerView recyclerView;

    private EmpRankingAction presenter;

    /**
     * Takes no arguments; the ranking key is fixed in onCreateView.
     */
    public static HouseEmpYJRankingFragment newInstance() {

        HouseEmpYJRankingFragment fragment = new HouseEmpYJRankingFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pk_list, container, false);
        recyclerView = view.findViewById(R.id.pkRecyclerView);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A new presenter and a new load come with each view creation.
        presenter = new EmpRankingPresenter(this);
        //二手房-经纪人业绩排行 sec_bargin
        presenter.loadEmpRanking("sec_bargin");
        return view;
    }


    @Override
    public void showError(String message) {
        // Every error message goes to SessionHelper's re-login dialog, while the no-network and
        // list-error callbacks below do nothing.
        SessionHelper.showReLoginDialog(getActivity(), message);
    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void showListError(String error) {

    }

    @Override
    public void showList(List<EmpYJRankingListModel> rankingList) {
        // Builds a fresh adapter and layout manager for each result, replacing the previous list.
        HouseEmpYJRankingAdpter adpter = new HouseEmpYJRankingAdpter(getActivity(), rankingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adpter);
    }
}
