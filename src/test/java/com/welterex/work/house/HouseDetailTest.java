/*
 * Covers a sale house's detail screen and the actions it starts: plain and hidden-number calls,
 * WeChat sharing, favourites, micro-marketing, the micro-shop push and the public house page. A
 * backend is started and logged into before each test, and HouseSteps.openDetail builds the detail
 * for a house id. Actions that reach the server are checked by polling the backend's store.
 * Screens that open are checked through the intents Robolectric records, and dialogs through the
 * latest dialog shown.
 */
package com.welterex.work.house;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.bargain.Screens;
import com.welterex.work.rent.Screen;
import com.welterex.work.ui.activity.house.AddHouseKeepUpActivity;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.house.PushHouseShopActivity;
import com.welterex.work.ui.activity.other.MicroMarketingShareActivity;
import com.welterex.work.ui.activity.renthouse.RentHouseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H7-H13: a house's detail, its calls, favourite, share, micro-marketing and the micro-shop push. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.logInToMain("zhangwei", "123456");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void detailShowsTheHouseAndTheOtherHousesOfItsEstate() throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        // The estate line of house 1's detail must read the estate's name.
        assertEquals("阳光花园", Screen.estateLine(detail));
        // house 2 is the estate's one other valid sale house
        TestSupport.waitFor(() -> HouseSteps.shows(detail.getWindow().getDecorView(), "1套"));
    }

    @Test
    public void rentListingsEstateCountsItsOtherRentHouses() throws Exception {
        // as RentHouseDetailActivity.start does (the rent list's row, tested in RentListTest)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentHouseDetailActivity.class)
                .putExtra("houseId", "3").putExtra("houseType", 0);
        // The rent detail is built directly from the intent the rent list would send, for house 3
        // with houseType 0.
        RentHouseDetailActivity rent = Robolectric.buildActivity(RentHouseDetailActivity.class, intent).setup().get();
        // 金融街公寓 holds one other rent listing (FY2024000004) and no sale listing
        TestSupport.waitFor(() -> HouseSteps.shows(rent.getWindow().getDecorView(), "1套"));
    }

    @Test
    public void callingTheLandlordOpensTheFollowUpForm() throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        TestSupport.tap(detail.findViewById(R.id.tvHouseDetailTel));
        // The phone dialog can appear before its list view exists, so both are awaited.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog tels = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(tels.getListView()).performItemClick(0);
        // Picking the first number must start the follow-up form.
        TestSupport.awaitStarted(detail, AddHouseKeepUpActivity.class);
    }

    @Test
    public void hiddenNumberCallDialsTheRelayOnceCallingIsAllowed() throws Exception {
        JsonObject own = new JsonObject();
        own.addProperty("emp_id", "1001");
        own.addProperty("tel", "13811112222");
        // A hide_tel row for employee 1001, the same id shareToWeChat edits, gives the relay a
        // number to bind from.
        backend.store.save("hide_tel", own);
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        TestSupport.tap(detail.findViewById(R.id.tvHouseDetailGoneTel));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvTel) != null);
        RecyclerView tels = ShadowDialog.getLatestDialog().findViewById(R.id.rvTel);
        HouseSteps.layout(tels);
        TestSupport.tap(tels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCall));
        // Exactly one tel_bind row shows that the binding was requested before any dialling.
        TestSupport.waitFor(() -> backend.store.all("tel_bind").size() == 1);
        // the fragment asks for CALL_PHONE; once allowed, its own result handler dials
        TestSupport.waitFor(() -> shadowOf(detail).getLastRequestedPermission() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not answer permission requests, so the grant and the callback are made
        // explicitly, with the request code the screen used.
        detail.onRequestPermissionsResult(shadowOf(detail).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        String relay = backend.store.all("tel_bind").get(0).get("relay").getAsString();
        TestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The first started activity must dial "tel:" followed by the relay number stored in the
        // binding.
        assertEquals("tel:" + relay, shadowOf(detail).getNextStartedActivity().getDataString());
        // Any later started intent must carry no data, so the number is dialled only once.
        for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertNull("dialled twice", next.getData());
        }
    }

    @Test
    public void shareOffersWeChatOnceTheProfileIsComplete() throws Exception {
        shareToWeChat();
    }

    /** On an xxxhdpi screen the share icon decodes at the thumbnail's own 96x96. */
    @Test
    @Config(qualifiers = "xxxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareWorksWhenTheIconIsAlreadyThumbnailSized() throws Exception {
        // The same share flow, run at xxxhdpi with native graphics so the icon is decoded at real
        // size.
        shareToWeChat();
    }

    private void shareToWeChat() throws Exception {
        // The employee's config provides the WeChat id, phone and QR image that the share expects,
        // and it is added before the detail loads.
        JsonObject config = new JsonObject();
        config.addProperty("wx", "zw_wx");
        config.addProperty("phone", "13800000001");
        config.addProperty("file_path", "/img/qr.png");
        backend.store.get("employee", "1001").add("config", config);
        // Makes WeChat appear installed, so the share dialog offers it.
        TestSupport.installWeChat();
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        TestSupport.tap(detail.findViewById(R.id.tvHouseDetailShare));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvWeiXiSharePerson) != null);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvWeiXiSharePerson));
        // Picking the person share must close the dialog right away.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // WeChat is handed the page titled with the house's name
        TestSupport.waitFor(() -> {
            // Drains every started intent and matches one whose extras carry the house's name as
            // the page title; waitFor retries until one arrives.
            for (Intent sent; (sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (String.valueOf(sent.getExtras()).contains("_wxobject_title=阳光花园")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void favouriteIsStoredOnce() throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        TestSupport.tap(detail.findViewById(R.id.tvHouseDetailCollection));
        // Two collect_house rows are expected after one tap, so the favourite adds a single row to
        // what the backend already holds.
        TestSupport.waitFor(() -> backend.store.all("collect_house").size() == 2);
    }

    @Test
    public void microMarketingOpensForTheHouse() throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        TestSupport.tap(detail.findViewById(R.id.tvMicroMarketing));
        // The micro-marketing screen starts straight from the tap, so its intent can be read with
        // no wait.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(MicroMarketingShareActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("houseId"));
    }

    @Test
    public void pushToMicroShopStoresTheShopEntry() throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail("2");
        shadowOf(detail).clickMenuItem(R.id.action_push_micro_shop);
        // The push stores a house_shop row for house 2 before it asks whether to edit now.
        TestSupport.waitFor(() -> backend.store.where("house_shop", "house_id", "2").size() == 1);
        // button1 is the dialog's positive button, which accepts the offer to edit now.
        TestSupport.tap(TestSupport.awaitDialog("是否现在编辑").findViewById(android.R.id.button1));
        PushHouseShopActivity edit = Screens.follow(detail, PushHouseShopActivity.class);
        // the entry opens for editing, with the title the push gave it
        Screens.awaitText(edit, Screens.text(R.string.title_edit_house_shop));
        // The expected title is read from the stored entry, so the test does not hard-code the
        // title the push produced.
        String title = Store.str(backend.store.where("house_shop", "house_id", "2").get(0), "title");
        TestSupport.waitFor(() -> title.equals(Screens.form(edit, "title").getParamValue()));
    }

    @Test
    public void sharedLinkOpensTheHousePageOnTheStandIn() throws Exception {
        // the detail's share link: the HouseShopHttp setting of the downloaded base data + houseshow.aspx
        String link = AppConfig.getHouseShopHttp() + "/houseshow.aspx?hid=1&eid=1001";
        // A Scanner with the \A delimiter reads the whole response as one token; the page must
        // then show the estate, the price and the agent's name.
        String html = new java.util.Scanner(new java.net.URL(link).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("阳光花园") && html.contains("320万") && html.contains("张伟"));
    }
}
