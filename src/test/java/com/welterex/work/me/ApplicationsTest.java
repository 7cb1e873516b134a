/*
 * Exercises the my-applications list that the me page opens: deleting a waiting application,
 * resubmitting a refused one, editing one, and filling and listing a new expense application.
 * setUp logs in, taps the me page's apply cell, and builds the list from the intent that tap
 * started, keeping its controller so a test can pause and restart it. Each test acts on a list row
 * found by its text, then polls the server's stored approval records until the change has landed.
 */
package com.welterex.work.me;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.activity.employee.SelectAddressBookActivity;
import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.binding.ApplyListItemBinding;
import com.welterex.work.binding.MyInfoBinding;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.me.ApplyListActivity;
import com.welterex.work.ui.activity.me.MyApplyActivity;
import com.welterex.work.ui.fragment.navpage.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** S36, S37: my applications (list, delete, resubmit) and editing one. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {

    private BackendServer backend;
    private ApplyListActivity list;
    /**
     * The list's controller, kept so aNewApplicationIsFilledAndListed can stop the list while the
     * form is in front and restart it afterwards.
     */
    private ActivityController<ApplyListActivity> screen;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        MainActivity main = MeSteps.main();
        MyInfoBinding me = DataBindingUtil.getBinding(MeSteps.page(main, MeFragment.class).getView());
        TestSupport.tap(me.applyCell);
        // MeSteps.controller drains the intents the main screen started and builds the list from
        // the last one aimed at ApplyListActivity.
        screen = MeSteps.controller(main, ApplyListActivity.class);
        list = screen.get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * MeSteps.row waits until the row showing the text is laid out, so the returned binding's
     * views can be tapped at once.
     */
    private ApplyListItemBinding row(String text) throws Exception {
        return DataBindingUtil.getBinding(MeSteps.row(list.getWindow().getDecorView(), text));
    }

    private void awaitApproval(final String id, final String reason) throws Exception {
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // True only once the record exists and its reason matches, so a save that has not
                // yet reached the server keeps the poll waiting.
                return backend.store.get("approval", id) != null
                        && reason.equals(backend.store.get("approval", id).get("reason").getAsString());
            }
        });
    }

    @Test
    public void aWaitingApplicationIsDeleted() throws Exception {
        // On a waiting row, the second action deletes; record 1 must leave the store and its text
        // must leave the list.
        TestSupport.tap(row("家中有事").actionTwoText);
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store.get("approval", "1") == null
                        && MeSteps.find(list.getWindow().getDecorView(), "家中有事") == null;
            }
        });
    }

    @Test
    public void aRefusedApplicationIsResubmittedAsANewOne() throws Exception {
        ApplyListItemBinding refused = row("搬家");
        // A refused row hides the second action that a waiting row uses for deletion.
        assertEquals(View.GONE, refused.actionTwoText.getVisibility());
        // The first action opens the form again, and the wait below checks that it is filled with
        // the old reason.
        MyApplyActivity again = MeSteps.open(list, refused.actionOneText, MyApplyActivity.class);
        MeSteps.awaitText(again.getWindow().getDecorView(), "搬家");
        shadowOf(again).clickMenuItem(R.id.action_form_save);
        // Resubmission saves a new record with id 4 carrying the same reason, while record 2 keeps
        // its nopass status.
        awaitApproval("4", "搬家");
        assertEquals("nopass", backend.store.get("approval", "2").get("status").getAsString());
    }

    @Test
    public void editingAnApplicationSavesTheNewReason() throws Exception {
        // The third action opens the waiting application for editing.
        MyApplyActivity edit = MeSteps.open(list, row("家中有事").actionThreeText, MyApplyActivity.class);
        MeSteps.awaitText(edit.getWindow().getDecorView(), "家中有事");
        MeSteps.find(edit.getWindow().getDecorView(), "家中有事").setText("孩子生病");
        shadowOf(edit).clickMenuItem(R.id.action_form_save);
        awaitApproval("1", "孩子生病");
        // The approver stored before the edit, 1002, must survive a save that only changes the
        // reason.
        assertEquals("1002", backend.store.get("approval", "1").get("approval_users").getAsString());
    }

    @Test
    public void aNewApplicationIsFilledAndListed() throws Exception {
        final MyApplyActivity apply = MeSteps.newApplication(list, "费用");
        // The list is stopped while the form is in front, as it would be on a device, and is
        // restarted once the form closes.
        screen.pause().stop();
        // The form label has two no-break spaces between its characters; seeing it means the
        // form's fields have been built.
        MeSteps.awaitText(apply.getWindow().getDecorView(), "审\u00a0\u00a0批");
        Screens.type(apply, "moneys", "300");
        Screens.type(apply, "use_remarks", "客户茶水");
        Screens.type(apply, "reason", "接待看房客户");
        TestSupport.tap(MeSteps.clickable(Screens.form(apply, "use_date")));
        // The date dialog's positive button accepts the date it offers.
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btDialogPositive));
        // the approver is picked from the address book
        final ViewGroup members = (ViewGroup) MeSteps.first(Screens.form(apply, "approval_users"), CircleImageView.class).getParent();
        TestSupport.tap(members.getChildAt(0));
        ActivityController<SelectAddressBookActivity> picker = MeSteps.controller(apply, SelectAddressBookActivity.class);
        TestSupport.tap(MeSteps.row(picker.get().getWindow().getDecorView(), "李娜"));
        shadowOf(picker.get()).clickMenuItem(R.id.action_form_ok);
        // After OK, the picker is destroyed so its result can reach the form; the form's approver
        // row then holds two children.
        picker.pause().stop().destroy();
        MeSteps.await(() -> members.getChildCount() == 2);
        shadowOf(apply).clickMenuItem(R.id.action_form_save);
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return apply.isFinishing();
            }
        });
        // Restarting the list is what the test waits on to show the new application.
        screen.restart().resume();
        MeSteps.awaitText(list.getWindow().getDecorView(), "接待看房客户");
        // The new record is found by its reason, and its approver is 1002, the member picked in
        // the address book.
        assertEquals("1002", backend.store.find("approval", "reason", "接待看房客户").get("approval_users").getAsString());
    }
}
