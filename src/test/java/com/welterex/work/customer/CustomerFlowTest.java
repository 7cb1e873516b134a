/*
 * Robolectric tests of the customer screens on a tall w360dp by h2000dp screen, so that more list
 * rows are laid out at once. Each test runs against a backend started in setUp and stopped in
 * tearDown. A test logs in, reaches the customer list through a bottom tab, or a customer's detail
 * through customerTab and detail, and then checks text on screen or rows in the backend store.
 * Results between screens that were built separately are handed back by hand with receiveResult,
 * and asynchronous saves are awaited by polling the store.
 */
package com.welterex.work.customer;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.bargain.BargainAddNewHouseActivity;
import com.welterex.work.ui.activity.bargain.BargainListActivity;
import com.welterex.work.ui.activity.customer.AddCustomerKeepUpActivity;
import com.welterex.work.ui.activity.customer.CustomerAddActivity;
import com.welterex.work.ui.activity.customer.CustomerConfirmMoneyActivity;
import com.welterex.work.ui.activity.customer.CustomerDetailActivity;
import com.welterex.work.ui.activity.customer.CustomerSearchActivity;
import com.welterex.work.ui.activity.customer.CustomerSelectListActivity;
import com.welterex.work.ui.activity.customer.MyCustomerListActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.RowForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import android.view.View;
import static org.robolectric.Shadows.shadowOf;

/** C1-C11: the customer tab, search, add, mine, picker, and a customer's detail with its tabs and records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CustomerFlowTest {

    /**
     * Backend for the current test; its store shows what each screen saved.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Started before every test, so the customers the tests look for are in the store.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Stopped after every test so the next one can start its own backend.
        backend.stop();
    }

    /** Logs in and opens the customer tab. */
    private MainActivity customerTab() throws Exception {
        // Bottom tab 2 of the main screen shows the customer list that the tests read.
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        Screens.tab(main, 2);
        return main;
    }

    /** Opens the first customer's detail from the customer tab, on the given tab of the detail. */
    private CustomerDetailActivity detail(int tab) throws Exception {
        // The tab index picks the detail's tab, as the tests read them: 0 is the info with the
        // call and menu actions, 1 follow-ups, 2 viewings and 3 phone look-ups.
        MainActivity main = customerTab();
        Screens.clickRow(Screens.awaitText(main, "陈先生"));
        CustomerDetailActivity detail = Screens.follow(main, CustomerDetailActivity.class);
        Screens.tab((TabLayout) detail.findViewById(R.id.tabCustomerDetail), tab);
        return detail;
    }

    @Test
    public void customerTabListsCustomersWithTagsAndSegmentShowsPublicOnes() throws Exception {
        final MainActivity main = customerTab();
        Screens.awaitText(main, "陈先生");
        // A row must also show the tag text from the customer_list_took_see string.
        Screens.awaitText(main, Screens.text(R.string.customer_list_took_see));
        // The 公客 segment in the toolbar switches to public customers, so the private customer
        // disappears and a public one appears.
        TestSupport.tap(Screens.find(main.toolbar, "公客"));
        TestSupport.waitFor(() -> Screens.find(main.getWindow().getDecorView(), "陈先生") == null);
        Screens.awaitText(main, "吴先生");
    }

    @Test
    public void searchItemOfTheCustomerTabNarrowsTheList() throws Exception {
        final MainActivity main = customerTab();
        Screens.awaitText(main, "陈先生");
        shadowOf(main).clickMenuItem(R.id.action_form_search);
        CustomerSearchActivity search = Screens.follow(main, CustomerSearchActivity.class);
        // Only the name field is filled in; with 刘 the list must keep 刘女士 and lose 陈先生.
        Screens.type(search, "name", "刘");
        shadowOf(search).clickMenuItem(R.id.action_form_search);
        TestSupport.waitFor(() -> Screens.find(main.getWindow().getDecorView(), "陈先生") == null);
        Screens.awaitText(main, "刘女士");
    }

    @Test
    public void myCustomersOpenTheDetail() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        Screens.tab(main, 3);
        TestSupport.tap(main.findViewById(R.id.rlMyCustomer));
        MyCustomerListActivity mine = Screens.follow(main, MyCustomerListActivity.class);
        Screens.clickRow(Screens.awaitText(mine, "陈先生"));
        CustomerDetailActivity detail = Screens.follow(mine, CustomerDetailActivity.class);
        Screens.awaitText(detail, "东城区");
        // The list of my customers must not contain the other customer.
        assertNull(Screens.find(mine.getWindow().getDecorView(), "刘女士"));
    }

    @Test
    public void pickerHandsTheCustomersNameToTheBargainForm() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        TestSupport.tap(main.findViewById(R.id.rlBargain));
        BargainListActivity list = Screens.follow(main, BargainListActivity.class);
        shadowOf(list).clickMenuItem(R.id.action_bargain_add_new_house);
        BargainAddNewHouseActivity add = Screens.follow(list, BargainAddNewHouseActivity.class);
        // Tapping the customer field starts the picker, which is built from that started intent
        // and kept as a controller so its lifecycle can be driven later.
        BaseForm customer = Screens.form(add, "customer_id");
        Screens.tapField(customer);
        Intent started = shadowOf(add).getNextStartedActivity();
        ActivityController<CustomerSelectListActivity> picker = Robolectric.buildActivity(CustomerSelectListActivity.class, started).setup();
        Screens.awaitText(picker.get(), "陈先生");
        shadowOf(picker.get()).clickMenuItem(R.id.action_form_search);
        CustomerSearchActivity search = Screens.follow(picker.get(), CustomerSearchActivity.class);
        Screens.type(search, "name", "刘");
        shadowOf(search).clickMenuItem(R.id.action_form_search);
        // The search screen was built on its own, so its result is handed back to the picker by
        // hand, against the intent the picker started for result.
        shadowOf(picker.get()).receiveResult(shadowOf(picker.get()).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestSupport.waitFor(() -> Screens.find(picker.get().getWindow().getDecorView(), "陈先生") == null);
        Screens.clickRow(Screens.awaitText(picker.get(), "刘女士"));
        // The picker is paused, stopped and destroyed after the row click, before the form is
        // checked.
        picker.pause().stop().destroy();
        Screens.awaitText(add, "刘女士");
        // The field must show the chosen name and not the customer code KY2024000002.
        assertNull(Screens.find(customer, "KY2024000002"));
    }

    @Test
    public void newCustomerIsSaved() throws Exception {
        MainActivity main = customerTab();
        shadowOf(main).clickMenuItem(R.id.action_form_add);
        CustomerAddActivity add = Screens.follow(main, CustomerAddActivity.class);
        Screens.type(add, "name", "孙女士");
        Screens.type(add, "owner_phone", "13700000009");
        ((RowForm) Screens.form(add, "category")).selectByValue("1");
        shadowOf(add).clickMenuItem(R.id.action_form_save);
        // Saving is asynchronous, so the store is polled for the new name before its phone is
        // read.
        TestSupport.waitFor(() -> backend.store.find("customer", "name", "孙女士") != null);
        assertEquals("13700000009", backend.store.find("customer", "name", "孙女士").get("owner_phone").getAsString());
    }

    @Test
    public void callLogsTheLookUpAndShowsThePhone() throws Exception {
        CustomerDetailActivity detail = detail(0);
        Screens.awaitText(detail, "陈先生");
        TestSupport.tap(detail.findViewById(R.id.tvCustomerDetailCallTel));
        // The count reaches 2 once this look-up is logged next to the record already stored.
        TestSupport.waitFor(() -> backend.store.all("customer_tel_record").size() == 2);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        // The dialog's list shows the customer's phone number as its first item.
        ListView phones = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("13700000001", phones.getAdapter().getItem(0));
    }

    @Test
    public void followUpTabShowsTheCustomersFollowUps() throws Exception {
        Screens.awaitText(detail(1), "客户想看两居室");
    }

    @Test
    public void followUpIsAddedFromTheDetail() throws Exception {
        CustomerDetailActivity detail = detail(0);
        Screens.awaitText(detail, "陈先生");
        TestSupport.tap(detail.findViewById(R.id.tvCustomerDetailAddFollow));
        AddCustomerKeepUpActivity add = Screens.follow(detail, AddCustomerKeepUpActivity.class);
        ((RowForm) Screens.form(add, "followup_type")).selectByValue("3");
        Screens.type(add, "follow_content", "客户周末再来看房。");
        shadowOf(add).clickMenuItem(R.id.action_form_save);
        TestSupport.waitFor(() -> backend.store.find("customer_followup", "follow_content", "客户周末再来看房。") != null);
        // The follow-up is saved for customer 1, the customer that detail opens.
        assertEquals("1", backend.store.find("customer_followup", "follow_content", "客户周末再来看房。").get("customer_id").getAsString());
    }

    @Test
    public void viewingsTabShowsViewingsAndOpensTheTrajectory() throws Exception {
        CustomerDetailActivity detail = detail(2);
        // A viewing row opens the trajectory screen for that viewing.
        Screens.clickRow(Screens.awaitText(detail, "客户对户型满意"));
        Screens.follow(detail, com.welterex.work.ui.activity.house.SeeHouseTrajectoryListActivity.class);
    }

    @Test
    public void telRecordTabShowsWhoLookedUpThePhone() throws Exception {
        // The phone look-up tab shows the time of the stored look-up.
        Screens.awaitText(detail(3), "2024-05-20 09:12");
    }

    @Test
    public void confirmedPaymentIsRecorded() throws Exception {
        CustomerDetailActivity detail = detail(0);
        Screens.awaitText(detail, "陈先生");
        shadowOf(detail).clickMenuItem(R.id.action_customer_confirm_money);
        final CustomerConfirmMoneyActivity money = Screens.follow(detail, CustomerConfirmMoneyActivity.class);
        Screens.type(money, "money", "20000");
        ((RowForm) Screens.form(money, "pay_type")).selectByValue("2");
        shadowOf(money).clickMenuItem(R.id.action_form_save);
        // The screen finishes after saving, so isFinishing means the store can be read.
        TestSupport.waitFor(money::isFinishing);
        JsonObject stored = backend.store.all("confirm_money").get(0);
        // Customer id and amount are joined so that one assertion checks both: customer 1 and
        // 20000.
        assertEquals("1 20000", stored.get("customer_id").getAsString() + " " + stored.get("money").getAsString());
    }

    @Test
    public void customerRowsShowTheirNeedsFromTheStore() throws Exception {
        MainActivity main = customerTab();
        // rowOf climbs to the RecyclerView child, so the room count is checked inside the same row
        // as the price range.
        View mine = Screens.rowOf(Screens.awaitText(main, "250-350万"));
        assertNotNull(Screens.find(mine, "2室1厅"));
        TestSupport.tap(Screens.find(main.toolbar, "公客"));
        View other = Screens.rowOf(Screens.awaitText(main, "400-600万"));
        // The public customer's row must not show the literal text null in any of its fields.
        assertNull(Screens.find(other, "null"));
    }
}
