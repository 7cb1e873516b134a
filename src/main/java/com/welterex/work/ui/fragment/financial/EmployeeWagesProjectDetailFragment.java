/*
 * Lists the project lines of one wage record in a non-paged list. onInitData creates the presenter
 * and adapter and reads the record id from the activity intent and the type from the fragment
 * arguments. onLoadData asks the presenter for that id and type, and the presenter's data, error
 * and no-network callbacks map onto the base class's showData and showError.
 */
package com.welterex.work.ui.fragment.financial;

import com.welterex.work.R;
import com.welterex.work.mvp.financial.EmployeeWagesProjectContract;
import com.welterex.work.mvp.financial.EmployeeWagesProjectPresenter;
import com.welterex.work.mvp.financial.EmployeeWagesProjectView;
import com.welterex.work.data.model.EmployeeWagesProjectDetailModel;
import com.welterex.work.ui.fragment.base.BaseListFragment;
import com.welterex.work.ui.view.adapter.EmployeeWagesProjectDetailAdapter;

import java.util.List;

public class EmployeeWagesProjectDetailFragment
        extends BaseListFragment<EmployeeWagesProjectDetailModel> implements EmployeeWagesProjectView {

    private EmployeeWagesProjectContract presenter;
    private String wagesId;
    private String type;

    public static EmployeeWagesProjectDetailFragment newInstance() {
        return new EmployeeWagesProjectDetailFragment();
    }

    @Override
    protected void onInitData() {
        super.onInitData();

        presenter = new EmployeeWagesProjectPresenter(this);
        adapter = new EmployeeWagesProjectDetailAdapter();
        wagesId = getActivity().getIntent().getStringExtra("id");
        // getArguments() must be non-null with a "type" entry; newInstance sets no arguments, so
        // the creator supplies them.
        type = getArguments().getString("type");
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        presenter.loadProjectWages(wagesId, type);
    }

    @Override
    public void showList(List<EmployeeWagesProjectDetailModel> datas) {
        showData(datas);
    }

    @Override
    public void showListError(String error) {
        super.showError(error);
    }

    @Override
    public void showNoNetwork() {
        // No network is shown through the same error view, using the no_network string.
        super.showError(getString(R.string.no_network));
    }

}
