/*
 * Downloads a PDF whose address is built from the content extra and shows it in a paged viewer.
 * The RemotePDFViewPager is created in code with this activity as its download listener. It stays
 * off screen under a loading dialog until onSuccess gives it an adapter and places it in the root
 * layout, while onFailure shows a dialog that closes the screen. Leaving by back or by toolbar
 * navigation also finishes FaceAuthenticationActivity's static instance when one is set.
 */
package com.welterex.work.ui.activity.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welterex.work.R;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.activity.house.FaceAuthenticationActivity;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class EWMPdfActivity extends BaseActivity implements DownloadFile.Listener {
    private RemotePDFViewPager pdfViewPager;
    private RelativeLayout pdfRoot;
    private PDFPagerAdapter pdfAdapter;

    private String pdfFilePath = "";
    private String pdfUrl = "";
    private String str = "";
    private int intiPageCount = 0;
    private String content;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_book);
        setupToolbarWithRes(R.string.action_see_print_contract_detail, true);
        /**在这儿获取传过来的content*/
        content = getIntent().getStringExtra("content");
        if(!TextUtils.isEmpty(content)){
            /**去掉content的前两个和最后一个字符，拼成PDF地址*/
            pdfUrl = getString(R.string.backend_url) + "yun/doc/Print/" + content.substring(2, content.length() - 1) + ".pdf";
        }
        initPdfView();

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initPdfView() {
        showLoadingDialog();
        pdfRoot = findViewById(R.id.remote_pdf_root);
        // Creating the pager starts the download, and the results return through this activity's
        // DownloadFile.Listener methods.
        pdfViewPager = new RemotePDFViewPager(this, pdfUrl, this);
        pdfViewPager.setId(R.id.pdfViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pdfAdapter != null) {
            // Closing the adapter releases the opened PDF; it is still null if the download never
            // succeeded.
            pdfAdapter.close();
        }
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter opens the file by the name taken from the URL, not by destinationPath.
        pdfAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        pdfViewPager.setAdapter(pdfAdapter);

        showPdfView();

    }

    private void showPdfView() {
        hideLoadingDialog();
        // The root is emptied first so the pager becomes its only child and fills it.
        pdfRoot.removeAllViewsInLayout();
        pdfRoot.addView(pdfViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onFailure(Exception exception) {

        hideLoadingDialog();

        AlertDialog dialog = new AlertDialog.Builder(EWMPdfActivity.this)
                .setMessage("PDF加载失败,检查网络状态是否良好再重试!")
                .setNegativeButton(null, null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only this button closes the dialog and the screen, since touching
                        // outside the dialog doesn't cancel it.
                        finish();
                        dialogInterface.dismiss();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onNavigateBack() {
        super.onNavigateBack();
        // Returning through the toolbar also closes the face authentication screen when its static
        // instance is set, so the user doesn't land back on it.
        if (FaceAuthenticationActivity.instance != null) {
            FaceAuthenticationActivity.instance.finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (FaceAuthenticationActivity.instance != null) {
            FaceAuthenticationActivity.instance.finish();
        }
    }
}
