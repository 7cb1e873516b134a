/*
 * Lists telephone records for one customer in a lazily loaded paged list. onInitData takes
 * customerCode from the activity intent and creates the adapter and presenter. Each load writes
 * customer_code into the shared params map and asks the presenter for records, bound to the
 * DESTROY event.
 */
package com.welterex.work.ui.fragment.customer;

import com.welterex.work.customer2.CustomerTelRecordView;
import com.welterex.work.customer2.TelRecordPresenter;
import com.welterex.work.customer2.TelRecordPresenterContract;
import com.welterex.work.data.model.CustomerTelRecordModel;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.CustomerLookTelRecordAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class CustomerLookTelRecordFragment extends BaseListPageLazyLoadFragment<CustomerTelRecordModel>
        implements CustomerTelRecordView {

    private TelRecordPresenterContract presenter;
    private String customerCode;

    public static CustomerLookTelRecordFragment initParams() {
        return new CustomerLookTelRecordFragment();
    }

    @Override
    protected void onInitData() {
        scrollBarEnabled = false;

        adapter = new CustomerLookTelRecordAdapter();
        presenter = new TelRecordPresenter(this);
        customerCode = getActivity().getIntent().getStringExtra("customerCode");
    }

    @Override
    protected void onLoadData() {
        // customer_code is put on every load even when the intent had no code. In that case the
        // value is null, unlike the empty checks in the other customer lists.
        params.put("customer_code", customerCode);
        presenter.loadTelRecords(bindUntilEvent(FragmentEvent.DESTROY), params);
    }

}
