package com.welterex.work.shell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.data.model.AddressBookModel;
import com.welterex.work.ui.activity.employee.SelectAddressBookActivity;
import com.welterex.work.ui.activity.other.OrgStoreTreeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S21, S23: picking employees from the address book and an org from the tree, as the forms start them. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    private BackendServer backend;
    private final List<Intent> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Collects what the picker broadcasts to the form that started it. */
    private void listen(String action) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter(action));
    }

    private static TextView text(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void pickedEmployeesGoBackToTheForm() throws Exception {
        TestSupport.logInToMain("zhangwei", "123456");
        listen("fsx.intent.action.SELECT_EMPLOYEE");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectAddressBookActivity.class)
                .putExtra("isRadio", false).putParcelableArrayListExtra("fsx.intent.extra.SELECT_EMPLOYEE", new ArrayList<AddressBookModel>());
        ActivityController<SelectAddressBookActivity> picker = Robolectric.buildActivity(SelectAddressBookActivity.class, start).setup();
        ShellSteps.awaitText(picker.get().getWindow().getDecorView(), "李娜");
        HomeTest.clickRow(picker.get().getWindow().getDecorView(), "李娜");
        shadowOf(picker.get()).clickMenuItem(R.id.action_form_ok);
        assertTrue(picker.get().isFinishing());
        picker.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        List<AddressBookModel> picked = results.get(0).getParcelableArrayListExtra("fsx.intent.extra.SELECT_EMPLOYEE");
        assertEquals("1002", picked.get(0).getId());
    }

    @Test
    public void pickedStoreFromTheOrgTreeGoesBackToTheForm() throws Exception {
        TestSupport.logInToMain("zhangwei", "123456");
        listen("fsx.intent.action.SELECT_ORG_STORE_TREE");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrgStoreTreeListActivity.class).putExtra("type", "OrgStoreTreeTxt");
        ActivityController<OrgStoreTreeListActivity> picker = Robolectric.buildActivity(OrgStoreTreeListActivity.class, start).setup();
        ShellSteps.awaitText(picker.get().getWindow().getDecorView(), "安家置业");
        text(picker.get().getWindow().getDecorView(), "安家置业").performClick();
        assertTrue(picker.get().isFinishing());
        picker.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", results.get(0).getStringExtra("fsx.intent.extra.SELECT_VALUE"));
    }
}
