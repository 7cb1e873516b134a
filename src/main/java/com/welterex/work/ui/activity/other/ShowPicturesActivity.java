/*
 * Full-screen pager over pictures, with a position counter, a save-all button and, when opened
 * from house detail, a delete button. fromPicMulti picks the source: a serializable list of
 * FormAttachment items or a list of URL strings, each with its own adapter. Delete sends an upload
 * call through PicUploadPresenter with a null first argument and the visible attachment's id; the
 * onPicUploaded callback then removes the current item and refreshes the pager and counter. Saving
 * starts one DownloadTask job per picture, and saveCallback counts the replies to close the
 * loading dialog.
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
import com.welterex.work.mvp.house.PicUploader;
import com.welterex.work.mvp.house.PicUploadPresenter;
import com.welterex.work.mvp.house.PicView;
import com.welterex.work.data.local.FormAttachment;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.view.adapter.ShowPictureAdapter;
import com.welterex.work.ui.view.adapter.ShowPictureMultiAdapter;
import com.welterex.work.ui.view.widget.HackyProblematicViewPager;
import com.welterex.work.ui.view.widget.form.PicMultiForm;
import com.welterex.work.utils.download.DownloadTask;
import com.welterex.work.utils.FileNameUtil;
import com.welterex.work.utils.StorageUtils;
import com.welterex.work.utils.AlertDialogUtil;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * @desc 展示图片滑动页面
 */
public class ShowPicturesActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
        PicView {

    /**
     * Set only when isMultiPic is false; otherwise multiPics holds the pictures.
     */
    private List<String> picUrls;
    private List<FormAttachment> multiPics;

    private PagerAdapter pagerAdapter;

    private DownloadTask imageSaver;

    private int currentIndex;
    private int picCount;
    private boolean isMultiPic;

    private int savedCount;
    /**
     * Created only when isFromHouseDetail is set, the same case in which the delete button is
     * shown and wired.
     */
    private PicUploader presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pictures);

        imageSaver = new DownloadTask();
        imageSaver.setListener(saveCallback);

        findViewById(R.id.ivDownLoad).setOnClickListener(this);

        HackyProblematicViewPager rootView = findViewById(R.id.vpShowPictures);
        isMultiPic = getIntent().getBooleanExtra("fromPicMulti", false);
        currentIndex = getIntent().getIntExtra("position", 0);
        // Only in this case is the delete button made visible and given this activity as its click
        // listener.
        if (getIntent().getBooleanExtra("isFromHouseDetail", false)) {
            presenter = new PicUploadPresenter(this);
            View imageView = findViewById(R.id.ivDelete);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(this);
        }
        if (isMultiPic) {
            // Unchecked cast: the extra must hold a list of FormAttachment.
            multiPics = (List<FormAttachment>) getIntent().getSerializableExtra("urlList");
            pagerAdapter = new ShowPictureMultiAdapter(multiPics);
            picCount = multiPics.size();
        } else {
            picUrls = getIntent().getStringArrayListExtra("urlList");
            pagerAdapter = new ShowPictureAdapter(picUrls);
            picCount = picUrls.size();
        }
        rootView.setAdapter(pagerAdapter);
        rootView.addOnPageChangeListener(this);
        setupToolbar((currentIndex + 1) + getString(R.string.backslash) + picCount, true);
        // Both colours have a zero alpha byte, so the toolbar and header are fully transparent
        // over the picture.
        toolbar.setBackgroundColor(Color.parseColor("#0000FF00"));
        findViewById(R.id.includeHead).setBackgroundColor(Color.parseColor("#00FF0000"));

        rootView.setCurrentItem(currentIndex);
    }

    @Override
    public void onPageSelected(int position) {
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
                // The first argument is null and the visible attachment's id names the picture;
                // currentIndex goes along as the position.
                presenter.uploadPic(null, multiPics.get(currentIndex).getId(), currentIndex);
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
            // Attachments give their URL through getUrl; in the other mode the string itself is
            // the URL.
            String url = isMultiPic ? multiPics.get(i).getUrl() : picUrls.get(i);
            imageSaver.download(url, StorageUtils.getDownloadImagePath(FileNameUtil.getImageFileName(url)));
        }
    }

    @Override
    public void onPicUploaded(PicMultiForm item, int position) {
        // A result code is set, so the activity that started this one receives it when this one
        // finishes.
        setResult(20508);
        // Removal uses currentIndex, not the position argument. Deleting index 2 of 3 leaves 2
        // items and steps back to index 1; deleting the last remaining picture gives -1.
        multiPics.remove(currentIndex);
        picCount = multiPics.size();
        if (currentIndex == picCount) {
            currentIndex = picCount - 1;
        }

        pagerAdapter.notifyDataSetChanged();
        setupToolbar((currentIndex + 1) + getString(R.string.backslash) + picCount, true);
        // Nothing is left to show, so an alert offers one action, which finishes the screen.
        if (currentIndex == -1) {
            AlertDialogUtil.getInstance().showAlert(ShowPicturesActivity.this, R.string.no_pic,
                    R.string.app_sign_out, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
        }
    }

    DownloadTask.DownloadCallback saveCallback = new DownloadTask.DownloadCallback() {
        @Override
        public void onSuccess(String filepath) {
            try {
                // A missing file is only logged; the finally block still scans and counts it.
                MediaStore.Images.Media.insertImage(getContentResolver(), filepath, null, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                MediaScannerConnection.scanFile(ShowPicturesActivity.this, new String[]{filepath}, null, null);
                savedCount++;
                // The success toast shows only when the job that replies last succeeded.
                if (savedCount == picCount) {
                    hideLoadingDialog();
                    showShortToastRes(R.string.save_success_message);
                }
            }
        }

        @Override
        public void onFailure(String message) {
            // Failures count toward completion too, so the dialog still closes; each failure shows
            // its own message.
            savedCount++;
            if (savedCount == picCount) {
                hideLoadingDialog();
            }
            showToastMessage(message);
        }
    };
}
