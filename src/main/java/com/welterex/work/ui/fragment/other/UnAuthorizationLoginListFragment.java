/*
 * Lists login records awaiting authorization page by page. A row's delete action asks for
 * confirmation, and the presenter then handles that id. A successful result removes the row from
 * the adapter without reloading. Every page request carries type=auth.
 */
package com.welterex.work.ui.fragment.other;

import android.content.DialogInterface;

import com.welterex.work.R;
import com.welterex.work.management.UnAuthorizationContract;
import com.welterex.work.management.UnAuthorizationPresenter;
import com.welterex.work.management.UnAuthorizationView;
import com.welterex.work.data.model.UnAuthorizationLoginListModel;
import com.welterex.work.ui.fragment.base.BaseListPageLazyLoadFragment;
import com.welterex.work.ui.view.adapter.UnAuthorizationLoginListAdapter;
import com.welterex.work.utils.AlertDialogUtil;

import java.util.Map;

public class UnAuthorizationLoginListFragment extends BaseListPageLazyLoadFragment<UnAuthorizationLoginListModel> implements UnAuthorizationView, UnAuthorizationLoginListAdapter.OnItemDeleteListener {

    public static UnAuthorizationLoginListFragment initParams() {
        UnAuthorizationLoginListFragment fragment = new UnAuthorizationLoginListFragment();
        return fragment;
    }

    private UnAuthorizationContract presenter;

    private UnAuthorizationLoginListAdapter unAuthorizationListAdapter;

    @Override
    protected void onInitData() {
        super.onInitData();
        scrollBarEnabled = false;
        presenter = new UnAuthorizationPresenter(this);
        unAuthorizationListAdapter = new UnAuthorizationLoginListAdapter();
        unAuthorizationListAdapter.setListener(this);
        // unAuthorizationListAdapter keeps the subtype needed for removeById; adapter is the base
        // field used for paging.
        adapter = unAuthorizationListAdapter;
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        params.put("type", "auth");
        presenter.loadList(params);
    }

    @Override
    public void onItemDelete(final String id) {
        // The dialog uses the authorize message string. Yes calls presenter.remove with the row
        // id, and No does nothing.
        AlertDialogUtil.getInstance().showAlert(getActivity(), R.string.authorization_list_auth_dialog_message, R.string.app_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.remove(id);
            }
        }, R.string.app_no, null);
    }

    @Override
    public void showRemoved(String id) {
        unAuthorizationListAdapter.removeById(id);
    }

    /**
     * Swaps in the caller's map and reloads from page one; onLoadData puts type back each time it
     * runs.
     */
    public void setQueryParams(Map<String, Object> params) {
        this.params = params;
        refreshFirstPage();
    }

}
