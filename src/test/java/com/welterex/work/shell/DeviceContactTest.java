/*
 * Checks that picking a contact from the device's address book fills a new customer's name and
 * phone fields. A small ContentProvider backed by an in-memory SQLite table is registered under
 * the phone contacts authority and seeded with one row before any app screen runs. The app's
 * contacts lookup therefore reads that row. The test walks from the main screen to the
 * add-customer form and then to the local address book. It taps the seeded contact's row and hands
 * the book's result code and intent back to the form with receiveResult, then reads the two form
 * fields.
 */
package com.welterex.work.shell;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.widget.EditText;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.MainNavigationBinding;
import com.welterex.work.me.MeSteps;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.customer.CustomerAddActivity;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.activity.employee.LocalAddressBookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** S22: a new customer's name and number picked from the device's contacts. */
@RunWith(RobolectricTestRunner.class)
public class DeviceContactTest {

    /** The device's contacts: phone rows with a display name and a number. */
    public static class Contacts extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) opens an in-memory database, so the seeded rows exist only
         * as long as this provider instance does.
         */
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            // The columns are named with the Phone constants, so a query that projects
            // Phone.DISPLAY_NAME and Phone.NUMBER finds them; the integer primary key _id is what
            // insert hands back as the row id.
            db.execSQL("create table phones (_id integer primary key, " + Phone.DISPLAY_NAME + " text, " + Phone.NUMBER + " text)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The Uri is ignored, so every contacts path the app asks for reads the same phones
            // table; selection, arguments and sort order pass through unchanged.
            return db.query("phones", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert returns the new rowid, or -1 if the insert fails, and it is appended to
            // the given Uri; the first row inserted at Phone.CONTENT_URI yields that Uri followed
            // by "/1".
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("phones", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void pickedContactFillsTheNewCustomersNameAndNumber() throws Exception {
        // Registering under the authority of Phone.CONTENT_URI sends the app's ContentResolver
        // queries for phone contacts to this provider instead of the real contacts store.
        Contacts contacts = Robolectric.setupContentProvider(Contacts.class, Phone.CONTENT_URI.getAuthority());
        ContentValues row = new ContentValues();
        row.put(Phone.DISPLAY_NAME, "赵敏");
        row.put(Phone.NUMBER, "13912345678");
        contacts.insert(Phone.CONTENT_URI, row);
        // Marks READ_CONTACTS as granted on the application, so any permission check the app makes
        // before reading contacts sees it as allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = MeSteps.main();
        ((MainNavigationBinding) TestSupport.binding(main)).bottomNavigation.setCurrentItem(2);
        // With bottom tab index 2 selected, the add action in the options menu is expected to
        // start CustomerAddActivity.
        shadowOf(main).clickMenuItem(R.id.action_form_add);
        CustomerAddActivity add = MeSteps.started(main, CustomerAddActivity.class);
        // Menu item id 1 on the customer form is the entry that starts LocalAddressBookActivity.
        shadowOf(add).clickMenuItem(1);
        LocalAddressBookActivity book = MeSteps.started(add, LocalAddressBookActivity.class);
        TestSupport.tap(MeSteps.row(book.getWindow().getDecorView(), "赵敏"));
        // The book's result is fed to the form by hand: its original intent, its result code and
        // its result intent together complete the form's activity-for-result round trip.
        shadowOf(add).receiveResult(book.getIntent(), shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        // The form's fields are found by key; "name" and "owner_phone" must hold exactly the
        // seeded display name and number.
        assertEquals("赵敏", Screens.first(Screens.form(add, "name"), EditText.class).getText().toString());
        assertEquals("13912345678", Screens.first(Screens.form(add, "owner_phone"), EditText.class).getText().toString());
    }
}
