/*
 * Shows the paged phone-view records of the house named in the host intent, and narrows them by
 * the aType argument when it is given.
 */
package com.welterex.work.ui.fragment.house;

import android.os.Bundle;
import android.text.TextUtils;

import com.welterex.work.mvp.house.HouseTelRecordContract;
import com.welterex.work.mvp.house.HouseTelRecordPresenter;
import com.welterex.work.mvp.house.HouseTelRecordView;
import com.welterex.work.data.model.HouseTelRecordModel;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.HouseLookTelRecordAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class HouseLookTelRecordFragment extends BaseListPageLazyLoadFragment<HouseTelRecordModel>
        implements HouseTelRecordView {

    private HouseTelRecordContract presenter;
    private String houseId;

    private String recordType;

    public static HouseLookTelRecordFragment initParams() {
        return new HouseLookTelRecordFragment();
    }

    @Override
    protected void onInitData() {
        this.scrollBarEnabled = false;
        adapter = new HouseLookTelRecordAdapter();
        presenter = new HouseTelRecordPresenter(bindUntilEvent(FragmentEvent.DESTROY), this);
        houseId = getActivity().getIntent().getStringExtra("houseId");
        Bundle args = getArguments();
        // Without arguments, recordType stays null.
        if(args != null)
            recordType = args.getString("aType");
    }

    @Override
    protected void onLoadData() {
        params.put("houseId", houseId);
        // aType is added only when it is non-empty; otherwise it is left out of the request.
        if(!TextUtils.isEmpty(recordType))
            params.put("aType", recordType);
        presenter.requestData(params);
    }
}
