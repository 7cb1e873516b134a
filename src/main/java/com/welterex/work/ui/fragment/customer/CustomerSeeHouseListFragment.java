/*
 * Lists house viewings filtered by customer, house and house type in a lazily loaded paged list.
 * onInitData reads houseType from the fragment arguments and the two codes from the activity
 * intent. It also builds the presenter with a DESTROY-bound transformer and wires item clicks to
 * this fragment. onLoadData adds only the non-empty filters to params before calling
 * presenter.filter. Tapping a row opens the trajectory list, passing those same params plus the
 * row's coordinates.
 */
package com.welterex.work.ui.fragment.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welterex.work.customer2.CustomerFilterContract;
import com.welterex.work.customer2.SeeHousePresenter;
import com.welterex.work.customer2.GenericDataView;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.SeeHouseModel;
import com.welterex.work.ui.activity.house.SeeHouseTrajectoryListActivity;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.CustomerSeeHouseListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class CustomerSeeHouseListFragment extends BaseListPageLazyLoadFragment<SeeHouseModel>
        implements GenericDataView<SeeHouseModel>, BaseListAdapter.OnItemClickListener {

    private String houseType;
    private String customerCode;
    private String houseCode;
    private CustomerFilterContract presenter;

    public static CustomerSeeHouseListFragment initParams() {
        return new CustomerSeeHouseListFragment();
    }

    @Override
    protected void onInitData() {
        scrollBarEnabled = false;
        // getArguments() must be non-null here; initParams sets no arguments, so whoever adds the
        // fragment has to supply them with a houseType entry.
        houseType = getArguments().getString("houseType");
        Intent intent = getActivity().getIntent();
        customerCode = intent.getStringExtra("customerCode");
        houseCode = intent.getStringExtra("houseCode");

        // The lifecycle transformer is handed to the presenter once at init, instead of being
        // passed with each load as the other lists do.
        presenter = new SeeHousePresenter(bindUntilEvent(FragmentEvent.DESTROY), this);
        adapter = new CustomerSeeHouseListAdapter();
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onLoadData() {
        // Each key is added only when its value is non-empty, so a blank filter is left out of the
        // request entirely.
        if (!TextUtils.isEmpty(customerCode)) {
            params.put("customer_code", customerCode);
        }

        if (!TextUtils.isEmpty(houseCode)) {
            params.put("House_code", houseCode);
        }

        if (!TextUtils.isEmpty(houseType)) {
            params.put("house_type", houseType);
        }

        presenter.filter(params);
    }

    @Override
    public void onItemClick(Object item) {
        // The cast assumes the adapter only reports SeeHouseModel rows.
        openTrajectory((SeeHouseModel) item);
    }

    public void openTrajectory(SeeHouseModel item) {
        Intent intent = new Intent(getActivity(), SeeHouseTrajectoryListActivity.class);
        Bundle bundle = new Bundle();
        BundleParamsData param = new BundleParamsData();
        // The list's own params map is wrapped and sent, so the trajectory page gets the same
        // customer_code, House_code and house_type filters as this list.
        param.setParams(params);
        bundle.putParcelable("params", param);
        bundle.putDouble("latitude", item.getDic_latitude());
        bundle.putDouble("longitude", item.getDic_longitude());
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
