/*
 * Shows a contract PDF downloaded from a URL. When the "uploadP" extra is "1", it also offers menu
 * actions to audit the contract, submit it for approval and open the picture upload screen.
 * onCreate reads the extras, prefers a non-empty "content" over "pdf_url", creates the presenter
 * and starts a RemotePDFViewPager with this activity as its DownloadFile.Listener. onSuccess
 * builds the page adapter and puts the pager into pdfRoot, and onFailure shows a dialog that
 * closes the screen. Presenter replies come back through the HouseActionCallback methods as
 * toasts, and onDestroy closes the adapter if one was made.
 */
package com.welterex.work.ui.activity.bargain;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.welterex.mylibraries.datepicker.AppInitializer;
import com.welterex.work.R;
import com.welterex.work.api.house.HouseActionCallback;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.mvp.house.PrintContractContract;
import com.welterex.work.mvp.house.PrintContractPresenter;
import com.welterex.work.ui.activity.base.BaseActivity;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class ContractBookActivity extends BaseActivity implements HouseActionCallback, DownloadFile.Listener {

    /**
     * This is replaced by the "pdf_url" extra and then, if that is non-empty, by the "content"
     * extra.
     */
    private String pdfUrl = "";
    private PDFPagerAdapter pdfAdapter;
    private RemotePDFViewPager pdfViewPager;
    private RelativeLayout pdfRoot;
    private String category = "";
    private int contractId = 0;
    private String pdfContent;
    private String contractCode;  //合同编号
    private String houseCode;  //房屋编号
    private String auditStatus = "";
    private PrintContractContract printPresenter;
    private String uploadFlag;//上传标志,为"1"时显示菜单

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_book);
        setupToolbarWithRes(R.string.action_print_contract_detail, true);
        Intent intent = getIntent();
        pdfUrl = intent.getStringExtra("pdf_url");
        pdfContent = intent.getStringExtra("content");
        contractCode = intent.getStringExtra("code");
        uploadFlag = intent.getStringExtra("uploadP");
        // For example, if "content" is null or "", the "pdf_url" value is kept. Otherwise
        // "content" wins.
        if (!TextUtils.isEmpty(pdfContent)) {//content不为空，则用此url
            pdfUrl = pdfContent;
        }
        // This defaults to 0 when the extra is missing.
        contractId = intent.getIntExtra("id", 0);
        houseCode = intent.getStringExtra("houseCode");
        category = intent.getStringExtra("category");
        auditStatus = intent.getStringExtra("audit");
        printPresenter = new PrintContractPresenter(this);
        initPdfView();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initPdfView() {
        // The loading dialog stays up for the whole download. It is hidden only in showPdfView or
        // onFailure.
        showLoadingDialog();
        pdfRoot = findViewById(R.id.remote_pdf_root);
        // Passing this as the listener routes the download outcome to onSuccess or onFailure. The
        // pager is not put into the layout until the download succeeds.
        pdfViewPager = new RemotePDFViewPager(this, pdfUrl, this);
        pdfViewPager.setId(R.id.pdfViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pdfAdapter is set only in onSuccess(url, destinationPath), so it is still null if that never
        // ran.
        if (pdfAdapter != null) {
            pdfAdapter.close();

        }
    }

    @Override
    public void onSuccess(final String url, String destinationPath) {
        // The adapter is opened with the file name taken from the URL, not with destinationPath.
        pdfAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        pdfViewPager.setAdapter(pdfAdapter);
        showPdfView();
    }

    private void showPdfView() {
        hideLoadingDialog();
        // Clearing pdfRoot first leaves the pager as its only child. The values -1, -1 equal
        // MATCH_PARENT for width and height.
        pdfRoot.removeAllViewsInLayout();
        pdfRoot.addView(pdfViewPager, -1, -1);
    }

    @Override
    public void onFailure(Exception e) {
        hideLoadingDialog();
        // Passing null to setNegativeButton adds no second button, so the only button closes the
        // activity.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("PDF加载失败,检查网络状态是否良好再重试!")
                .setNegativeButton(null, null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        dialog.dismiss();
                    }
                }).create();
        // A touch outside the dialog does not dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both branches return true. The menu items are inflated only when the flag is exactly
        // "1", so a null or any other flag leaves the menu empty.
        if ("1".equals(uploadFlag)) {
            getMenuInflater().inflate(R.menu.menu_print_contract, menu);
            AppInitializer.setMenuStyle(menu, true);
            return true;
        } else {
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        switch (menuId) {
            case R.id.action_audit:
                showAuditDialog();
                break;
            case R.id.action_submit_audit:
                // The approval request is keyed by the house code, not the contract code.
                printPresenter.submitApproval(houseCode);
                break;
            case R.id.action_upload_shop:
                // The upload screen receives the house code as "houseCode" and the contract code
                // as "code", which are the two extras ContractBookUpdataActivity reads in
                // initPresenters.
                startActivity(new Intent(this, ContractBookUpdataActivity.class).putExtra("houseCode", houseCode)
                        .putExtra("code", contractCode));
                break;
        }
        return true;
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onApproved(BaseModel<String> baseModel) {
        // Each of the three presenter replies just shows the server message as a short toast.
        showShortToast(baseModel.getMsg());
    }

    @Override
    public void onRejected(BaseModel<String> baseModel) {
        showShortToast(baseModel.getMsg());
    }

    @Override
    public void onResult(BaseModel<String> baseModel) {
        showShortToast(baseModel.getMsg());
    }

    /** The approver's verdict on this contract, with an optional remark. */
    private void showAuditDialog() {
        // The remark box is made in code and shared by both buttons. "pass" and "nopass" are sent
        // with the same remark text, which may be empty.
        final EditText remark = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.print_contract_audit)
                .setView(remark)
                .setPositiveButton(R.string.print_contract_pass, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        printPresenter.approveBargain(houseCode, "pass", remark.getText().toString());
                    }
                })
                .setNegativeButton(R.string.print_contract_no_pass, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        printPresenter.approveBargain(houseCode, "nopass", remark.getText().toString());
                    }
                }).show();
    }

}
