/*
 * Lists authorized login records page by page and lets the user cancel an authorization or edit
 * remarks from a row. The adapter reports row actions to this fragment, which asks the presenter
 * to act. The presenter reports back through showRemoved and showRemarksUpdated, so the adapter
 * patches just that row instead of reloading. Every page request carries type=terminal in the
 * shared params.
 */
package com.welterex.work.ui.fragment.other;

import android.content.DialogInterface;

import com.welterex.work.R;
import com.welterex.work.management.AuthorizationContract;
import com.welterex.work.management.AuthorizationPresenter;
import com.welterex.work.management.AuthorizationView;
import com.welterex.work.data.model.AuthorizationLoginListModel;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.AuthorizationLoginListAdapter;
import com.welterex.work.utils.AlertDialogUtil;

import java.util.Map;

public class AuthorizationLoginListFragment extends BaseListPageLazyLoadFragment<AuthorizationLoginListModel> implements AuthorizationView, AuthorizationLoginListAdapter.OnLoginItemActionListener {

    private AuthorizationContract presenter;

    private AuthorizationLoginListAdapter loginListAdapter;

    public static AuthorizationLoginListFragment initParams() {
        AuthorizationLoginListFragment fragment = new AuthorizationLoginListFragment();
        return fragment;
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        scrollBarEnabled = false;
        presenter = new AuthorizationPresenter(this);
        this.loginListAdapter = new AuthorizationLoginListAdapter();
        this.loginListAdapter.setOnItemActionListener(this);
        // The same adapter is held in two fields: the base class pages through adapter, while
        // loginListAdapter keeps the subtype needed for row updates.
        this.adapter = loginListAdapter;
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        params.put("type", "terminal");
        presenter.loadList(params);
    }

    @Override
    public void onItemSelected(final String itemId) {
        // The presenter is called only from the Yes button; No passes a null listener and does
        // nothing further.
        AlertDialogUtil.getInstance().showAlert(getActivity(), R.string.authorization_list_cancel_auth_dialog_message, R.string.app_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.remove(itemId);
            }
        }, R.string.app_no, null);
    }

    @Override
    public void showRemoved(String id) {
        loginListAdapter.removeItemById(id);
    }

    /**
     * Replaces the whole param map, then reloads from page one. onLoadData adds the type key again
     * whenever it runs.
     */
    public void setQueryParams(Map<String, Object> params) {
        this.params = params;
        refreshFirstPage();
    }

    @Override
    public void onRemarksSet(String id, String remarks) {
        presenter.updateRemarks(id, remarks);
    }

    @Override
    public void showRemarksUpdated(String id, String remarks) {
        loginListAdapter.updateRemarks(id, remarks);
    }

}
