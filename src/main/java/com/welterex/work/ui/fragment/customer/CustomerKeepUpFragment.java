/*
 * Shows a customer's follow-up records in a lazily loaded paged list. onInitData reads
 * customerCode and the myFollowUp flag from the activity intent and creates the presenter and
 * adapter. onLoadData then adds those filters to the inherited params map and hands it to the
 * presenter, with the request bound to the fragment's DESTROY event.
 */
package com.welterex.work.ui.fragment.customer;

import android.text.TextUtils;

import com.welterex.work.customer2.CustomerKeepUpActionListener;
import com.welterex.work.customer2.CustomerKeepUpPresenter;
import com.welterex.work.customer2.CustomerKeepUpView;
import com.welterex.work.data.model.CustomerKeepUpModel;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.CustomerKeepUpAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class CustomerKeepUpFragment extends BaseListPageLazyLoadFragment<CustomerKeepUpModel>
        implements CustomerKeepUpView {

    private String customerCode;
    private boolean myFollowUp;
    private CustomerKeepUpActionListener presenter;

    public static CustomerKeepUpFragment initParams() {
        return new CustomerKeepUpFragment();
    }

    @Override
    protected void onInitData() {
        scrollBarEnabled = false;

        // When the extra is absent, myFollowUp defaults to false, and customerCode is null.
        customerCode = getActivity().getIntent().getStringExtra("customerCode");
        myFollowUp = getActivity().getIntent().getBooleanExtra("myFollowUp", false);

        presenter = new CustomerKeepUpPresenter(this);
        adapter = new CustomerKeepUpAdapter();
    }

    @Override
    protected void onLoadData() {
        // code is sent only when non-empty. MyFollowUp is sent only when true, so a false flag
        // omits the key rather than sending false; each load overwrites the same keys.
        if (!TextUtils.isEmpty(customerCode)) {
            params.put("code", customerCode);
        }

        if (myFollowUp) {
            params.put("MyFollowUp", true);
        }

        presenter.loadKeepUp(bindUntilEvent(FragmentEvent.DESTROY), params);
    }

}
