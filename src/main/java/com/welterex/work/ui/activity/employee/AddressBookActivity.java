/*
 * Shows a paged employee address book and lets the user filter it through a search dialog.
 * loadData adds needPic to params and asks the presenter for the list. The search menu item builds
 * four filter forms in a FormDialog; on submit the dialog's map replaces params and the list
 * reloads from the first page.
 */
package com.welterex.work.ui.activity.employee;

import android.view.Menu;
import android.view.MenuItem;

import com.welterex.work.R;
import com.welterex.work.contract.resetpwd.AddressBookContract;
import com.welterex.work.contract.resetpwd.AddressBookPresenter;
import com.welterex.work.contract.resetpwd.AddressBookView;
import com.welterex.work.data.model.AddressBookModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.AddressBookAdapter;
import com.welterex.work.ui.view.widget.dialog.FormDialog;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.JobTreeForm;
import com.welterex.work.ui.view.widget.form.OrgStoreTreeForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通讯录页面
 */
public class AddressBookActivity extends BaseListPageActivity<AddressBookModel> implements AddressBookView {

    private AddressBookContract presenter;

    @Override
    protected void initConfig() {
        presenter = new AddressBookPresenter(this);
        adapter = new AddressBookAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_address_book, true);
    }

    @Override
    protected void loadData() {
        // Put back on each load, since a submitted search replaces the whole params map.
        params.put("needPic", true);
        presenter.loadAddressBook(params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_form_search_icon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_form_search) {
            initParams();
        }
        return true;
    }

    /**
     * Builds a fresh set of forms and a new dialog on every tap of the search item: organisation
     * tree, name, position tree and phone.
     */
    private void initParams() {
        List<BaseForm> forms = new ArrayList<>();
        forms.add(new OrgStoreTreeForm(this).setType("OrgStoreTreeTxt").setKey("org_id").setTitleRes(R.string.select_address_book_org));
        forms.add(new EditForm(this).setName("name").setTitleRes(R.string.select_address_book_name));
        forms.add(new JobTreeForm(this).setKey("positionId").setTitleRes(R.string.select_address_book_position));
        forms.add(new EditForm(this).setName("phone").setTitleRes(R.string.select_address_book_number).setInputType(0));

        FormDialog formDialog = new FormDialog(this, getString(R.string.app_search), forms);
        formDialog.setOnClickListener(new FormDialog.FormSubmitListener() {
            @Override
            public void onSubmit(Map<String, Object> results) {
                // Replaces rather than merges, so filters from the previous search are dropped;
                // loadData then adds needPic again.
                params = results;
                refreshFirstPage();
            }
        });
        formDialog.show();
    }

}
