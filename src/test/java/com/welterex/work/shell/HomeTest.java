/*
 * UI tests for the home page and the screens it opens. They cover the unread notice count and
 * rolling notices, the address book tile, the notice list with mark-all-read and detail pages,
 * publishing a notice, store sales ranking, tax guiding prices, the this-month and last-month
 * cards, and the rent viewing ranking. Each test uses a local backend started in setUp and stopped
 * in tearDown, then logs in to the main screen. Most tests tap a view, take the next started
 * intent from the shadow activity and build that activity with Robolectric, because a shadowed
 * startActivity is only recorded. Assertions then wait for backend text to appear in the view
 * tree, or they read the backend's store directly.
 */
package com.welterex.work.shell;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.manager.EmployeeInfo;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.bargain.Screens;
import com.welterex.work.binding.HomePageBinding;
import com.welterex.work.ui.activity.customer.CustomerAddActivity;
import com.welterex.work.ui.activity.main.SeeHouseRankingActivity;
import com.welterex.work.ui.fragment.navpage.HomePageFragment;
import com.welterex.work.ui.fragment.ranking.SeeRentHouseRankingFragment;
import com.welterex.work.ui.view.widget.form.RowForm;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import com.welterex.work.ui.activity.employee.AddressBookActivity;
import com.welterex.work.ui.activity.main.HouseStoreYJRankingActivity;
import com.welterex.work.ui.activity.other.NoticeAddActivity;
import com.welterex.work.ui.activity.other.NotificationListActivity;
import com.welterex.work.ui.activity.other.TaxGuidingPriceActivity;
import com.welterex.work.ui.activity.other.UniversalWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S14-S19: the home page, its tiles, the notices (list, publish) and the rankings and tax prices it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Clicks the row of a list that shows the text. */
    static void clickRow(View root, String text) {
        // find returns the first TextView in depth-first order whose text contains the given
        // string, so a partial text match is enough.
        View view = find(root, text);
        // The climb stops at the child directly held by a RecyclerView, which is the whole row's
        // item view. The tap therefore lands on the row rather than on the inner text.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        TestSupport.tap(view);
    }

    /** Taps the home page's notice icon and opens the notice list it starts. */
    static NotificationListActivity openNotices(MainActivity main) throws Exception {
        TestSupport.tap(main.findViewById(R.id.ivNotifyIcon));
        // The tap only records the start, so the recorded intent is used to build the list
        // activity.
        Intent started = shadowOf(main).getNextStartedActivity();
        // setup() runs create, start, postCreate and resume, so the list starts loading the same
        // way it does on screen.
        return Robolectric.buildActivity(NotificationListActivity.class, started).setup().get();
    }

    private static View find(View view, String text) {
        // Matching uses contains, so a shorter string that occurs inside a longer label still
        // matches.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // The instanceof check is part of the loop condition, so a leaf view skips the loop and
        // returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void homePageShowsUnreadCountAndRollingNotices() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        ShellSteps.awaitText(main.getWindow().getDecorView(), "端午节放假通知");
        // The unread count must equal the number of stored inform records, meaning every seeded
        // notice counts as unread for this account.
        assertEquals(backend.store.all("inform").size(), EmployeeInfo.getNoReadCount());
    }

    @Test
    public void homeTileOpensTheAddressBook() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        TestSupport.tap(main.findViewById(R.id.rlAddressBook));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AddressBookActivity.class.getName(), started.getComponent().getClassName());
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class, started).setup().get();
        ShellSteps.awaitText(book.getWindow().getDecorView(), "李娜");
    }

    @Test
    public void noticeListMarksAllReadAndOpensANoticeFromTheServer() throws Exception {
        final NotificationListActivity list = openNotices(TestSupport.logInToMain("zhangwei", "123456"));
        ShellSteps.awaitText(list.getWindow().getDecorView(), "六月业绩表彰");
        // Menu item 1 is mark-all-read. The result is checked on the server by polling until
        // notice 1's read_by array holds one entry.
        shadowOf(list).clickMenuItem(1);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store.get("inform", "1").getAsJsonArray("read_by").size() == 1;
            }
        });
        clickRow(list.getWindow().getDecorView(), "六月业绩表彰");
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(UniversalWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The tapped row must open the detail page with id=2, which is the id of the notice titled
        // with the clicked text.
        assertTrue(page.getStringExtra("url").startsWith(list.getString(R.string.backend_url) + "aspx/InfromDetail.aspx?id=2"));
    }

    @Test
    public void publishedNoticeIsStoredAndListed() throws Exception {
        NotificationListActivity list = openNotices(TestSupport.logInToMain("zhangwei", "123456"));
        ShellSteps.awaitText(list.getWindow().getDecorView(), "六月业绩表彰");
        // Menu item 2 starts the publish form, which is built from the recorded intent.
        shadowOf(list).clickMenuItem(2);
        Intent started = shadowOf(list).getNextStartedActivity();
        final NoticeAddActivity add = Robolectric.buildActivity(NoticeAddActivity.class, started).setup().get();
        // The form is filled only once the job spinner has entries, which load from the backend.
        TestSupport.waitFor(() -> ((Spinner) add.findViewById(R.id.spJob)).getCount() > 0);
        ((EditText) add.findViewById(R.id.etTitle)).setText("七月例会");
        ((EditText) add.findViewById(R.id.etContent)).setText("周一上午九点开会。");
        TestSupport.tap(add.findViewById(R.id.btnPublish));
        // The form finishing is the signal that publishing completed, so the stored record is
        // checked only after that.
        TestSupport.waitFor(add::isFinishing);
        JsonObject stored = backend.store.find("inform", "title", "七月例会");
        assertEquals("周一上午九点开会。", stored.get("cont").getAsString());
        // The add form's result code is delivered to the list with a null data intent; the list
        // must then show the new title.
        shadowOf(list).receiveResult(started, shadowOf(add).getResultCode(), null);
        ShellSteps.awaitText(list.getWindow().getDecorView(), "七月例会");
    }

    @Test
    public void storeRankingTileShowsStoresBySales() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        TestSupport.tap(main.findViewById(R.id.rlStoreRanking));
        Intent started = shadowOf(main).getNextStartedActivity();
        HouseStoreYJRankingActivity ranking = Robolectric.buildActivity(HouseStoreYJRankingActivity.class, started).setup().get();
        ShellSteps.awaitText(ranking.getWindow().getDecorView(), "东湖店");
        // After the store name shows, the same tree must also show 318, the sales figure expected
        // for the seeded stores.
        assertTrue(ShellSteps.shows(ranking.getWindow().getDecorView(), "318"));
    }

    @Test
    public void taxGuidingPriceTileListsThePrices() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        TestSupport.tap(main.findViewById(R.id.rlTaxGuidance));
        Intent started = shadowOf(main).getNextStartedActivity();
        TaxGuidingPriceActivity tax = Robolectric.buildActivity(TaxGuidingPriceActivity.class, started).setup().get();
        ShellSteps.awaitText(tax.getWindow().getDecorView(), "和平里");
    }

    @Test
    public void monthCardsCompareThisMonthWithLastMonth() throws Exception {
        // a customer added now is this month's; the seeded deals and customers (2024) are neither month's
        TestSupport.logInToMain("zhangwei", "123456");
        // The form is built without an intent, so it opens as an empty new-customer form.
        CustomerAddActivity add = Robolectric.buildActivity(CustomerAddActivity.class).setup().get();
        Screens.type(add, "name", "孙女士");
        Screens.type(add, "owner_phone", "13700000009");
        ((RowForm) Screens.form(add, "category")).selectByValue("1");
        shadowOf(add).clickMenuItem(R.id.action_form_save);
        // The count of 4 is the seeded customers plus the one saved here, proving the save reached
        // the backend.
        TestSupport.waitFor(() -> backend.store.all("customer").size() == 4);
        // A fresh MainActivity makes the home page load its statistics only after the new customer
        // exists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePageBinding home = null;
        // The loop keeps the binding of the last HomePageFragment it meets; home stays null if
        // there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof HomePageFragment ? (HomePageBinding) DataBindingUtil.getBinding(f.getView()) : home;
        }
        // The third card counts valid customers, and 1 is the customer added above.
        ShellSteps.awaitText(home.monthDataStatisticalThird.getRoot(), "本月有效客源1个");
        assertEquals("1", home.monthDataStatisticalThird.tvThisMonthDataStatisticalNum.getText().toString());
        // The first card shows 0 this month and 0 last month, because the seeded deals fall
        // outside both months.
        assertEquals("0", home.monthDataStatisticalFirst.tvThisMonthDataStatisticalNum.getText().toString());
        assertEquals("上月0套", home.monthDataStatisticalFirst.tvLastMonthDataStatisticalContent.getText().toString());
    }

    @Test
    public void rentViewingsRankingListsWhoShowedRentHouses() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        TestSupport.tap(main.findViewById(R.id.rlSeeHouseRanking));
        SeeHouseRankingActivity ranking = Robolectric.buildActivity(SeeHouseRankingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewPager) ranking.findViewById(R.id.vpHouseDetail)).setCurrentItem(1);
        View rent = null;
        for (Fragment f : ranking.getSupportFragmentManager().getFragments()) {
            rent = f instanceof SeeRentHouseRankingFragment ? f.getView() : rent;
        }
        ShellSteps.awaitText(rent, "李娜");
        // The absence check runs after the expected name has appeared, so it sees the loaded list
        // rather than an empty one.
        assertTrue(!ShellSteps.shows(rent, "张伟"));
    }
}
