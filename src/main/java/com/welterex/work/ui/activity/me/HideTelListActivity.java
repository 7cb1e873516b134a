/*
 * Shows the bound phone numbers as one unpaged list and changes them through two presenters:
 * HideTelPresenterImpl loads the list and reports it through HideTelView, while
 * AccountPresenterImpl adds, changes and deletes numbers and answers through the callbacks at the
 * end of the class. Adding reloads the whole list, whereas deleting or changing a number patches
 * the matching row in the adapter by id.
 */
package com.welterex.work.ui.activity.me;

import android.content.DialogInterface;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.contract.mine.AccountPresenter;
import com.welterex.work.contract.mine.AccountPresenterImpl;
import com.welterex.work.contract.mine.AccountPrimaryView;
import com.welterex.work.contract.mine.DualInputView;
import com.welterex.work.contract.mine.HideTelPresenter;
import com.welterex.work.contract.mine.HideTelPresenterImpl;
import com.welterex.work.contract.mine.HideTelView;
import com.welterex.work.contract.mine.StringActionView;
import com.welterex.work.data.model.HideTelListModel;
import com.welterex.work.ui.activity.base.BaseListActivity;
import com.welterex.work.ui.view.adapter.HideTelListAdapter;
import com.welterex.work.utils.InputDialogHelper;

import java.util.List;

/**
 * 隐号绑定: the phones bound for hidden-number calls; bind one more (menu), change or delete one.
 */
public class HideTelListActivity extends BaseListActivity<HideTelListModel> implements HideTelView,
        AccountPrimaryView, StringActionView, DualInputView, HideTelListAdapter.OnHideTelActionListener {
    private HideTelPresenter listPresenter;
    private AccountPresenter accountPresenter;

    @Override
    protected void initConfig() {
        super.initConfig();
        HideTelListAdapter hideTelListAdapter = new HideTelListAdapter();
        hideTelListAdapter.setOnHideTelActionListener(this);
        adapter = hideTelListAdapter;
        listPresenter = new HideTelPresenterImpl(this);
        // This activity is passed three times because it implements each of the views the account
        // presenter reports to.
        accountPresenter = new AccountPresenterImpl(this, this, this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_hide_tel_list, true);
    }

    @Override
    protected void loadData() {
        listPresenter.loadHideTelList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the add action that onOptionsItemSelected checks for.
        menu.add(0, 1, 0, R.string.hide_tel_list_add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            // The input dialog uses a phone keypad; on OK the typed number goes to updateAccount,
            // and Cancel has no callback.
            InputDialogHelper.getInstance().showInputDialog(this, R.string.hide_tel_list_add, R.string.hide_tel_list_tel_hint, InputType.TYPE_CLASS_PHONE, R.string.app_ok, new InputDialogHelper.ConfirmCallback() {
                @Override
                public void onConfirm(DialogInterface dialog, String value) {
                    dialog.dismiss();
                    accountPresenter.updateAccount(value);
                }
            }, R.string.app_cancel, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDelete(String id) {
        accountPresenter.deleteAccount(id);
    }

    @Override
    public void onEdit(final String id, String tel) {
        // Unlike the add dialog this one starts filled with the current number, and the row id is
        // final so the callback can send it along with the new value.
        InputDialogHelper.getInstance().showInputDialog(this, R.string.hide_tel_list_edit, tel, R.string.hide_tel_list_tel_hint, InputType.TYPE_CLASS_PHONE, R.string.app_ok, new InputDialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm(DialogInterface dialog, String value) {
                dialog.dismiss();
                accountPresenter.updateAccountPair(id, value);
            }
        }, R.string.app_cancel, null);
    }

    @Override
    public void showList(List<HideTelListModel> datas) {
        showData(datas);
    }

    @Override
    public void showNoNetwork() {
        showErrorMessage(getString(R.string.no_network));
    }

    @Override
    public void showListError(String error) {
        showErrorMessage(error);
    }

    @Override
    public void onAccountUpdated() {
        // A new binding has no row yet, so the list is cleared and loaded again.
        clearAndRefresh();
    }

    /**
     * Only the deleted row is removed; the rest of the list is not reloaded.
     */
    @Override
    public void onAccountDeleted(String id) {
        ((HideTelListAdapter) adapter).removeItemById(id);
    }

    /**
     * The pair is handed to the adapter in the same order that onEdit passed id and number to
     * updateAccountPair.
     */
    @Override
    public void onAccountPairUpdated(String input1, String input2) {
        ((HideTelListAdapter) adapter).updateTel(input1, input2);
    }

}
