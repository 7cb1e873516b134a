/*
 * Robolectric tests that drive the pickers reached from a new application's form against a backend
 * stub started before each test and stopped after it. Each test gets its form through
 * application(), which goes from the main screen to the me page's apply cell, then to the
 * application list, then to a new application of the given type. The picker activity is reached
 * through its controller. The picker is torn down with pause, stop and destroy, and the test then
 * waits on the form's own views for the picked value. The last test instead calls the tree's
 * presenters directly, before the tree has loaded.
 */
package com.welterex.work.shell;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.binding.MyInfoBinding;
import com.welterex.work.management.JobTreePresenter;
import com.welterex.work.management.TreeSelectPresenterImpl;
import com.welterex.work.me.MeSteps;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.employee.SelectAddressBookActivity;
import com.welterex.work.ui.activity.me.ApplyListActivity;
import com.welterex.work.ui.activity.me.MyApplyActivity;
import com.welterex.work.ui.activity.other.OrgStoreTreeListActivity;
import com.welterex.work.ui.fragment.navpage.MeFragment;
import com.welterex.work.ui.view.widget.CircleImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** S21, S23: picking employees from the address book and an org from the tree, from a new application's fields. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /**
     * A new instance per test, created in setUp and stopped in tearDown, so no server outlives its
     * test.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A new application of the type, from my applications on the me page. */
    private static MyApplyActivity application(String type) throws Exception {
        MainActivity main = MeSteps.main();
        // The me fragment's view is data-bound, so getBinding returns its MyInfoBinding, and
        // applyCell is the row that opens the application list.
        MyInfoBinding me = DataBindingUtil.getBinding(MeSteps.page(main, MeFragment.class).getView());
        return MeSteps.newApplication(MeSteps.open(main, me.applyCell, ApplyListActivity.class), type);
    }

    @Test
    public void typedNameNarrowsThePickerAndThePickGoesBackToTheForm() throws Exception {
        MyApplyActivity apply = application("费用");
        final ViewGroup approvers = (ViewGroup) Screens.form(apply, "approval_users");
        // The member strip is the parent of the first avatar in the approvers field. The final
        // wait for two children means it starts with one child, the add button, which is tapped to
        // open the picker.
        final ViewGroup members = (ViewGroup) MeSteps.first(approvers, CircleImageView.class).getParent();
        TestSupport.tap(members.getChildAt(0));
        ActivityController<SelectAddressBookActivity> picker = MeSteps.controller(apply, SelectAddressBookActivity.class);
        final View root = picker.get().getWindow().getDecorView();
        // A seeded employee's name shows that the address book has loaded before searching starts.
        MeSteps.awaitText(root, "王强");
        EditText search = root.findViewById(R.id.etSearch);
        // the box takes the line beside the (empty) strip of picked ones
        TestSupport.tap(search);
        // a change of mind: the first name's answer is superseded by the second's
        search.setText("王");
        search.setText("李");
        // Both conditions must hold: a late answer to the first search would bring 王强 back and
        // fail the wait.
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MeSteps.find(root, "王强") == null && MeSteps.find(root, "李娜") != null;
            }
        });
        TestSupport.tap(MeSteps.row(root, "李娜"));
        // her picture heads the strip, the box keeps the rest of the line
        final ViewGroup strip = root.findViewById(R.id.rvSelectAddressBookHeadImg);
        // isLayoutRequested going false means the strip has laid out with its new child, so the
        // box beside it is at its final width when it is tapped.
        MeSteps.await(() -> strip.getChildCount() == 1 && !strip.isLayoutRequested());
        TestSupport.tap(search);
        // The menu's OK item sends the picks back to the form before the picker is torn down.
        shadowOf(picker.get()).clickMenuItem(R.id.action_form_ok);
        picker.pause().stop().destroy();
        // the picked one beside the add button
        MeSteps.await(() -> members.getChildCount() == 2);
    }

    @Test
    public void pickedStoreFromTheOrgTreeGoesBackToTheForm() throws Exception {
        MyApplyActivity apply = application("招聘");
        View org = Screens.form(apply, "need_org_id");
        TestSupport.tap(MeSteps.clickable(org));
        ActivityController<OrgStoreTreeListActivity> picker = MeSteps.controller(apply, OrgStoreTreeListActivity.class);
        View tree = picker.get().getWindow().getDecorView();
        // The tree loads asynchronously, so the node is only tapped once its label is shown.
        MeSteps.awaitText(tree, "安家置业");
        TestSupport.tap(MeSteps.find(tree, "安家置业"));
        picker.pause().stop().destroy();
        // The form field's view, not the picker, must end up showing the store's name.
        MeSteps.awaitText(org, "安家置业");
    }

    @Test
    public void keywordTypedBeforeTheTreeHasLoadedFindsNothing() throws Exception {
        MyApplyActivity apply = application("招聘");
        TestSupport.tap(MeSteps.clickable(Screens.form(apply, "need_org_id")));
        OrgStoreTreeListActivity picker = MeSteps.controller(apply, OrgStoreTreeListActivity.class).get();
        // Both presenters search on the same activity before anything has waited for the tree's
        // data, and the list must then hold no rows.
        new TreeSelectPresenterImpl(picker).onSearch("安家");
        new JobTreePresenter(picker).onSearch("安家");
        assertEquals(0, ((ListView) picker.findViewById(R.id.lvJobList)).getAdapter().getCount());
    }
}
