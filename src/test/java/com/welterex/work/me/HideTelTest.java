/*
 * Covers the hidden-number bindings list that the me page opens: binding a number through a
 * dialog, changing one, deleting one, and checking that a later login opens the me page once no
 * number is left. setUp saves one hide_tel record for employee 1001 before logging in, so the list
 * shows it, and waits for it before any test acts. awaitTel polls the server's store for a
 * number's presence or absence after each action.
 */
package com.welterex.work.me;

import android.databinding.DataBindingUtil;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.ActionItemBinding;
import com.welterex.work.binding.MainNavigationBinding;
import com.welterex.work.binding.MyInfoBinding;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.me.HideTelListActivity;
import com.welterex.work.ui.fragment.navpage.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** S39: hidden-number bindings: bind a phone, change it, delete it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HideTelTest {

    private BackendServer backend;
    private HideTelListActivity list;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        JsonObject own = new JsonObject();
        own.addProperty("emp_id", "1001");
        own.addProperty("tel", "13900000001");
        // Saved before login and before the list opens, so the list's first load already includes
        // it.
        backend.store.save("hide_tel", own);
        MainActivity main = MeSteps.main();
        MyInfoBinding me = DataBindingUtil.getBinding(MeSteps.page(main, MeFragment.class).getView());
        list = MeSteps.open(main, me.bindHintTelCell, HideTelListActivity.class);
        // a user acts on the list once it shows
        MeSteps.awaitText(list.getWindow().getDecorView(), "13900000001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * With stored true, the poll waits for the number to appear; with stored false, for it to be
     * gone.
     */
    private void awaitTel(final String tel, final boolean stored) throws Exception {
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (backend.store.find("hide_tel", "tel", tel) != null) == stored;
            }
        });
    }

    @Test
    public void bindingAPhoneAddsItToTheList() throws Exception {
        // Menu item 1 asks for a new number in a dialog; idling the looper shows that dialog
        // before answer types into it.
        shadowOf(list).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        MeSteps.answer("13900000002");
        awaitTel("13900000002", true);
        MeSteps.awaitText(list.getWindow().getDecorView(), "13900000002");
    }

    @Test
    public void aBoundPhoneIsChangedThenDeleted() throws Exception {
        // The row is bound by its number; its tvModify and tvDelete actions act on that binding.
        ActionItemBinding row = DataBindingUtil.getBinding(MeSteps.row(list.getWindow().getDecorView(), "13900000001"));
        TestSupport.tap(row.tvModify);
        shadowOf(Looper.getMainLooper()).idle();
        MeSteps.answer("13900000003");
        awaitTel("13900000003", true);
        MeSteps.awaitText(list.getWindow().getDecorView(), "13900000003");
        // The row is found again because the reload after the change shows the new number in a new
        // row.
        row = DataBindingUtil.getBinding(MeSteps.row(list.getWindow().getDecorView(), "13900000003"));
        TestSupport.tap(row.tvDelete);
        awaitTel("13900000003", false);
    }

    @Test
    public void withNoHiddenNumberLeftTheNextLoginOpensTheMePage() throws Exception {
        // Deletes both numbers the list starts with, one already held by the server and the one
        // saved in setUp, waiting for each to leave the store.
        for (String tel : new String[]{"13800000001", "13900000001"}) {
            ActionItemBinding row = DataBindingUtil.getBinding(MeSteps.row(list.getWindow().getDecorView(), tel));
            TestSupport.tap(row.tvDelete);
            awaitTel(tel, false);
        }
        // the binding check finds contact info but no hidden number, and the main screen opens on the me page
        final MainNavigationBinding nav = TestSupport.binding(MeSteps.main());
        // Item index 3 of the bottom navigation is the me page.
        MeSteps.await(() -> nav.bottomNavigation.getCurrentItem() == 3);
    }
}
