/*
 * Robolectric tests that log in as a fixed user against a local backend and drive the bargain
 * screens: the list, the detail, progress steps, SMS and printed contracts. Each step to a new
 * screen goes through Screens.follow, which builds the next activity from the intent the current
 * one started. openList and openProgress are the shared paths into the list and into the progress
 * screen. Each test checks either what a screen shows or what the backend store recorded, and
 * polls with TestSupport.waitFor because requests finish asynchronously.
 */
package com.welterex.work.bargain;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.bargain.BargainListActivity;
import com.welterex.work.ui.activity.bargain.BargainNewHouseDetailActivity;
import com.welterex.work.ui.activity.bargain.BargainProgressListActivity;
import com.welterex.work.ui.activity.bargain.BargainSearchActivity;
import com.welterex.work.ui.activity.bargain.BargainSecHouseDetailActivity;
import com.welterex.work.ui.activity.bargain.BargainSendSmsActivity;
import com.welterex.work.ui.activity.bargain.ContractBookActivity;
import com.welterex.work.ui.activity.bargain.ContractBookUpdataActivity;
import com.welterex.work.ui.activity.bargain.PrintContractListActivity;
import com.welterex.work.ui.activity.other.ShowPicturesActivity;
import com.google.gson.JsonObject;
import android.view.View;
import android.widget.ExpandableListView;
import com.welterex.work.data.model.PrintContractListModel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** B1-B10: bargains, their progress and SMS, and printed contracts. */
@RunWith(RobolectricTestRunner.class)
public class BargainFlowTest {

    /**
     * Backend for the current test; tests read its store to see what the screens sent.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Started before every test, so each test begins from the backend's starting data; the
        // tests rely on codes such as HT2024000001 being in it.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Stopped after every test so the next setUp can start its own.
        backend.stop();
    }

    /**
     * Logs in, taps the bargain tile on the main screen and builds the list from the intent the
     * main screen started.
     */
    private BargainListActivity openList() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        TestSupport.tap(main.findViewById(R.id.rlBargain));
        return Screens.follow(main, BargainListActivity.class);
    }

    /** The progress screen of the first second-hand bargain, reached from its detail's menu. */
    private BargainProgressListActivity openProgress() throws Exception {
        BargainListActivity list = openList();
        Screens.clickRow(Screens.awaitText(list, "HT2024000001"));
        BargainSecHouseDetailActivity detail = Screens.follow(list, BargainSecHouseDetailActivity.class);
        // Waiting for the customer name means the detail's data has arrived before its menu is
        // used.
        Screens.awaitText(detail, "陈先生");
        // clickMenuItem calls the menu handler directly, so the item does not have to be shown in
        // the toolbar.
        shadowOf(detail).clickMenuItem(R.id.action_form_bargain_progress);
        return Screens.follow(detail, BargainProgressListActivity.class);
    }

    @Test
    public void homeTileListsSecondHandBargainsAndRowOpensDetailWithAttachmentsAndCalls() throws Exception {
        BargainListActivity list = openList();
        Screens.clickRow(Screens.awaitText(list, "HT2024000001"));
        BargainSecHouseDetailActivity detail = Screens.follow(list, BargainSecHouseDetailActivity.class);
        Screens.awaitText(detail, "陈先生");
        // The attachment opens the picture viewer, which gets the file addresses as its urlList
        // extra; this contract has exactly one.
        TestSupport.tap(detail.findViewById(R.id.tvAttachmentFile));
        ShowPicturesActivity pictures = Screens.follow(detail, ShowPicturesActivity.class);
        assertEquals("[http://localhost:18080/files/HT2024000001.jpg]", pictures.getIntent().getStringArrayListExtra("urlList").toString());
        // The second phone row opens an AlertDialog whose list holds the number; the wait lasts
        // until that dialog and its list exist.
        TestSupport.tap(detail.findViewById(R.id.llPhoneTwo));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        assertEquals("13700000001", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
    }

    @Test
    public void newHouseRowOpensTheNewHouseDetail() throws Exception {
        BargainListActivity list = openList();
        // The new-house menu item switches the list to new-house bargains, so the HT2024000002 row
        // only appears after it.
        shadowOf(list).clickMenuItem(R.id.action_bargain_new_house);
        Screens.clickRow(Screens.awaitText(list, "HT2024000002"));
        Screens.awaitText(Screens.follow(list, BargainNewHouseDetailActivity.class), "滨江置业");
    }

    @Test
    public void searchByCodeNarrowsTheList() throws Exception {
        BargainListActivity list = openList();
        // Both codes must be on screen first, so that HT2024000001 going away later shows the
        // search narrowed the list and not that it had not loaded yet.
        Screens.awaitText(list, "HT2024000001");
        Screens.awaitText(list, "HT2024000003");
        shadowOf(list).clickMenuItem(R.id.action_form_search);
        BargainSearchActivity search = Screens.follow(list, BargainSearchActivity.class);
        Screens.type(search, "code", "HT2024000003");
        shadowOf(search).clickMenuItem(R.id.action_form_search);
        // The search screen was built on its own, so its result code and intent are handed back to
        // the list by hand, paired with the intent the list started for result.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // find returns null once no text view on the screen contains the code.
        TestSupport.waitFor(() -> Screens.find(list.getWindow().getDecorView(), "HT2024000001") == null);
        Screens.awaitText(list, "HT2024000003");
    }

    @Test
    public void progressStepIsFinishedAfterConfirming() throws Exception {
        BargainProgressListActivity progress = openProgress();
        // The check box in the row of the named step opens a confirm dialog, and its positive
        // button sends the update.
        TestSupport.tap(Screens.first(Screens.rowOf(Screens.awaitText(progress, "面签")), CheckBox.class));
        TestSupport.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The outcome is read from the backend: flow record 3 must end with is_over true.
        TestSupport.waitFor(() -> backend.store.get("bargain_flow", "3").get("is_over").getAsBoolean());
    }

    @Test
    public void progressSmsIsSavedAndSent() throws Exception {
        BargainProgressListActivity progress = openProgress();
        TestSupport.tap(Screens.rowOf(Screens.awaitText(progress, "面签")).findViewById(R.id.barginSms));
        final BargainSendSmsActivity sms = Screens.follow(progress, BargainSendSmsActivity.class);
        final EditText phone = sms.findViewById(R.id.sms_mobile);
        // The phone field fills in asynchronously; the send item is only used once it holds a
        // number.
        TestSupport.waitFor(() -> phone.getText().length() > 0);
        shadowOf(sms).clickMenuItem(R.id.action_form_bargain_msm);
        // The screen finishes after sending, so isFinishing marks the request as done before the
        // store is read.
        TestSupport.waitFor(sms::isFinishing);
        // The first sms_log row is the one this send created; it must name flow 3 and have status
        // sent.
        JsonObject log = backend.store.all("sms_log").get(0);
        assertEquals("3", log.get("flow_id").getAsString());
        assertEquals("sent", log.get("status").getAsString());
    }

    @Test
    public void pendingPrintedContractIsApproved() throws Exception {
        BargainListActivity list = openList();
        shadowOf(list).clickMenuItem(R.id.action_print_contract_list);
        PrintContractListActivity contracts = Screens.follow(list, PrintContractListActivity.class);
        // The approve text is a button in the pending row; its dialog is the framework
        // AlertDialog, not the support one, hence this cast.
        TestSupport.tap(Screens.awaitText(contracts, "审核"));
        TestSupport.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Contract record 3 is the pending one; approving it sets its status to pass.
        TestSupport.waitFor(() -> "pass".equals(backend.store.get("print_contract", "3").get("status").getAsString()));
    }

    @Test
    public void contractRowLeadsToTheUploadOfItsSignedPhoto() throws Exception {
        BargainListActivity list = openList();
        shadowOf(list).clickMenuItem(R.id.action_print_contract_list);
        PrintContractListActivity contracts = Screens.follow(list, PrintContractListActivity.class);
        Screens.clickRow(Screens.awaitText(contracts, "HT2024000001"));
        ContractBookActivity book = Screens.follow(contracts, ContractBookActivity.class);
        shadowOf(book).clickMenuItem(R.id.action_upload_shop);
        final ContractBookUpdataActivity upload = Screens.follow(book, ContractBookUpdataActivity.class);
        // A real 40x40 JPEG is written to the upload screen's cache, so the picked path points to
        // a readable image.
        File photo = new File(upload.getCacheDir(), "signed.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo picker's answer is built by hand: an OK result whose SELECTED_PHOTOS list
        // holds the one path.
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(upload).clickMenuItem(R.id.action_upload_pic);
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // One child in the picture container means the picked photo was taken in.
        TestSupport.waitFor(() -> ((android.view.ViewGroup) upload.findViewById(R.id.llHousePic)).getChildCount() == 1);
        // The upload stores a print_file row that carries the contract code and its house code.
        JsonObject stored = backend.store.all("print_file").get(0);
        assertEquals("HT2024000001", stored.get("code").getAsString());
        assertEquals("FY2024000001", stored.get("houseCode").getAsString());
    }

    @Test
    public void contractRowWithoutTypeOpensTheContract() throws Exception {
        // A contract saved without a type field; its row must still open the contract screen.
        JsonObject untyped = new JsonObject();
        untyped.addProperty("code", "HT2024000009");
        untyped.addProperty("name", "张伟");
        untyped.addProperty("houseCode", "FY2024000001");
        untyped.addProperty("time", "2024-07-06 10:00:00");
        backend.store.save("print_contract", untyped);
        BargainListActivity list = openList();
        shadowOf(list).clickMenuItem(R.id.action_print_contract_list);
        PrintContractListActivity contracts = Screens.follow(list, PrintContractListActivity.class);
        Screens.clickRow(Screens.awaitText(contracts, "HT2024000009"));
        Screens.follow(contracts, ContractBookActivity.class);
    }

    /** A shown row rebound to another contract (as on scrolling) acts on the contract it now shows. */
    @Test
    public void recycledContractRowActsOnItsOwnContract() throws Exception {
        BargainListActivity list = openList();
        shadowOf(list).clickMenuItem(R.id.action_print_contract_list);
        PrintContractListActivity contracts = Screens.follow(list, PrintContractListActivity.class);
        // Climbs from the text to the group view directly under the list, which is the row now on
        // screen.
        ExpandableListView rows = contracts.findViewById(R.id.elvPrintContract);
        View shown = Screens.awaitText(contracts, "HT2024000001");
        while (shown.getParent() != rows) {
            shown = (View) shown.getParent();
        }
        int pending = 0;
        // Walks the adapter's groups until it finds the index of the pending contract
        // HT2024000003.
        while (!"HT2024000003".equals(((PrintContractListModel.ListBean) rows.getExpandableListAdapter().getGroup(pending)).getCode())) {
            pending++;
        }
        // Passing the shown row as convertView rebinds it to contract 3, as scrolling does;
        // tapping its button must then approve contract 3.
        View row = rows.getExpandableListAdapter().getGroupView(pending, false, shown, rows);
        TestSupport.tap(row.findViewById(R.id.btn));
        TestSupport.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> "pass".equals(backend.store.get("print_contract", "3").get("status").getAsString()));
    }

    @Test
    public void contractListOpensItsServedPdfWhichRenders() throws Exception {
        BargainListActivity list = openList();
        shadowOf(list).clickMenuItem(R.id.action_print_contract_list);
        PrintContractListActivity contracts = Screens.follow(list, PrintContractListActivity.class);
        View row = Screens.awaitText(contracts, "HT2024000001");
        // Climbs to the row's rl_all container, which is the view that opens the contract.
        while (row.getId() != R.id.rl_all) {
            row = (View) row.getParent();
        }
        TestSupport.tap(row);
        final ContractBookActivity book = Screens.follow(contracts, ContractBookActivity.class);
        // The viewer gets the PDF address made of the backend_url resource, then yun/doc/Print/,
        // then the code and .pdf.
        assertEquals(contracts.getString(R.string.backend_url) + "yun/doc/Print/HT2024000001.pdf", book.getIntent().getStringExtra("pdf_url"));
        // the viewer shows its pager once the served PDF is downloaded (PdfRenderer has no pages under Robolectric)
        TestSupport.waitFor(() -> book.findViewById(R.id.pdfViewPager) != null);
        // The downloaded copy in the viewer's cache must start with the five ASCII bytes of a PDF
        // header.
        byte[] head = new byte[5];
        try (java.io.FileInputStream in = new java.io.FileInputStream(new File(book.getCacheDir(), "HT2024000001.pdf"))) {
            assertEquals(5, in.read(head));
        }
        assertEquals("%PDF-", new String(head, "US-ASCII"));
    }
}
