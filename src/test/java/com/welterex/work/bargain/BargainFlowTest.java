package com.welterex.work.bargain;

import com.welterex.work.R;
import com.welterex.work.TestSupport;
import com.welterex.work.ui.activity.MainActivity;
import com.welterex.work.ui.activity.bargain.BargainListActivity;
import com.welterex.work.ui.activity.bargain.BargainProgressListActivity;
import com.welterex.work.ui.activity.bargain.BargainSearchActivity;
import com.welterex.work.ui.activity.bargain.BargainSecHouseDetailActivity;
import com.welterex.work.ui.activity.bargain.BargainSendSmsActivity;
import com.welterex.work.ui.activity.bargain.ContractBookActivity;
import com.welterex.work.ui.activity.bargain.ContractBookUpdataActivity;
import com.welterex.work.ui.activity.bargain.PrintContractListActivity;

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
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private BargainListActivity openList() throws Exception {
        MainActivity main = TestSupport.logInToMain("zhangwei", "123456");
        main.findViewById(R.id.rlBargain).performClick();
        return Screens.follow(main, BargainListActivity.class);
    }

    @Test
    public void homeTileListsSecondHandBargainsAndRowOpensDetail() throws Exception {
        BargainListActivity list = openList();
        Screens.clickRow(Screens.awaitText(list, "HT2024000001"));
        BargainSecHouseDetailActivity detail = Screens.follow(list, BargainSecHouseDetailActivity.class);
        Screens.awaitText(detail, "陈先生");
    }

    @Test
    public void searchByCodeNarrowsTheList() throws Exception {
        BargainListActivity list = openList();
        Screens.awaitText(list, "HT2024000001");
        shadowOf(list).clickMenuItem(R.id.action_form_search);
        BargainSearchActivity search = Screens.follow(list, BargainSearchActivity.class);
        Screens.type(search, "code", "HT2024000009");
        shadowOf(search).clickMenuItem(R.id.action_form_search);
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Screens.awaitText(list, Screens.text(R.string.no_data));
    }

    @Test
    public void progressStepIsFinishedAfterConfirming() throws Exception {
        BargainSecHouseDetailActivity detail = Screens.open(BargainSecHouseDetailActivity.class, "bargainCode", "HT2024000001");
        Screens.awaitText(detail, "陈先生");
        shadowOf(detail).clickMenuItem(R.id.action_form_bargain_progress);
        BargainProgressListActivity progress = Screens.follow(detail, BargainProgressListActivity.class);
        CheckBox third = Screens.first(Screens.rowOf(Screens.awaitText(progress, "面签")), CheckBox.class);
        third.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store.get("bargain_flow", "3").get("is_over").getAsBoolean();
            }
        });
    }

    @Test
    public void progressSmsIsSavedAndSent() throws Exception {
        final BargainSendSmsActivity sms = Screens.open(BargainSendSmsActivity.class, "id", "3");
        final EditText phone = sms.findViewById(R.id.sms_mobile);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return phone.getText().length() > 0;
            }
        });
        shadowOf(sms).clickMenuItem(R.id.action_form_bargain_msm);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sms.isFinishing();
            }
        });
        assertEquals(1, backend.store.all("sms_log").size());
    }

    @Test
    public void pendingPrintedContractIsApproved() throws Exception {
        BargainListActivity list = openList();
        shadowOf(list).clickMenuItem(R.id.action_print_contract_list);
        PrintContractListActivity contracts = Screens.follow(list, PrintContractListActivity.class);
        Screens.awaitText(contracts, "审核").performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "pass".equals(backend.store.get("print_contract", "3").get("status").getAsString());
            }
        });
    }

    @Test
    public void contractRowOpensThePdfAndItsUploadScreen() throws Exception {
        PrintContractListActivity contracts = Screens.open(PrintContractListActivity.class, null, null);
        Screens.clickRow(Screens.awaitText(contracts, "HT2024000001"));
        ContractBookActivity book = Screens.follow(contracts, ContractBookActivity.class);
        assertEquals("FY2024000001", book.getIntent().getStringExtra("houseCode"));
        shadowOf(book).clickMenuItem(R.id.action_upload_shop);
        ContractBookUpdataActivity upload = Screens.follow(book, ContractBookUpdataActivity.class);
        assertEquals("HT2024000001", upload.getIntent().getStringExtra("code"));
    }

    @Test
    public void signedContractPhotoIsUploaded() throws Exception {
        final ContractBookUpdataActivity upload = Screens.open(ContractBookUpdataActivity.class, "code", "HT2024000001");
        File photo = new File(upload.getCacheDir(), "signed.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(upload).clickMenuItem(R.id.action_upload_pic);
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.store.all("print_file").size() == 1 && upload.findViewById(R.id.llHousePic) != null
                        && ((android.view.ViewGroup) upload.findViewById(R.id.llHousePic)).getChildCount() == 1;
            }
        });
    }

    @Test
    public void contractListOpensItsServedPdfWhichRenders() throws Exception {
        BargainListActivity list = openList();
        shadowOf(list).clickMenuItem(R.id.action_print_contract_list);
        PrintContractListActivity contracts = Screens.follow(list, PrintContractListActivity.class);
        View row = Screens.awaitText(contracts, "HT2024000001");
        while (row.getId() != R.id.rl_all) {
            row = (View) row.getParent();
        }
        TestSupport.tap(row);
        final ContractBookActivity book = Screens.follow(contracts, ContractBookActivity.class);
        assertEquals(contracts.getString(R.string.backend_url) + "yun/doc/Print/HT2024000001.pdf", book.getIntent().getStringExtra("pdf_url"));
        // the viewer shows its pager once the served PDF is downloaded (PdfRenderer has no pages under Robolectric)
        TestSupport.waitFor(() -> book.findViewById(R.id.pdfViewPager) != null);
        byte[] head = new byte[5];
        try (java.io.FileInputStream in = new java.io.FileInputStream(new File(book.getCacheDir(), "HT2024000001.pdf"))) {
            assertEquals(5, in.read(head));
        }
        assertEquals("%PDF-", new String(head, "US-ASCII"));
    }
}
