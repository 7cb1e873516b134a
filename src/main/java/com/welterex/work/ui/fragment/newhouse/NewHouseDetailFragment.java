/*
 * Shows the detail page of one new house. onCreateView inflates the layout, reads the house id
 * from the hosting activity's intent, builds a presenter around this fragment and requests the
 * detail at once. The presenter answers through the view callbacks: loading and error states are
 * drawn by a CallPanel wrapped around the content view, and a successful result goes to data
 * binding. Tapping retry on the error panel repeats the same request with the same id.
 */
package com.welterex.work.ui.fragment.newhouse;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.utils.SessionHelper;
import com.welterex.work.binding.NewHouseDetailBinding;
import com.welterex.work.newhouse2.NewHouseDetailPresenter;
import com.welterex.work.newhouse2.NewHouseDetailPresenterImpl;
import com.welterex.work.newhouse2.NewHouseDetailView;
import com.welterex.work.data.model.NewHouseDetailModel;
import com.welterex.work.ui.fragment.base.BaseFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class NewHouseDetailFragment extends BaseFragment implements CallPanel.ListStateClickListener, NewHouseDetailView {

    private NewHouseDetailBinding binding;

    private NewHouseDetailPresenter presenter;

    private CallPanel stateView;

    private String newHouseId;

    public static NewHouseDetailFragment newInstance() {
        return new NewHouseDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initStateView runs, because the CallPanel wraps
        // binding.contentView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_house_detail, container, false);
        newHouseId = getActivity().getIntent().getStringExtra("newHouseId");
        presenter = new NewHouseDetailPresenterImpl(this);
        initStateView();
        // The panel is set up before this call so that showLoading has a target. The request
        // stream is bound to the DESTROY event, so it ends when the fragment is destroyed.
        presenter.loadDetail(bindUntilEvent(FragmentEvent.DESTROY), newHouseId);
        return binding.getRoot();
    }

    private void initStateView() {
        stateView = new CallPanel(this.binding.contentView);
        stateView.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
        stateView.showContent();
    }

    @Override
    public void showNoNetworkPage() {
        stateView.showError(getString(R.string.no_network));
    }

    @Override
    public void showDetailError(String message) {
        stateView.showError(message);
    }

    @Override
    public void showPageLoading() {
        stateView.showLoading();
    }

    @Override
    public void hidePageLoading() {
        stateView.hideLoading();
    }

    /**
     * This opens the re-login dialog from SessionHelper, while showDetailError shows its message
     * inside the page panel.
     */
    @Override
    public void showError(String message) {
        SessionHelper.showReLoginDialog(getActivity(), message);
    }

    @Override
    public void onRetry() {
        presenter.loadDetail(bindUntilEvent(FragmentEvent.DESTROY), newHouseId);
    }

    @Override
    public void showDetail(NewHouseDetailModel detailModel) {
        binding.setHouseDetail(detailModel);
    }
}
