/*
 * Lists customers page by page with the MyCustomer flag set and opens a customer's detail screen
 * on tap. initConfig sets up the count heading, presenter and adapter; each loadData call adds the
 * flag to params before asking the presenter to load, and onItemClick passes the tapped model to
 * openDetail.
 */
package com.welterex.work.ui.activity.customer;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.welterex.work.R;
import com.welterex.work.customer2.CustomerListPresenter;
import com.welterex.work.customer2.CustomerReceiverView;
import com.welterex.work.customer2.CustomerSubmitActionListener;
import com.welterex.work.data.model.CustomerListModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.CustomerListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

import java.util.Map;

public class MyCustomerListActivity extends BaseListPageActivity<CustomerListModel> implements CustomerReceiverView<CustomerListModel>, BaseListAdapter.OnItemClickListener {

    private CustomerSubmitActionListener presenter;

    @Override
    protected void initConfig() {
        super.initConfig();
        showCount(getString(R.string.customer_list_count_head_format));
        showCountHead = true;
        presenter = new CustomerListPresenter(this);
        adapter = new CustomerListAdapter();
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_my_customer, true);
    }

    /**
     * Left empty: this screen registers no receiver through this hook.
     */
    @Override
    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {

    }

    @Override
    public void onItemClick(Object o) {
        openDetail((CustomerListModel) o);
    }

    @Override
    protected void loadData() {
        // Put on every load, so the flag is present whatever params held before.
        params.put("MyCustomer", true);
        presenter.load(params);
    }

    @Override
    public void applyFilter(Map<String, Object> filters) {

    }

    /**
     * The detail screen gets id, code and name as separate string extras rather than the model
     * itself.
     */
    public void openDetail(CustomerListModel model) {
        Intent intent = new Intent(this, CustomerDetailActivity.class);
        intent.putExtra("customerId", model.getId());
        intent.putExtra("customerCode", model.getCode());
        intent.putExtra("customerName", model.getName());
        startActivity(intent);
    }

}
