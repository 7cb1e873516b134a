/*
 * Lets the user pick employees from a paged list, one at a time in radio mode or several in multi
 * mode, and broadcasts the choice locally when the screen closes. initConfig creates selectedList
 * and passes the same list object to the list adapter and to the horizontal head adapter;
 * onItemSelected keeps the head row in step as items are checked or unchecked. The list is
 * narrowed by a search dialog and by the name typed into the search field, each reloading from the
 * first page. dispatchLoad builds the result intent and finishes, and onDestroy broadcasts it, or
 * a cancel flag when none was built.
 */
package com.welterex.work.ui.activity.employee;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welterex.work.R;
import com.welterex.work.contract.resetpwd.AddressBookListContract;
import com.welterex.work.contract.resetpwd.AddressBookListPresenter;
import com.welterex.work.contract.resetpwd.AddressBookListView;
import com.welterex.work.data.model.AddressBookModel;
import com.welterex.work.ui.activity.base.BaseListPageActivity;
import com.welterex.work.ui.view.adapter.SelectAddressBookAdapter;
import com.welterex.work.ui.view.adapter.SelectAddressBookHeadListAdapter;
import com.welterex.work.ui.view.widget.decoration.SpanDecoration;
import com.welterex.work.ui.view.widget.dialog.FormDialog;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.JobTreeForm;
import com.welterex.work.ui.view.widget.form.OrgStoreTreeForm;
import com.welterex.work.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectAddressBookActivity extends BaseListPageActivity<AddressBookModel> implements TextWatcher, View.OnTouchListener, AddressBookListView, SelectAddressBookAdapter.OnAddressBookSelectListener, SelectAddressBookHeadListAdapter.OnAddressBookHeadItemClickListener {

    private AddressBookListContract presenter;
    /**
     * True unless the caller passes isRadio false; it decides checkbox visibility, the head row,
     * the menu and the shape of the result.
     */
    private boolean isRadio;
    private ImageView searchIcon;
    private EditText searchInput;

    private RecyclerView headRecycler;
    private SelectAddressBookHeadListAdapter headAdapter;
    /**
     * Radio mode starts empty; multi mode starts from the caller's SELECT_EMPLOYEE extra.
     */
    private ArrayList<AddressBookModel> selectedList = null;
    /**
     * Null until dispatchLoad runs; onDestroy sends a cancel flag while it is still null.
     */
    private Intent resultIntent;

    @Override
    protected void initConfig() {
        // layoutResId is the base class's layout field; this layout holds the head row and search
        // views looked up in initRecyclerView.
        layoutResId = R.layout.activity_select_address_book;
        presenter = new AddressBookListPresenter(this);
        Intent intent = getIntent();
        isRadio = intent.getBooleanExtra("isRadio", true);
        if (isRadio) {
            selectedList = new ArrayList<>();
        } else {
            // Multi mode starts from the caller's selection, or from an empty list when the caller
            // passed none.
            selectedList = intent.getParcelableArrayListExtra("fsx.intent.extra.SELECT_EMPLOYEE");
            if (selectedList == null) {
                selectedList = new ArrayList<>();
            }
        }
        SelectAddressBookAdapter selectAddressBookAdapter = new SelectAddressBookAdapter(selectedList);
        selectAddressBookAdapter.setOnSelectAddressBookListener(this);
        // Radio mode hides the checkboxes, since a single pick finishes the screen at once.
        selectAddressBookAdapter.setHideCheckBox(isRadio);
        adapter = selectAddressBookAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_select_address_book, true);

        RelativeLayout headHolder = findViewById(R.id.rlSelectAddressBookHead);
        headRecycler = findViewById(R.id.rvSelectAddressBookHeadImg);
        headRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headRecycler.addItemDecoration(new SpanDecoration(DensityUtils.dpToPx(10), 0));
        headAdapter = new SelectAddressBookHeadListAdapter(selectedList);
        headAdapter.setOnAddressBookHeadItemClickListener(this);
        headRecycler.setAdapter(headAdapter);

        searchIcon = findViewById(R.id.ivSearch);
        searchInput = findViewById(R.id.etSearch);
        searchInput.addTextChangedListener(this);
        searchInput.setOnTouchListener(this);

        // The strip of selected heads is shown only in multi mode.
        if (isRadio) {
            headHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Multi mode inflates menu_select_address_book and radio mode the search icon menu;
        // onOptionsItemSelected acts on action_form_ok and action_form_search by id.
        if (!isRadio) {
            getMenuInflater().inflate(R.menu.menu_select_address_book, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_form_search_icon, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_form_ok) {
            dispatchLoad();
        } else if (menuItem.getItemId() == R.id.action_form_search) {
            initParams();
        }
        return true;
    }

    /**
     * Same four search forms as the plain address book; a submit replaces params and reloads from
     * the first page.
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
                params = results;
                refreshFirstPage();
            }
        });
        formDialog.show();
    }

    /**
     * In radio mode the first entry of selectedList is returned by name and id and also saved to
     * the YuanGong preferences; in multi mode the whole list is returned under SELECT_EMPLOYEE.
     */
    private void dispatchLoad() {
        resultIntent = new Intent();
        Bundle bundle = new Bundle();
        if (isRadio) {
            AddressBookModel model = selectedList.get(0);
            bundle.putString("fsx.intent.extra.SELECT_NAME", model.getN());
            bundle.putString("fsx.intent.extra.SELECT_VALUE", model.getId());
            bundle.putParcelable("fsx.intent.extra.SELECT_MODEL", model);
            SharedPreferences prefRecord = getSharedPreferences("YuanGong", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefRecord.edit();
            editor.putString("yuangong_name", model.getN());
            editor.putString("yuangong_id", model.getId());
            // commit writes the preferences before this method goes on to finish.
            editor.commit();
        } else {
            bundle.putParcelableArrayList("fsx.intent.extra.SELECT_EMPLOYEE", selectedList);
        }
        resultIntent.putExtras(bundle);
        // No setResult here; onDestroy stamps the SELECT_EMPLOYEE action on resultIntent and
        // broadcasts it.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (resultIntent == null) {
            resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("fsx.intent.extra.SELECT_CANCEL", true);
            resultIntent.putExtras(bundle);
        }
        // The action is set here for both a real result and a cancel.
        resultIntent.setAction("fsx.intent.action.SELECT_EMPLOYEE");
        // Turning the screen recreates the picker, which stays open, so nothing is sent then.
        if (!isChangingConfigurations()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        // needPic is put on every load; when the Genjin preferences hold the literal tested below
        // under QuanXian, org_id is set to the stored BuMen value, overwriting any org chosen in
        // the search dialog.
        params.put("needPic", true);
        SharedPreferences pref = getSharedPreferences("Genjin", MODE_PRIVATE);
        if (pref.getString("QuanXian", "").equals("本店")) {
            params.put("org_id", pref.getString("BuMen", ""));
        }
        presenter.loadAddressBookList(params);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Any touch on the field hides the search icon; returning false lets the EditText still handle
     * the touch and take focus.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        searchIcon.setVisibility(View.GONE);
        return false;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An emptied field shows the icon again.
        if (TextUtils.isEmpty(editable)) {
            searchIcon.setVisibility(View.VISIBLE);
        } else {
            searchIcon.setVisibility(View.GONE);
        }
        // The typed name narrows the list, as the search dialog's name field does.
        params.put("name", editable.toString());
        // Each keystroke reloads the first page; the name entry stays in params until typed over
        // or until a dialog submit replaces the map.
        refreshFirstPage();
    }

    @Override
    public void onItemSelected(AddressBookModel model, boolean isChecked) {
        // In radio mode a pick finishes the screen straight away through dispatchLoad.
        if (isRadio) {
            dispatchLoad();
        } else {
            if (isChecked) {
                // A checked model is announced as inserted at the head adapter's current item
                // count, and an unchecked one is removed from it by id.
                headAdapter.notifyItemInserted(headAdapter.getItemCount());
            } else {
                headAdapter.removeItemById(model.getId());
            }
            // Keeps the last selected entry in view in the head row.
            headRecycler.scrollToPosition(selectedList.size() - 1);
        }
    }

    /**
     * A tap on a head image asks the list adapter to refresh the row with that id.
     */
    @Override
    public void onItemClick(AddressBookModel model) {
        ((SelectAddressBookAdapter) adapter).notifyItemChangedById(model.getId());
    }

    /**
     * Back empties the yuangong_name and yuangong_id that a radio pick saves; resultIntent stays
     * null, so onDestroy sends the cancel flag.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SharedPreferences prefRecord = getSharedPreferences("YuanGong", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefRecord.edit();
        editor.putString("yuangong_name", "");
        editor.putString("yuangong_id", "");
        editor.commit();
    }

}
