/*
 * Serves three viewing lists from one screen, chosen by the "seeHouseType" extra: 0, 1 or 2. The
 * type picks the toolbar title in initRecyclerView and one filter parameter in loadData. The
 * presenter then runs the filter and fills the paged adapter.
 */
package com.welterex.work.ui.activity.me;

import com.welterex.work.R;
import com.welterex.work.customer2.CustomerFilterContract;
import com.welterex.work.customer2.GenericDataView;
import com.welterex.work.customer2.SeeHousePresenter;
import com.welterex.work.data.model.SeeHouseModel;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.CustomerSeeHouseListAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 通用看房
 */
public class SeeHouseListActivity extends BaseListPageActivity<SeeHouseModel> implements GenericDataView<SeeHouseModel> {
    private CustomerFilterContract presenter;

    private int seeHouseType;
    private int seeHouseId;

    @Override
    protected void initConfig() {
        super.initConfig();
        // bindUntilEvent(DESTROY) gives the presenter a lifecycle transformer that ends its
        // streams when the activity is destroyed.
        presenter = new SeeHousePresenter(bindUntilEvent(ActivityEvent.DESTROY), this);
        adapter = new CustomerSeeHouseListAdapter();
        // Any type other than 0, 1 or 2 gets no title and no extra filter parameter.
        seeHouseType = getIntent().getIntExtra("seeHouseType", 0);
        // Defaults to -1; it is only sent when the type is 2.
        seeHouseId = getIntent().getIntExtra("seeHouseId", -1);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        switch (seeHouseType) {
            case 0:
                setupToolbarWithRes(R.string.title_my_see_house, true);
                break;
            case 1:
                setupToolbarWithRes(R.string.title_org_see_house_list, true);
                break;
            case 2:
                setupToolbarWithRes(R.string.title_see_house_list, true);
                break;
        }
    }

    @Override
    protected void loadData() {
        switch (seeHouseType) {
            case 0:
                params.put("MySee", 1);
                break;
            case 1:
                // Type 1 filters by the current employee's organisation id from EmployeeInfo.
                params.put("org_id", EmployeeInfo.getOrgId());
                break;
            case 2:
                params.put("id", seeHouseId);
                break;
        }

        presenter.filter(params);
    }
}
