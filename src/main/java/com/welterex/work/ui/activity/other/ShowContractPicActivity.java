/*
 * Full-screen pager over contract pictures, with a position counter in the toolbar, a button that
 * saves every picture to the device and a delete button for multi-picture mode. The fromPicMulti
 * extra picks the source: a serializable list of contract picture models or a plain list of URL
 * strings, each with its own pager adapter. A delete request goes through
 * PrintContractUploadPresenter, and its onCancel callback removes the current item locally and
 * repaints. Saving starts one DownloadTask job per picture and counts the replies in saveCallback,
 * so the loading dialog closes once every job has answered.
 */
package com.welterex.work.ui.activity.other;

import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welterex.work.R;
import com.welterex.work.remote.HousePrintContractView;
import com.welterex.work.mvp.house.PrintContractUploadContract;
import com.welterex.work.mvp.house.PrintContractUploadPresenter;
import com.welterex.work.data.model.HousePrintContractPicFileModel;
import com.welterex.work.data.model.HousePrintContractUploadPicModel;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.ShowPicContractAdapter;
import com.welterex.work.ui.view.adapter.ShowPictureAdapter;
import com.welterex.work.ui.view.widget.HackyProblematicViewPager;
import com.welterex.work.utils.download.DownloadTask;
import com.welterex.work.utils.FileNameUtil;
import com.welterex.work.utils.StorageUtils;
import com.welterex.work.utils.AlertDialogUtil;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * @desc 展示合同图片页面
 */
public class ShowContractPicActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, HousePrintContractView {

    /**
     * Set only when isMultiPic is false; otherwise contractPics holds the pictures. onCreate fills
     * exactly one of the two.
     */
    private List<String> picUrls;
    private List<HousePrintContractUploadPicModel> contractPics;

    private PagerAdapter pagerAdapter;

    private DownloadTask imageSaver;// 图片保存器

    /**
     * Zero-based index of the visible page; the toolbar shows it plus one.
     */
    private int currentIndex;
    /**
     * Size of the active list. It is updated after each deletion and is the count savedCount must
     * reach.
     */
    private int picCount;
    private boolean isMultiPic;

    /**
     * Number of save jobs in the current round that have replied, with success and failure both
     * counted.
     */
    private int savedCount;

    private PrintContractUploadContract presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pictures);

        imageSaver = new DownloadTask();
        imageSaver.setListener(saveCallback);

        findViewById(R.id.ivDownLoad).setOnClickListener(this);

        presenter = new PrintContractUploadPresenter(this);

        HackyProblematicViewPager rootView = findViewById(R.id.vpShowPictures);
        isMultiPic = getIntent().getBooleanExtra("fromPicMulti", false);
        currentIndex = getIntent().getIntExtra("position", 0);
        // When opened from house detail or in single-picture mode, the delete icon is hidden.
        View imageView = findViewById(R.id.ivDelete);
        imageView.setOnClickListener(this);
        if (getIntent().getBooleanExtra("isFromHouseDetail", false) || !isMultiPic) {
            imageView.setVisibility(View.GONE);
        }

        if (isMultiPic) {

            // Unchecked cast: the extra must hold a list of HousePrintContractUploadPicModel.
            contractPics = (List<HousePrintContractUploadPicModel>) getIntent().getSerializableExtra("urlList");
            pagerAdapter = new ShowPicContractAdapter(this, contractPics);
            picCount = contractPics.size();
        } else {
            picUrls = getIntent().getStringArrayListExtra("urlList");
            pagerAdapter = new ShowPictureAdapter(picUrls);
            picCount = picUrls.size();
        }
        rootView.setAdapter(pagerAdapter);
        rootView.addOnPageChangeListener(this);
        // The counter reads position over count; opening at position 2 with 5 pictures gives 3,
        // the backslash string, then 5.
        setupToolbar((currentIndex + 1) + getString(R.string.backslash) + picCount, true);
        // Both colours have a zero alpha byte, so the toolbar and header are fully transparent
        // over the picture.
        toolbar.setBackgroundColor(Color.parseColor("#0000FF00"));
        findViewById(R.id.includeHead).setBackgroundColor(Color.parseColor("#00FF0000"));

        // Comes after setAdapter, so the requested page exists when it is selected.
        rootView.setCurrentItem(currentIndex);
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentIndex on the visible page, so delete and the counter act on what is shown.
        currentIndex = position;
        setupToolbar((position + 1) + getString(R.string.backslash) + picCount, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDelete:
                // The button is visible only in multi-picture mode, when contractPics is set. The
                // code and id of the visible picture go to the presenter, and the local list
                // changes only when onCancel is called back.
                presenter.deletePic(contractPics.get(currentIndex).getCode(), contractPics.get(currentIndex).getId());
                break;
            case R.id.ivDownLoad:
                saveAllPictures();
                break;
        }
    }

    private void saveAllPictures() {
        // Reset before the jobs start, so this round's replies are counted from zero.
        savedCount = 0;

        showLoadingDialog();

        for (int i = 0; i < picCount; i++) {
            // Each job saves to the download image path that StorageUtils gives for a file name
            // derived from the URL.
            String url = isMultiPic ? contractPics.get(i).getFile_path() : picUrls.get(i);
            imageSaver.download(url, StorageUtils.getDownloadImagePath(FileNameUtil.getImageFileName(url)));
        }
    }

    @Override
    public void onPicUploaded() {

    }

    @Override
    public void showNoNetworkPage() {
        showToastResource(R.string.no_network);
    }

    @Override
    public void showDetailError(String message) {
        showToastMessage(message);
    }

    @Override
    public void hidePageLoading() {

    }

    @Override
    public void onCancel() {
        // A result code is set, so the activity that started this one receives it when this one
        // finishes.
        setResult(20508);
        contractPics.remove(currentIndex);
        picCount = contractPics.size();
        // Clamp after removal: deleting index 3 of 4 leaves 3 items and moves to index 2; deleting
        // index 1 of 4 keeps index 1, now the next picture. Removing the only picture makes
        // picCount 0 and currentIndex -1.
        if (currentIndex == picCount) {
            currentIndex = picCount - 1;
        }

        pagerAdapter.notifyDataSetChanged();
        // With no pictures left the counter reads 0 over 0, because currentIndex + 1 is 0.
        setupToolbar((currentIndex + 1) + getString(R.string.backslash) + picCount, true);
        // Nothing is left to show, so an alert offers one action, which finishes the screen.
        if (currentIndex == -1) {
            AlertDialogUtil.getInstance().showAlert(ShowContractPicActivity.this, R.string.no_pic,
                    R.string.app_sign_out, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onPicFileReady(HousePrintContractPicFileModel model) {
    }

    @Override
    public void showDetail(Object object) {
    }

    DownloadTask.DownloadCallback saveCallback = new DownloadTask.DownloadCallback() {
        @Override
        public void onSuccess(String filepath) {
            try {
                // Adds the image to the MediaStore collection. A missing file is only logged, and
                // the finally block still scans and counts it, so the count of replies still
                // reaches picCount.
                MediaStore.Images.Media.insertImage(getContentResolver(), filepath, null, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                MediaScannerConnection.scanFile(ShowContractPicActivity.this, new String[]{filepath}, null, null);
                savedCount++;
                // The success toast shows only when the job that replies last succeeded. With 3
                // pictures where the third to reply fails, the dialog closes in onFailure and no
                // success toast shows.
                if (savedCount == picCount) {
                    hideLoadingDialog();
                    showShortToastRes(R.string.save_success_message);
                }
            }
        }

        @Override
        public void onFailure(String message) {
            // Failures count toward completion too, so the dialog closes even if every job fails;
            // each failure shows its own message.
            savedCount++;
            if (savedCount == picCount) {
                hideLoadingDialog();
            }
            showToastMessage(message);
        }
    };

    @Override
    public void showPageLoading() {

    }

}
