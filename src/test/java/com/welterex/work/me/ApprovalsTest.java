/*
 * Covers the approvals waiting for the logged-in user, which the me page's rankingCell opens: one
 * test approves and then opens the approval flow, the other refuses with a reason. Both act on the
 * same list row and poll the stored status of approval record 3 until the server has applied the
 * action.
 */
package com.welterex.work.me;

import android.databinding.DataBindingUtil;
import android.os.Looper;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.ApprovalDetailBinding;
import com.welterex.work.binding.MyInfoBinding;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.me.ApprovalListActivity;
import com.welterex.work.ui.fragment.navpage.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** S38: approvals waiting for me: approve and see the flow, refuse with a reason. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalsTest {

    private BackendServer backend;
    private ApprovalListActivity list;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        MainActivity main = MeSteps.main();
        MyInfoBinding me = DataBindingUtil.getBinding(MeSteps.page(main, MeFragment.class).getView());
        list = MeSteps.open(main, me.rankingCell, ApprovalListActivity.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The row is found again on each call, because after an action the list is reloaded and the
     * text moves to a new row.
     */
    private ApprovalDetailBinding row() throws Exception {
        return DataBindingUtil.getBinding(MeSteps.row(list.getWindow().getDecorView(), "看牙医"));
    }

    private void awaitStatus(final String status) throws Exception {
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the stored status to the wanted one; the record is expected to exist
                // throughout.
                return status.equals(backend.store.get("approval", "3").get("status").getAsString());
            }
        });
    }

    @Test
    public void approvingPassesItAndItsFlowShowsMe() throws Exception {
        TestSupport.tap(row().agreeLayout);
        awaitStatus("pass");
        // Index 2 of the status array is the label the row shows once the approval has passed.
        MeSteps.awaitText(list.getWindow().getDecorView(), list.getResources().getStringArray(R.array.approval_list_status_array)[2]);
        ApprovalDetailBinding done = row();
        // Once the approval has passed, its agree action is disabled.
        assertFalse(done.agreeLayout.isEnabled());
        TestSupport.tap(done.processLayout);
        // The flow opens inside the row's leftLayout and lists the approver who just acted.
        MeSteps.awaitText(done.leftLayout, "张伟");
    }

    @Test
    public void refusingAsksForAReason() throws Exception {
        TestSupport.tap(row().refuseLayout);
        // The refusal dialog is posted; idling the looper shows it before answer looks for its
        // input.
        shadowOf(Looper.getMainLooper()).idle();
        MeSteps.answer("请改天");
        awaitStatus("nopass");
        // The typed reason is stored in apply_content, while the application's own reason stays
        // unchanged.
        assertEquals("请改天", backend.store.get("approval", "3").get("apply_content").getAsString());
        assertEquals("看牙医", backend.store.get("approval", "3").get("reason").getAsString());
    }
}
