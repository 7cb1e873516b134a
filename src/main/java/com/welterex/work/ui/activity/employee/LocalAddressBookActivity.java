/*
 * Lists the phone's contacts, narrowed by a search box, and returns the tapped one's name and
 * number to the caller. loadData checks the contacts permission and either reads contacts at once
 * or asks for it with request code 105; the permission callbacks then load, or show the current
 * list. Each change of the search text stores the text and calls clearAndRefresh, and a tap
 * finishes the screen with result code 20513.
 */
package com.welterex.work.ui.activity.employee;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.welterex.mylibraries.datepicker.PermissionConstants;
import com.welterex.work.R;
import com.welterex.work.data.local.ListEntry;
import com.welterex.work.ui.activity.base.BaseListActivity;
import com.welterex.work.ui.view.adapter.LocalAddressBookAdapter;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 通讯录页面
 */
public class LocalAddressBookActivity extends BaseListActivity<ListEntry> implements BaseListAdapter.OnItemClickListener {

    /**
     * Empty text makes both LIKE patterns '%%', which matches every row whose number or name is
     * not null.
     */
    private String searchText = "";
    /**
     * Reused across loads; startLoading clears it first, so results of an earlier search never mix
     * with the new ones.
     */
    private List<ListEntry> contacts = new ArrayList<>();

    @Override
    protected void initConfig() {
        super.initConfig();
        adapter = new LocalAddressBookAdapter();
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        setupToolbarWithRes(R.string.title_local_address_book, true);
    }

    @Override
    protected void loadData() {
        // Without the permission the query is not run; the request's outcome comes back through
        // onPermissionsGranted or onPermissionsDenied with code 105.
        if (EasyPermissions.hasPermissions(this, PermissionConstants.CONTACTS)) {
            startLoading();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_contacts_permission_toast), R.string.app_open, R.string.app_cancel, 105, PermissionConstants.CONTACTS);
        }
    }

    private void startLoading() {
        contacts.clear();
        // Queries phone-number rows, so a contact with two numbers gives two entries. The
        // selection matches the text anywhere in the number or the display name; for example
        // searchText '12' binds '%12%' to both placeholders.
        Cursor cursor = getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                String.format("%1$s like ? or %2$s like ?", ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME),
                new String[]{"%" + searchText + "%", "%" + searchText + "%"},
                null);
        // A null cursor skips the loop and shows the list empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Each row becomes a ListEntry whose label is the display name and whose value is
                // the number, which returnContact reads back.
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                contacts.add(new ListEntry(name, number));
            }
            cursor.close();
        }
        showData(contacts);
    }

    @Override
    public void onItemClick(Object o) {
        returnContact((ListEntry) o);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == 105) {
            startLoading();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == 105) {
            // On refusal the list is shown with whatever contacts holds, which is empty unless an
            // earlier load filled it.
            showData(contacts);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_address_book_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search_address_book);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String text) {
                // Every keystroke reruns the whole contacts query; returning false from submit
                // leaves that event to the SearchView's default handling.
                searchText = text;
                clearAndRefresh();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        // Styles the SearchView's inner text field, found by its search_src_text id.
        SearchView.SearchAutoComplete mSearchSrcTextView = searchView.findViewById(R.id.search_src_text);
        mSearchSrcTextView.setTextSize(15);
        mSearchSrcTextView.setHint(R.string.local_address_book_search_hint);
        return true;
    }

    public void returnContact(ListEntry contact) {
        Intent intent = new Intent();
        intent.putExtra("name", contact.getLabel());
        intent.putExtra("phoneNumber", contact.getValue());
        // Result code 20513 with the name and phoneNumber extras is how the pick is handed back.
        setResult(20513, intent);
        finish();
    }

}
