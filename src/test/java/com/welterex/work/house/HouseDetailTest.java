package com.welterex.work.house;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.ui.activity.house.AddHouseKeepUpActivity;
import com.welterex.work.ui.activity.house.HouseDetailActivity;
import com.welterex.work.ui.activity.house.PushHouseShopActivity;
import com.welterex.work.ui.activity.other.MicroMarketingShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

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
        assertTrue(HouseSteps.shows(detail.getWindow().getDecorView(), "阳光花园"));
        // house 2 is the estate's one other valid sale house
        TestSupport.waitFor(() -> HouseSteps.shows(detail.getWindow().getDecorView(), "1套"));
    }

    @Test
    public void callingTheLandlordOpensTheFollowUpForm() throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        detail.findViewById(R.id.tvHouseDetailTel).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog tels = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(tels.getListView()).performItemClick(0);
        TestSupport.awaitStarted(detail, AddHouseKeepUpActivity.class);
    }

    @Test
    public void hiddenNumberCallBindsARelayAndDialsItOnce() throws Exception {
        JsonObject own = new JsonObject();
        own.addProperty("emp_id", "1001");
        own.addProperty("tel", "13811112222");
        backend.store.save("hide_tel", own);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        detail.findViewById(R.id.tvHouseDetailGoneTel).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvTel) != null);
        RecyclerView tels = ShadowDialog.getLatestDialog().findViewById(R.id.rvTel);
        HouseSteps.layout(tels);
        tels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCall).performClick();
        TestSupport.waitFor(() -> backend.store.all("tel_bind").size() == 1);
        String relay = backend.store.all("tel_bind").get(0).get("relay").getAsString();
        TestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("tel:" + relay, shadowOf(detail).getNextStartedActivity().getDataString());
        for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertNull("dialled twice", next.getData());
        }
    }

    @Test
    public void shareOffersWeChatOnceTheProfileIsComplete() throws Exception {
        JsonObject config = new JsonObject();
        config.addProperty("wx", "zw_wx");
        config.addProperty("phone", "13800000001");
        config.addProperty("file_path", "/img/qr.png");
        backend.store.get("employee", "1001").add("config", config);
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        detail.findViewById(R.id.tvHouseDetailShare).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvWeiXiSharePerson) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWeiXiSharePerson).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void favouriteIsStoredOnce() throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        detail.findViewById(R.id.tvHouseDetailCollection).performClick();
        TestSupport.waitFor(() -> backend.store.all("collect_house").size() == 2);
    }

    @Test
    public void microMarketingOpensForTheHouse() throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail("1");
        detail.findViewById(R.id.tvMicroMarketing).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(MicroMarketingShareActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("houseId"));
    }

    @Test
    public void pushToMicroShopStoresTheShopEntry() throws Exception {
        HouseDetailActivity detail = HouseSteps.openDetail("2");
        shadowOf(detail).clickMenuItem(R.id.action_push_micro_shop);
        TestSupport.waitFor(() -> backend.store.where("house_shop", "house_id", "2").size() == 1);
        TestSupport.awaitDialog("是否现在编辑").findViewById(android.R.id.button1).performClick();
        TestSupport.awaitStarted(detail, PushHouseShopActivity.class);
    }

    @Test
    public void sharedLinkOpensTheHousePageOnTheStandIn() throws Exception {
        // the detail's share link: the HouseShopHttp setting of the downloaded base data + houseshow.aspx
        String link = AppConfig.getHouseShopHttp() + "/houseshow.aspx?hid=1&eid=1001";
        String html = new java.util.Scanner(new java.net.URL(link).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("阳光花园") && html.contains("320万") && html.contains("张伟"));
    }
}
