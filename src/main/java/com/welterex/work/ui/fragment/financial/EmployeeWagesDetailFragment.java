/*
 * Shows one wage record's detail. onCreateView inflates the binding, creates the presenter, reads
 * the record id from the activity intent's "id" extra, builds the CallPanel over the scroll view,
 * then loads. The presenter's callbacks switch the panel between its loading, empty and message
 * states or deliver the model. The model sets the host activity's page with the job number name
 * and is bound to the layout. A retry from the panel repeats the load with the same id.
 */
package com.welterex.work.ui.fragment.financial;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.binding.EmployeeWagesDetailBinding;
import com.welterex.work.mvp.financial.EmployeeWagesDetailContract;
import com.welterex.work.mvp.financial.EmployeeWagesDetailPresenter;
import com.welterex.work.mvp.financial.EmployeeWagesDetailView;
import com.welterex.work.data.model.EmployeeWagesDetailModel;
import com.welterex.work.ui.activity.financial.EmployeeWagesDetailActivity;
import com.welterex.work.ui.fragment.base.BaseFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class EmployeeWagesDetailFragment extends BaseFragment
        implements CallPanel.ListStateClickListener, EmployeeWagesDetailView {

    private EmployeeWagesDetailBinding binding;
    private EmployeeWagesDetailContract presenter;

    private CallPanel callHelper;
    private String wagesId;

    public static EmployeeWagesDetailFragment newInstance() {
        return new EmployeeWagesDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_employee_wages_detail, container, false);
        presenter = new EmployeeWagesDetailPresenter(this);
        // The "id" key matches the extra that EmployeeWagesListFragment.openDetail puts when
        // opening the detail activity.
        wagesId = getActivity().getIntent().getStringExtra("id");

        // The CallPanel is built before loadDetail because the presenter's loading callbacks use
        // callHelper.
        initActionHelper();
        loadDetail();
        return binding.getRoot();
    }

    private void initActionHelper() {
        callHelper = new CallPanel(binding.scrollView);
        callHelper.setOnClickListener(this);
    }

    private void loadDetail() {
        // The request is bound to the fragment's DESTROY event, so results arriving after
        // destruction are dropped.
        presenter.loadWagesDetail(bindUntilEvent(FragmentEvent.DESTROY), wagesId);
    }

    @Override
    public void showPageLoading() {
        callHelper.showLoading();
    }

    @Override
    public void hidePageLoading() {
        callHelper.hideLoading();
    }

    @Override
    public void showNoNetworkPage() {
        // A missing network is shown with the panel's empty state.
        callHelper.showEmpty();
    }

    @Override
    public void showDetailError(String msg) {
        callHelper.showMessage(msg);
    }

    @Override
    public void onRetry() {
        loadDetail();
    }

    /**
     * The host is cast to EmployeeWagesDetailActivity and told the job number name before the
     * model is bound, so this fragment only works inside that activity.
     */
    @Override
    public void showDetail(EmployeeWagesDetailModel item) {
        ((EmployeeWagesDetailActivity) getActivity()).openPage(item.getJob_num_name());
        binding.setWagesDetail(item);
    }

}
