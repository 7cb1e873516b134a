/*
 * Lists terminal devices page by page with per-row authorize and unauthorize actions, each
 * confirmed by a dialog before the presenter is called. Page requests put type=machine and
 * from=phone into the shared params. Presenter results come back through showEnabled and
 * showRemoved, which change the row's status flag in the adapter instead of reloading the list.
 */
package com.welterex.work.ui.fragment.other;

import android.content.DialogInterface;

import com.welterex.work.R;
import com.welterex.work.management.AuthorizationTerminalContract;
import com.welterex.work.management.AuthorizationTerminalPresenter;
import com.welterex.work.management.AuthorizationTerminalView;
import com.welterex.work.data.model.AuthorizationTerminalListModel;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.AuthorizationTerminalListAdapter;
import com.welterex.work.utils.AlertDialogUtil;

import java.util.Map;

public class AuthorizationTerminalListFragment extends BaseListPageLazyLoadFragment<AuthorizationTerminalListModel> implements AuthorizationTerminalView, AuthorizationTerminalListAdapter.OnTerminalActionListener {

    public static AuthorizationTerminalListFragment initParams() {
        AuthorizationTerminalListFragment fragment = new AuthorizationTerminalListFragment();
        return fragment;
    }

    private AuthorizationTerminalContract presenter;

    private AuthorizationTerminalListAdapter terminalListAdapter;

    @Override
    protected void onInitData() {
        super.onInitData();
        scrollBarEnabled = false;
        presenter = new AuthorizationTerminalPresenter(this);
        this.terminalListAdapter = new AuthorizationTerminalListAdapter();
        this.terminalListAdapter.setOnTerminalActionListener(this);
        // terminalListAdapter keeps the subtype needed for status updates; adapter is the
        // base-class field used for paging.
        this.adapter = terminalListAdapter;
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // These keys are added after super.onLoadData and again on every load, so they are present
        // even in a map swapped in by setQueryParams.
        params.put("type", "machine");
        params.put("from", "phone");
        presenter.loadList(params);
    }

    @Override
    public void showRemoved(String id) {
        // Removal keeps the row and only updates its status flag, passing false here and true on
        // enable.
        terminalListAdapter.updateAuthStatus(id, false);
    }

    @Override
    public void showEnabled(String id) {
        terminalListAdapter.updateAuthStatus(id, true);
    }

    /**
     * Yes sends enable for this id; No passes a null listener and leaves the row unchanged.
     */
    @Override
    public void onAuthorizeRequest(final String id) {
        AlertDialogUtil.getInstance().showAlert(getActivity(), R.string.authorization_list_auth_dialog_message, R.string.app_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.enable(id);
            }
        }, R.string.app_no, null);
    }

    @Override
    public void onUnauthorizeRequest(final String id) {
        // remove is sent only if the user confirms.
        AlertDialogUtil.getInstance().showAlert(getActivity(), R.string.authorization_list_cancel_auth_dialog_message, R.string.app_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.remove(id);
            }
        }, R.string.app_no, null);
    }

    /**
     * The passed map becomes the request params as it is, so any filter keys it holds are sent
     * with the next page-one load.
     */
    public void setQueryParams(Map<String, Object> params) {
        this.params = params;
        refreshFirstPage();
    }

}
