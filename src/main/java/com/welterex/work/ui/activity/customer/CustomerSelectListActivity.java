/*
 * Shows a paged customer list from which the user picks one customer, who is returned as an
 * activity result and also broadcast locally when the screen closes. initConfig sets the count
 * heading, limits the query to status 1 and routes adapter clicks to returnSelection; loadData
 * passes the params map to the presenter. The search icon opens CustomerSearchActivity for a
 * result, and onActivityResult swaps in the returned params, reloads from the first page and
 * rebuilds the count heading. onDestroy sends either the intent built by returnSelection or a
 * cancel flag.
 */
package com.welterex.work.ui.activity.customer;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.customer2.CustomerListPresenter;
import com.welterex.work.customer2.CustomerReceiverView;
import com.welterex.work.customer2.CustomerSubmitActionListener;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.CustomerListModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.CustomerListAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

import java.util.Map;

/**
 * 带广播回传信息
 */
public class CustomerSelectListActivity extends BaseListPageActivity<CustomerListModel> implements CustomerReceiverView<CustomerListModel>, BaseListAdapter.OnItemClickListener {

    /**
     * Typed as the listener interface; only its load method is used here.
     */
    private CustomerSubmitActionListener presenter;
    /**
     * Null until returnSelection runs; onDestroy uses the null to tell a cancel from a pick.
     */
    private Intent resultIntent;

    @Override
    protected void initConfig() {
        showCount(getString(R.string.customer_list_effective_count_head_format));
        setSearchKeyword(getString(R.string.customer_list_count_head_format));
        // Initial filter before any search; a search result replaces the whole params map, so this
        // entry is gone unless the search form sends status again.
        params.put("status", 1);
        showCountHead = true;
        adapter = new CustomerListAdapter();
        adapter.setOnItemClickListener(this);
        presenter = new CustomerListPresenter(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_select_customer, true);
    }

    @Override
    public void onItemClick(Object o) {
        returnSelection((CustomerListModel) o);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10201 is the request code used by the search menu item, and 20201 the result code
        // CustomerSearchActivity sets when launched with isBroadcast false.
        if (requestCode == 10201 && resultCode == 20201) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                BundleParamsData paramsData = (BundleParamsData) bundle.get("fsx.intent.extra.SEARCH_CUSTOMER");
                if (paramsData!=null) {
                    params = paramsData.getParams();
                    refreshFirstPage();
                }
                // Heading example: the format_count_head text, then the returned status value if
                // any, then the customer_list_source text; an empty status leaves only the two
                // resource strings. It is rebuilt even when no parameter data came back.
                StringBuilder stringBuilder = new StringBuilder(getString(R.string.format_count_head));
                String states = bundle.getString("fsx.intent.extra.CUSTOMER_STATE");
                if (!TextUtils.isEmpty(states)) {
                    stringBuilder.append(states);
                }
                stringBuilder.append(getString(R.string.customer_list_source));
                showCount(stringBuilder.toString());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_form_search_icon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_form_search) {
            // With isBroadcast false the search screen answers through setResult, which lands in
            // onActivityResult above.
            startActivityForResult(new Intent(this, CustomerSearchActivity.class).putExtra("isBroadcast",false), 10201);
        }
        return true;
    }

    /**
     * Left empty: this screen registers no receiver through this hook.
     */
    @Override
    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {

    }

    /**
     * SELECT_NAME carries the customer's name. The intent is kept so onDestroy can broadcast it as
     * well.
     */
    public void returnSelection(CustomerListModel model) {
        resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("fsx.intent.extra.SELECT_NAME", model.getName());
        bundle.putString("fsx.intent.extra.SELECT_VALUE", model.getId());
        bundle.putParcelable("fsx.intent.extra.SELECT_MODEL", model);
        resultIntent.putExtras(bundle);
        // Result code 20202 marks a pick for callers that started this screen for a result.
        setResult(20202, resultIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Broadcasts SELECT_CUSTOMER when the list closes: the selection if one was made, otherwise
        // only a cancel flag.
        if (resultIntent == null) {
            resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("fsx.intent.extra.SELECT_CANCEL", true);
            resultIntent.putExtras(bundle);
        }
        resultIntent.setAction("fsx.intent.action.SELECT_CUSTOMER");
        // Turning the screen recreates the picker, which stays open, so nothing is sent then.
        if (!isChangingConfigurations()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        presenter.load(params);
    }

    /**
     * Left empty; filtering here goes through the search screen's result instead.
     */
    @Override
    public void applyFilter(Map<String, Object> filters) {

    }

}
