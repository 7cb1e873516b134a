/*
 * Robolectric tests of the new development screens: the list reached from the home tile, the
 * detail of development 1, and the screens opened from the detail for news, viewings, reports,
 * customer reporting, calls and the map. Each test starts a fresh backend. openDevelopment logs
 * in, opens the list, taps a row and returns the detail once its text has loaded. open taps a
 * button, checks which activity the tap started, and builds that activity. Robolectric records
 * started intents without launching them, so each activity is built by hand from the captured
 * intent, and checks wait for text through TestSupport.waitFor.
 */
package com.welterex.work.newhouse;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.os.Looper;
import com.welterex.work.ui.view.widget.form.EditForm;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.binding.NewHouseDetailBinding3;
import com.welterex.work.rent.Screen;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.customer.CustomerReportActivity;
import com.welterex.work.ui.activity.customer.CustomerSelectListActivity;
import com.welterex.work.ui.activity.house.AddSeeHouseActivity;
import com.welterex.work.ui.activity.newhouse.NewHouseActivity;
import com.welterex.work.ui.activity.newhouse.NewHouseDynamicListActivity;
import com.welterex.work.ui.activity.newhouse.NewHouseListActivity;
import com.welterex.work.ui.activity.newhouse.NewHouseReportListActivity;
import com.welterex.work.ui.activity.newhouse.NewHouseSeeHouseListActivity;
import com.welterex.work.ui.view.widget.form.SearchForm;

import org.junit.After;
import com.welterex.work.mvp.house.FileBytesUploadPresenter;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N1-N10: the developments list, a development's detail, photos, news, viewings, reports, calls and map. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Logs in, opens the developments from the home tile and taps 滨江壹号; the detail once loaded. */
    private NewHouseActivity openDevelopment() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        TestSupport.tap(main.findViewById(R.id.rlNewHouse));
        // The tap only records an intent; building the list from it gives the list the same extras
        // the app passed.
        Intent started = shadowOf(main).getNextStartedActivity();
        final NewHouseListActivity list = Robolectric.buildActivity(NewHouseListActivity.class, started).setup().get();
        // Both developments must be listed before the tap, so the row for 滨江壹号 exists.
        TestSupport.waitFor(() -> Screen.text(list).contains("滨江壹号") && Screen.text(list).contains("金街华府"));
        Screen.tapRow(list, "滨江壹号");
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The tapped row must pass newHouseId 1 in the detail intent.
        assertEquals("1", detail.getStringExtra("newHouseId"));
        final NewHouseActivity house = Robolectric.buildActivity(NewHouseActivity.class, detail).setup().get();
        // Waits for two texts of development 1's detail, so callers receive a screen whose data
        // has arrived.
        TestSupport.waitFor(() -> Screen.text(house).contains("滨江置业") && Screen.text(house).contains("滨江壹号三期加推"));
        return house;
    }

    /**
     * Fails on the assert when the button starts a different screen, before anything is built.
     * setup() takes the new activity through create, start and resume.
     */
    private static <A extends Activity> A open(Activity from, int button, Class<A> screen) {
        TestSupport.tap(from.findViewById(button));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Native graphics, as saving a download to the gallery decodes it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailShowsTheDevelopmentAndItsPhotosDownload() throws Exception {
        NewHouseActivity house = openDevelopment();
        String shown = Screen.text(house);
        assertTrue(shown, shown.contains("在售") && shown.contains("首付两成"));
        // The photo tabs come from the detail's binding; the second tab must be titled 户型图.
        TabLayout photoTabs = TestSupport.<NewHouseDetailBinding3>binding(house).tabLayout;
        assertEquals(2, photoTabs.getTabCount());
        assertEquals("户型图", String.valueOf(photoTabs.getTabAt(1).getText()));
        // Triggers the download and polls for the save_success_message toast, since the save
        // completes after the click returns.
        shadowOf(house).clickMenuItem(R.id.action_form_download);
        String saved = house.getString(R.string.save_success_message);
        TestSupport.waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newsListsTheDevelopmentsDynamics() throws Exception {
        final Activity news = open(openDevelopment(), R.id.cvNewHouseDynamicContent, NewHouseDynamicListActivity.class);
        TestSupport.waitFor(() -> Screen.text(news).contains("五一购房优惠"));
        // 金街华府 is the other listed development, so its news must not show among development 1's
        // news.
        assertTrue(!Screen.text(news).contains("金街华府开始认筹"));
    }

    @Test
    public void viewingsAndMyReportsOfTheDevelopment() throws Exception {
        NewHouseActivity house = openDevelopment();
        final Activity viewings = open(house, R.id.llSeeHouseCustomer, NewHouseSeeHouseListActivity.class);
        TestSupport.waitFor(() -> Screen.text(viewings).contains("客户看了样板间"));
        // Both lists open from the same detail instance, which stays alive between the two opens.
        final Activity reports = open(house, R.id.llMyReportCustomer, NewHouseReportListActivity.class);
        TestSupport.waitFor(() -> Screen.text(reports).contains("BB2024000001") && Screen.text(reports).contains("陈先生"));
    }

    @Test
    public void reportingACustomerStoresTheReport() throws Exception {
        CustomerReportActivity report = open(openDevelopment(), R.id.llCustomerReport, CustomerReportActivity.class);
        SearchForm customer = Screen.find(report.getWindow().getDecorView(), SearchForm.class);
        // Tapping the customer search field starts the customer picker instead of taking typed
        // text; the picker is built from that intent.
        TestSupport.tap(Screen.find(customer, EditText.class));
        Intent pick = shadowOf(report).getNextStartedActivity();
        ActivityController<CustomerSelectListActivity> picker = Robolectric.buildActivity(CustomerSelectListActivity.class, pick).setup();
        TestSupport.waitFor(() -> Screen.text(picker.get()).contains("刘女士"));
        Screen.tapRow(picker.get(), "刘女士");
        // The picker is taken through pause, stop and destroy, and the main looper is idled,
        // before the remarks are typed into the report form.
        picker.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        Screen.find(Screen.find(report.getWindow().getDecorView(), EditForm.class), EditText.class).setText("意向两居");
        shadowOf(report).clickMenuItem(R.id.action_form_save);
        TestSupport.waitFor(() -> report.isFinishing());
        // Reads the backend store directly, taking the first newhouse_report row with customer_id
        // 2 and comparing its remarks.
        assertEquals("意向两居", backend.store.where("newhouse_report", "customer_id", "2").get(0).get("remarks").getAsString());
    }

    /** N8: a viewing of the development, saved from its detail, is listed among its viewings. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void viewingIsSavedAndListed() throws Exception {
        NewHouseActivity house = openDevelopment();
        // Sets the device location before the viewing form opens.
        Screen.standAt(39.916, 116.4003);
        AddSeeHouseActivity see = open(house, R.id.llAddSeeNewHouse, AddSeeHouseActivity.class);
        // The form must show the see_house_new_house_name label.
        assertTrue(Screen.text(see), Screen.text(see).contains(see.getString(R.string.see_house_new_house_name)));
        Screen.saveViewing(see, "陈先生", "客户看了三期样板间");
        final Activity viewings = open(house, R.id.llSeeHouseCustomer, NewHouseSeeHouseListActivity.class);
        TestSupport.waitFor(() -> Screen.text(viewings).contains("客户看了三期样板间"));
    }

    @Test
    public void callAndMapGetTheDevelopment() throws Exception {
        NewHouseActivity house = openDevelopment();
        TestSupport.tap(house.findViewById(R.id.llHouseDetailTel));
        // The call button raises a dialog showing the number. Confirming it and idling the main
        // looper lets the dial intent be started.
        AlertDialog call = (AlertDialog) TestSupport.awaitDialog("13600000001");
        TestSupport.tap(call.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(house).getNextStartedActivity();
        assertTrue(String.valueOf(dial), String.valueOf(dial.getData()).endsWith("13600000001"));

        TestSupport.tap(house.findViewById(R.id.cvLocation));
        Intent map = shadowOf(house).getNextStartedActivity();
        // The map intent carries the coordinates as lat and lng extras; the default of 0 would
        // fail the 1e-6 match.
        assertEquals(39.95, map.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(116.43, map.getDoubleExtra("lng", 0), 1e-6);
    }

    /** A development whose detail fails to load: the bottom bar's call button does nothing. */
    @Test
    public void callWaitsForTheDetail() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        // Opens the detail straight from an intent for newHouseId 999, skipping the list, and
        // waits for 楼盘不存在.
        final NewHouseActivity house = Robolectric.buildActivity(NewHouseActivity.class,
                new Intent(main, NewHouseActivity.class).putExtra("newHouseId", "999")).setup().get();
        TestSupport.waitFor(() -> Screen.text(house).contains("楼盘不存在"));
        TestSupport.tap(house.findViewById(R.id.llHouseDetailTel));
        // Only checks that the activity is still open after tapping call.
        assertTrue(!house.isFinishing());
    }

    @Test
    public void listRowShowsTheSmallestLayoutAndItsCommission() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        TestSupport.tap(main.findViewById(R.id.rlNewHouse));
        final Activity list = Robolectric.buildActivity(NewHouseListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // 滨江壹号: rooms from 2 with 1 hall; 1.5% of 58000 元/㎡ × 89 ㎡ = 7.74万
        TestSupport.waitFor(() -> Screen.text(list).contains("2室1厅") && Screen.text(list).contains("7.74万"));
    }
}
