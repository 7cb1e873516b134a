/*
 * Drives the financial-management and my-wages screens end to end under Robolectric, against a
 * backend that is started before each test and stopped after it. Each test logs in afresh and
 * reaches its screen through openManagement or openMyWages. It then waits for text from the
 * backend's data instead of asserting at once, because the lists fill asynchronously. The search
 * screen's result is handed to the management screen with receiveResult, because Robolectric does
 * not pass results between activities on its own.
 */
package com.welterex.work.finance;

import android.support.design.widget.TabLayout;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.bargain.Screens;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.financial.EmployeeCommissionSearchActivity;
import com.welterex.work.ui.activity.financial.EmployeeWagesDetailActivity;
import com.welterex.work.ui.activity.financial.FinancialManagementActivity;
import com.welterex.work.ui.activity.financial.MyWagesListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** F1-F6: financial management's three tabs with search, my wages, and a month's wage detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FinanceFlowTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // A new backend per test, paired with the stop in tearDown, so data saved by one test is
        // gone before the next one starts.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Logs in, taps the financial-management entry, builds the activity that the tap started and
     * selects the given tab; the tests below use 0 for commissions, 1 for wages and 2 for store
     * profit.
     */
    private FinancialManagementActivity openManagement(int tab) throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        TestSupport.tap(main.findViewById(R.id.rlFinancialManagement));
        FinancialManagementActivity finance = Screens.follow(main, FinancialManagementActivity.class);
        Screens.tab((TabLayout) finance.findViewById(R.id.tabFinancialManagement), tab);
        return finance;
    }

    @Test
    public void commissionsTabListsSplitsAndSearchesByEmployee() throws Exception {
        final FinancialManagementActivity finance = openManagement(0);
        // Waits until the unfiltered commissions list shows its heading text, so the search starts
        // only after the first load.
        Screens.awaitText(finance, "签约人");
        shadowOf(finance).clickMenuItem(R.id.action_form_search);
        EmployeeCommissionSearchActivity search = Screens.follow(finance, EmployeeCommissionSearchActivity.class);
        Screens.type(search, "user_name", "李娜");
        shadowOf(search).clickMenuItem(R.id.action_form_search);
        // The search screen only records its result code and intent; passing them to the
        // management screen's pending request is what the platform would do when the search
        // finishes.
        shadowOf(finance).receiveResult(shadowOf(finance).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Filtering replaces the list, so the first text disappearing shows the old rows were
        // dropped before the filtered text is checked.
        TestSupport.waitFor(() -> Screens.find(finance.getWindow().getDecorView(), "签约人") == null);
        Screens.awaitText(finance, "房源方");
    }

    @Test
    public void wagesTabListsEmployeesAndRowOpensTheDetail() throws Exception {
        FinancialManagementActivity finance = openManagement(1);
        // Taps the wages row of the second employee; the detail it opens must show that month's
        // total.
        Screens.clickRow(Screens.awaitText(finance, "A002 李娜"));
        Screens.awaitText(Screens.follow(finance, EmployeeWagesDetailActivity.class), "14980");
    }

    @Test
    public void storeProfitTabListsStores() throws Exception {
        Screens.awaitText(openManagement(2), "南山店");
    }

    /** Opens my wages from the me tab. */
    private MyWagesListActivity openMyWages() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        Screens.tab(main, 3);
        TestSupport.tap(main.findViewById(R.id.rlMyWages));
        return Screens.follow(main, MyWagesListActivity.class);
    }

    @Test
    public void myWagesListOnlyMine() throws Exception {
        MyWagesListActivity mine = openMyWages();
        Screens.awaitText(mine, "A001 张伟");
        // The list must hold only the logged-in employee's row, so the other employee's name must
        // not appear anywhere in it.
        assertNull(Screens.find(mine.getWindow().getDecorView(), "李娜"));
    }

    @Test
    public void wageDetailShowsTheMonthAndItsProjects() throws Exception {
        MyWagesListActivity mine = openMyWages();
        Screens.clickRow(Screens.awaitText(mine, "A001 张伟"));
        EmployeeWagesDetailActivity detail = Screens.follow(mine, EmployeeWagesDetailActivity.class);
        Screens.awaitText(detail, "23830");
        // Tab 3 of the wage detail is the one expected to show the project text checked next.
        Screens.tab((TabLayout) detail.findViewById(R.id.tabEmployeeWagesDetail), 3);
        Screens.awaitText(detail, "月度冠军");
    }
}
