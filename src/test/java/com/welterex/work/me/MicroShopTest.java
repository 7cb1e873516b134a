/*
 * Robolectric tests that drive the app's main screen against a backend started before each test
 * and stopped after it, then check the backend's store or the text on screen. One test takes a
 * house off the micro shop from its management list. The others reach the first house's
 * micro-marketing share screen through the house tab and that house's detail screen, then add an
 * article link or open an article. marketingScreen returns the activity's controller so a test can
 * recreate the screen; marketing unwraps it for tests that only need the activity.
 */
package com.welterex.work.me;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.HouseShopListItemBinding;
import com.welterex.work.binding.MainNavigationBinding;
import com.welterex.work.binding.MicroMarketingBinding;
import com.welterex.work.binding.MyInfoBinding;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.me.HouseShopManagementListActivity;
import com.welterex.work.ui.activity.other.MicroMarketingShareActivity;
import com.welterex.work.ui.activity.other.MicroMarketingShareWebViewActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S50, S55: the micro shop's houses, and sharing a house with a micro-marketing article. */
@RunWith(RobolectricTestRunner.class)
public class MicroShopTest {

    /**
     * Read by the anonymous conditions below, so it must be set by setUp before any test step
     * runs.
     */
    private BackendServer backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        main = MeSteps.main();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void shopHouseIsTakenOffTheShop() throws Exception {
        // The me page's binding is taken from the view of MeFragment's page, giving typed access
        // to its cells such as microStoreCell.
        MyInfoBinding me = DataBindingUtil.getBinding(MeSteps.page(main, MeFragment.class).getView());
        HouseShopManagementListActivity shop = MeSteps.open(main, me.microStoreCell, HouseShopManagementListActivity.class);
        final View root = shop.getWindow().getDecorView();
        // The row is located by the house number text it shows; its binding gives the row's own
        // action button.
        HouseShopListItemBinding row = DataBindingUtil.getBinding(MeSteps.row(root, "FY2024000001"));
        TestSupport.tap(row.buttonOne);
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends once house_shop record 1 has its is_publishs flag turned false in
                // the backend store.
                return !backend.store.get("house_shop", "1").get("is_publishs").getAsBoolean();
            }
        });
        // Besides the store change, the list must show the taken-off label somewhere under its
        // root view.
        MeSteps.awaitText(root, "已下架");
    }

    /** The first house's micro-marketing page, from the house tab's row and its detail's action. */
    private MicroMarketingShareActivity marketing() throws Exception {
        return marketingScreen().get();
    }

    private ActivityController<MicroMarketingShareActivity> marketingScreen() throws Exception {
        // Selecting item 1 on the bottom navigation and then asking the pager's adapter for item 1
        // gives the house tab's fragment, whose view holds the list.
        MainNavigationBinding nav = TestSupport.binding(main);
        nav.bottomNavigation.setCurrentItem(1);
        View tab = ((FragmentPagerAdapter) nav.bottomNavigationPager.getAdapter()).getItem(1).getView();
        // The row showing the price text 320万 is the one tapped; the detail screen must show
        // FY2024000001 before its micro-marketing action is tapped.
        HouseDetailActivity detail = MeSteps.open(main, MeSteps.row(tab, "320万"), HouseDetailActivity.class);
        MeSteps.awaitText(detail.getWindow().getDecorView(), "FY2024000001");
        TestSupport.tap(detail.findViewById(R.id.tvMicroMarketing));
        // The controller of the share screen started from the detail screen is returned rather
        // than the activity, so callers can call recreate on it.
        return MeSteps.controller(detail, MicroMarketingShareActivity.class);
    }

    @Test
    public void addedLinkIsListedOnceUnderMyArticles() throws Exception {
        MicroMarketingShareActivity pick = marketing();
        final MicroMarketingBinding page = TestSupport.binding(pick);
        page.etLinkContent.setText("http://news.example/a9.html");
        TestSupport.tap(page.btnAddHouseArticle);
        MeSteps.awaitText(page.vpMicroMarketing, "a9.html");
        // The condition turns true only after one second has passed, so this is a fixed pause. It
        // gives a second listing of the same link time to appear before the rows are counted.
        TestSupport.waitFor(new Callable<Boolean>() {
            final long end = System.currentTimeMillis() + 1000;

            @Override
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
        // Exactly one row under the pager may show a9.html; two would mean the link was listed
        // twice.
        assertEquals(1, MeSteps.count(page.vpMicroMarketing, "a9.html"));
    }

    @Test
    public void addedLinkIsListedAfterTheScreenIsTurned() throws Exception {
        ActivityController<MicroMarketingShareActivity> screen = marketingScreen();
        // recreate replaces the activity, so the binding is taken from screen.get() afterwards,
        // not from the instance before.
        screen.recreate();
        MicroMarketingBinding page = TestSupport.binding(screen.get());
        // my articles were looked at, then the recommended ones again
        page.vpMicroMarketing.setCurrentItem(1, false);
        page.vpMicroMarketing.setCurrentItem(0, false);
        page.etLinkContent.setText("http://news.example/a9.html");
        TestSupport.tap(page.btnAddHouseArticle);
        MeSteps.awaitText(page.vpMicroMarketing, "a9.html");
    }

    @Test
    public void articleSharesTheHouse() throws Exception {
        MicroMarketingShareActivity pick = marketing();
        MicroMarketingShareWebViewActivity article = MeSteps.open(pick,
                MeSteps.row(pick.getWindow().getDecorView(), "六月楼市观察"), MicroMarketingShareWebViewActivity.class);
        // The article's url extra must end with the house id appended as hid=1, after the
        // article's own a2.html.
        assertTrue(article.getIntent().getStringExtra("url").endsWith("a2.html?&hid=1"));
        shadowOf(article).clickMenuItem(R.id.action_micro_marketing_share);
        MeSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The share menu's dialog counts as shown only when the latest dialog holds the
                // person-share view; the null check comes first because no dialog may exist yet.
                return ShadowDialog.getLatestDialog() != null
                        && ShadowDialog.getLatestDialog().findViewById(R.id.tvWeiXiSharePerson) != null;
            }
        });
    }
}
