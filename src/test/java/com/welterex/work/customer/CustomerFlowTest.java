package com.welterex.work.customer;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.customer.AddCustomerKeepUpActivity;
import com.welterex.work.ui.activity.customer.CustomerAddActivity;
import com.welterex.work.ui.activity.customer.CustomerConfirmMoneyActivity;
import com.welterex.work.ui.activity.customer.CustomerDetailActivity;
import com.welterex.work.ui.activity.customer.CustomerSearchActivity;
import com.welterex.work.ui.activity.customer.CustomerSelectListActivity;
import com.welterex.work.ui.activity.customer.MyCustomerListActivity;
import com.welterex.work.ui.view.widget.form.RowForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import android.view.View;
import static org.robolectric.Shadows.shadowOf;

/** C1-C11: the customer tab, search, add, mine, picker, and a customer's detail with its tabs and records. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFlowTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void awaitStored(final String type, final int count) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store.all(type).size() == count;
            }
        });
    }

    private CustomerDetailActivity detail(int tab) throws Exception {
        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class,
                new android.content.Intent(Screens.open(MyCustomerListActivity.class, null, null), CustomerDetailActivity.class)
                        .putExtra("customerId", "1").putExtra("customerCode", "KY2024000001").putExtra("customerName", "陈先生"))
                .setup().get();
        Screens.first(detail.getWindow().getDecorView(), ViewPager.class).setCurrentItem(tab);
        return detail;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
    public void customerTabListsCustomersAndSegmentShowsPublicOnes() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        Screens.first(main.getWindow().getDecorView(), AHBottomNavigation.class).setCurrentItem(2);
        Screens.awaitText(main, "陈先生");
        Screens.find(main.toolbar, "公客").performClick();
        Screens.awaitText(main, "吴先生");
    }

    @Test
    public void myCustomersOpenTheDetail() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        main.findViewById(R.id.rlMyCustomer).performClick();
        MyCustomerListActivity mine = Screens.follow(main, MyCustomerListActivity.class);
        Screens.clickRow(Screens.awaitText(mine, "陈先生"));
        CustomerDetailActivity detail = Screens.follow(mine, CustomerDetailActivity.class);
        Screens.awaitText(detail, "东城区");
        assertNull(Screens.find(mine.getWindow().getDecorView(), "刘女士"));
    }

    @Test
    public void pickerSearchesByNameThroughTheSearchScreen() throws Exception {
        final CustomerSelectListActivity picker = Screens.open(CustomerSelectListActivity.class, null, null);
        Screens.awaitText(picker, "陈先生");
        shadowOf(picker).clickMenuItem(R.id.action_form_search);
        CustomerSearchActivity search = Screens.follow(picker, CustomerSearchActivity.class);
        Screens.type(search, "name", "刘");
        shadowOf(search).clickMenuItem(R.id.action_form_search);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Screens.clickRow(Screens.awaitText(picker, "刘女士"));
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return picker.isFinishing();
            }
        });
    }

    @Test
    public void newCustomerIsSaved() throws Exception {
        CustomerAddActivity add = Screens.open(CustomerAddActivity.class, null, null);
        Screens.type(add, "name", "孙女士");
        Screens.type(add, "owner_phone", "13700000009");
        ((RowForm) Screens.form(add, "category")).selectByValue("1");
        shadowOf(add).clickMenuItem(R.id.action_form_save);
        awaitStored("customer", 4);
    }

    @Test
    public void callLogsTheLookUpAndShowsThePhone() throws Exception {
        CustomerDetailActivity detail = detail(0);
        Screens.awaitText(detail, "陈先生");
        detail.findViewById(R.id.tvCustomerDetailCallTel).performClick();
        awaitStored("customer_tel_record", 2);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ListView phones = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        org.junit.Assert.assertEquals("13700000001", phones.getAdapter().getItem(0));
    }

    @Test
    public void followUpTabShowsTheCustomersFollowUps() throws Exception {
        Screens.awaitText(detail(1), "客户想看两居室");
    }

    @Test
    public void followUpIsAddedFromTheDetail() throws Exception {
        CustomerDetailActivity detail = detail(0);
        detail.findViewById(R.id.tvCustomerDetailAddFollow).performClick();
        AddCustomerKeepUpActivity add = Screens.follow(detail, AddCustomerKeepUpActivity.class);
        ((RowForm) Screens.form(add, "followup_type")).selectByValue("3");
        Screens.type(add, "follow_content", "客户周末再来看房。");
        shadowOf(add).clickMenuItem(R.id.action_form_save);
        awaitStored("customer_followup", 3);
    }

    @Test
    public void viewingsTabShowsViewingsAndOpensTheTrajectory() throws Exception {
        CustomerDetailActivity detail = detail(2);
        Screens.clickRow(Screens.awaitText(detail, "客户对户型满意"));
        Screens.follow(detail, com.welterex.work.ui.activity.house.SeeHouseTrajectoryListActivity.class);
    }

    @Test
    public void telRecordTabShowsWhoLookedUpThePhone() throws Exception {
        Screens.awaitText(detail(3), "2024-05-20 09:12");
    }

    @Test
    public void confirmedPaymentIsRecorded() throws Exception {
        CustomerDetailActivity detail = detail(0);
        shadowOf(detail).clickMenuItem(R.id.action_customer_confirm_money);
        final CustomerConfirmMoneyActivity money = Screens.follow(detail, CustomerConfirmMoneyActivity.class);
        Screens.type(money, "money", "20000");
        ((RowForm) Screens.form(money, "pay_type")).selectByValue("2");
        shadowOf(money).clickMenuItem(R.id.action_form_save);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return money.isFinishing();
            }
        });
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
    public void customerRowsShowTheirNeedsFromTheStore() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        Screens.first(main.getWindow().getDecorView(), AHBottomNavigation.class).setCurrentItem(2);
        View mine = Screens.rowOf(Screens.awaitText(main, "250-350万"));
        assertNotNull(Screens.find(mine, "2室1厅"));
        TestSupport.tap(Screens.find(main.toolbar, "公客"));
        View other = Screens.rowOf(Screens.awaitText(main, "400-600万"));
        assertNull(Screens.find(other, "null"));
    }
}
