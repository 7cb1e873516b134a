/*
 * Loads the customer list and reacts to local broadcasts that change its range or search filter.
 * register installs one receiver for two actions. A range broadcast stores the new range and asks
 * the view to refresh its first page. A search broadcast hands the view new filter parameters and
 * a rebuilt count label. Each load call applies the stored range to the caller's map before it
 * sends the map to the list API, so the range carries over to later requests. Results reach the
 * view through the four callback overrides.
 */
package com.welterex.work.customer2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.welterex.work.R;
import com.welterex.work.customer.CustomerListApi;
import com.welterex.work.customer.CustomerListApiImpl;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.CustomerListModel;
import com.welterex.work.base.ObjectCallback;

import java.util.HashMap;
import java.util.Map;

public class CustomerListPresenter implements ObjectCallback<CustomerListModel>, CustomerSubmitActionListener {

    private CustomerReceiverView view;
    private CustomerListApi useCase;

    private BroadcastReceiver receiver;
    /**
     * Each load call replaces this with the caller's own map, so applyRange changes that map in
     * place.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * The range set by the last range broadcast. It stays 0, which means no range filter, until
     * one arrives.
     */
    private int customerRange;

    public CustomerListPresenter(CustomerReceiverView view) {
        this.view = view;
        useCase = new CustomerListApiImpl();
    }

    @Override
    public void load(Map<String, Object> params) {
        this.params = params;

        // The range is applied before the request so that the map sent carries the current range.
        // For example, with range 2 a map holding Sike=true is sent with Sike removed and
        // GongKe=true added.
        applyRange(customerRange);

        useCase.getCustomerList(params, this);
    }

    // 0 = no range filter, 1 = only "Sike" customers, 2 = only "GongKe" customers
    private void applyRange(int customerRange) {

        // Any other value leaves the map as it is, so whatever range keys the caller supplied are
        // kept.
        switch (customerRange) {

            case 0: {
                params.remove("GongKe");
                params.remove("Sike");
            }
            break;
            case 1: {
                params.remove("GongKe");
                params.put("Sike", true);
            }
            break;
            case 2: {
                params.remove("Sike");
                params.put("GongKe", true);
            }
            break;
            default:
                break;
        }

    }

    @Override
    public void register() {

        // Because of the null check, repeated calls register only one receiver.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    String action = intent.getAction();

                    if ("fsx.intent.action.CUSTOMER_RANGE".equals(action)) {

                        // If the extra is missing, this falls back to 0, which clears both range
                        // keys on the next load.
                        customerRange = intent.getIntExtra("fsx.intent.extra.CUSTOMER_RANGE", 0);
                        view.refreshFirstPage();

                    } else if ("fsx.intent.action.SEARCH_CUSTOMER".equals(action)) {

                        Bundle bundle = intent.getExtras();

                        if (bundle != null) {
                            // A null value here means no filter is applied, but the count label is
                            // still rebuilt below.
                            BundleParamsData paramsData = (BundleParamsData) bundle.get("fsx.intent.extra.SEARCH_CUSTOMER");

                            if (paramsData != null) {
                                view.applyFilter(paramsData.getParams());
                            }

                            // The label is built from the count heading, then the state text when
                            // it is not empty, then the source suffix.
                            StringBuilder sb = new StringBuilder(context.getString(R.string.format_count_head));

                            String state = bundle.getString("fsx.intent.extra.CUSTOMER_STATE");

                            if (!TextUtils.isEmpty(state)) {
                                sb.append(state);
                            }

                            sb.append(context.getString(R.string.customer_list_source));

                            view.showCount(sb.toString());
                        }
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction("fsx.intent.action.CUSTOMER_RANGE");
            filter.addAction("fsx.intent.action.SEARCH_CUSTOMER");

            view.registerLocalReceiver(this.receiver, filter);
        }

    }

    @Override
    public void onSuccess(CustomerListModel data) {
        view.showData(data);
    }

    @Override
    public void onFailure(String message) {
        view.showDataError(message);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void onUnauthorized(String message) {
        view.showError(message);
    }
}
