/*
 * Shows the paged key records for the house whose id comes from the host intent, loading them
 * through the key presenter into HouseKeyAdapter.
 */
package com.welterex.work.ui.fragment.house;

import com.welterex.work.mvp.house.HouseKeyContract;
import com.welterex.work.mvp.house.HouseKeyPresenter;
import com.welterex.work.mvp.house.HouseKeyView;
import com.welterex.work.data.model.HouseKeyModel;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.HouseKeyAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class HouseKeyFragment extends BaseListPageLazyLoadFragment<HouseKeyModel>
        implements HouseKeyView<HouseKeyModel> {

    private HouseKeyContract presenter;
    private String houseId;

    public static HouseKeyFragment initParams() {
        return new HouseKeyFragment();
    }

    @Override
    protected void onInitData() {
        this.scrollBarEnabled = false;
        presenter = new HouseKeyPresenter(bindUntilEvent(FragmentEvent.DESTROY), this);
        adapter = new HouseKeyAdapter();
        houseId = getActivity().getIntent().getStringExtra("houseId");
    }

    @Override
    protected void onLoadData() {
        // houseId is put in unconditionally, so a missing extra is sent as null.
        params.put("houseId", houseId);
        presenter.requestData(params);
    }
}
