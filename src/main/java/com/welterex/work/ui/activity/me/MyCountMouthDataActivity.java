/*
 * Department statistics screen. onCreate starts the load right away, and showDepartmentMouth
 * passes the returned model to the data-bound layout, which fills the views from it.
 */
package com.welterex.work.ui.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welterex.work.R;
import com.welterex.work.binding.DepartmentMouthBinding;
import com.welterex.work.contract.mine.DepartmentMouthPresenter;
import com.welterex.work.contract.mine.DepartmentMouthPresenterImpl;
import com.welterex.work.contract.mine.DepartmentMouthView;
import com.welterex.work.data.model.DepartmentMouthModel;
import com.welterex.work.ui.activity.base.BaseActivity;

/**
 * 本部门统计
 */
public class MyCountMouthDataActivity extends BaseActivity implements DepartmentMouthView {

    private DepartmentMouthBinding binding;
    private DepartmentMouthPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mycount_data);
        presenter = new DepartmentMouthPresenterImpl(this);
        // The binding is created before the load starts, so the callback always has a layout to
        // bind into.
        presenter.loadDepartmentMouth();
        setupToolbarWithRes(R.string.me_department_statistics, true);
    }

    @Override
    public void showDepartmentMouth(DepartmentMouthModel model) {
        // The layout reads all displayed values from this model through data binding.
        binding.setDepartmentMouth(model);
    }

}
