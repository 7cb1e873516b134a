/*
 * Lists the dynamics of one housing entry page by page, built on the lazy-loading list base.
 * onInitData reads the id from the activity intent and sets up the presenter and adapter. Each
 * onLoadData adds that id to the shared request params before asking the presenter for a page.
 */
package com.welterex.work.ui.fragment.newhouse;

import com.welterex.work.newhouse2.NewHouseDynamicPresenter;
import com.welterex.work.newhouse2.NewHouseDynamicPresenterImpl;
import com.welterex.work.newhouse2.NewHouseDynamicView;
import com.welterex.work.data.model.NewHouseDynamicListModel;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.NewHouseDynamicListAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class NewHouseDynamicListFragment extends BaseListPageLazyLoadFragment<NewHouseDynamicListModel> implements NewHouseDynamicView {

    public static NewHouseDynamicListFragment initParams() {
        NewHouseDynamicListFragment fragment = new NewHouseDynamicListFragment();
        return fragment;
    }

    private NewHouseDynamicPresenter presenter;

    private String houseDicId;

    @Override
    protected void onInitData() {
        super.onInitData();
        houseDicId = getActivity().getIntent().getStringExtra("houseDicId");
        presenter = new NewHouseDynamicPresenterImpl(this);
        adapter = new NewHouseDynamicListAdapter();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // The id is put after super.onLoadData, so it is added to whatever the base has placed in
        // params, and it is added again on every load.
        params.put("housedic_id", houseDicId);
        presenter.loadDynamicList(bindUntilEvent(FragmentEvent.DESTROY), params);
    }
}
