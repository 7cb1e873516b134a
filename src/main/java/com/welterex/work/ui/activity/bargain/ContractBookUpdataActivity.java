/*
 * Lists the pictures attached to a contract and lets the user add one. The "code" and "houseCode"
 * extras select the contract. PrintContractPicPresenter loads the pictures by contract code and
 * answers through onPicFileReady, which rebuilds both picList and the row of image views. The menu
 * opens a photo picker with request 233. onActivityResult compresses the chosen photo, and
 * PrintContractUploadPresenter uploads it; onPicUploaded then reloads the list. The list is also
 * reloaded on pull-to-refresh, on retry and on onRestart. A CallPanel over svContent shows the
 * loading, empty and message states.
 */
package com.welterex.work.ui.activity.bargain;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.mylibraries.datepicker.AppInitializer;
import com.welterex.work.R;
import com.welterex.work.binding.HousePicFragmentBinding;
import com.welterex.work.data.model.HousePrintContractPicFileModel;
import com.welterex.work.data.model.HousePrintContractUploadPicModel;
import com.welterex.work.manager.config.GlideManagers;
import com.welterex.work.mvp.house.PrintContractPicPresenter;
import com.welterex.work.mvp.house.PrintContractUploadContract;
import com.welterex.work.mvp.house.PrintContractUploadPresenter;
import com.welterex.work.remote.HousePrintContractView;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.activity.other.ShowContractPicActivity;
import com.welterex.work.utils.image.CompressCallback;
import com.welterex.work.utils.image.ImageCompressor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContractBookUpdataActivity extends BaseActivity implements CallPanel.ListStateClickListener,
        HousePrintContractView {

    private String contractCode;//合同编码
    /**
     * This stays null until the first onPicFileReady. After that it is reused and cleared on each
     * reload.
     */
    private List<HousePrintContractUploadPicModel> picList = null;

    private HousePicFragmentBinding binding;
    private CallPanel loadingHelper;
    private SmartRefreshLayout refreshLayout;
    private PrintContractPicPresenter presenter;
    private PrintContractUploadContract uploadPresenter;
    private String houseCode;//房源编码

    @Override
    public void showDetail(Object data) {
        // The cast assumes the presenter passes a HousePrintContractPicFileModel. Any other type
        // throws ClassCastException here.
        onUploadResult((HousePrintContractPicFileModel) data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =DataBindingUtil.setContentView(this,R.layout.activity_contract_updata);
        setupToolbarWithRes(R.string.contract_pic_list, true);
        presenter = new PrintContractPicPresenter(this);
        // The order matters. initPresenters sets contractCode and refreshLayout, loadPics needs
        // the code and creates loadingHelper, and setupListeners needs refreshLayout.
        initPresenters();
        loadPics();
        setupListeners();
    }

    private void setupListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadContractPics(contractCode);
                // finishRefresh runs right after the request is issued, so the refresh header
                // closes without waiting for the reply.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider(){

            @Override
            public boolean canRefresh(View content) {
                // canScrollVertically(-1) is true while the content can still scroll up, so a pull
                // starts a refresh only when the content is at its top.
                return !content.canScrollVertically(-1);
            }

            @Override
            public boolean canLoadMore(View content) {
                // Returning false turns off load-more entirely.
                return false;
            }
        });

    }

    private void initPresenters() {
        uploadPresenter = new PrintContractUploadPresenter(this);
        refreshLayout = binding.refreshLayout;
        contractCode = getIntent().getStringExtra("code");
        houseCode = getIntent().getStringExtra("houseCode");
    }

    private void loadPics() {
        // The panel is created before the request, so the loading callbacks already have a panel
        // to drive.
        loadingHelper = new CallPanel(binding.svContent);
        loadingHelper.setOnClickListener(this);
        presenter.loadContractPics(contractCode);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contract_upload_pic, menu);
        AppInitializer.setMenuStyle(menu, true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        switch (menuId) {
            case R.id.action_upload_pic:
                // The picker allows one photo, shows the camera and skips preview. Its request
                // code 233 is the one onActivityResult checks.
                me.iwf.photopicker.PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setPreviewEnabled(false)
                        .start(this, 233);
                break;
        }
        return true;
    }

    @Override
    public void onRetry() {
        presenter.loadContractPics(contractCode);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onPicFileReady(HousePrintContractPicFileModel picFileModel) {
        if (picList == null) {
            picList = new ArrayList<>();
        } else {
            picList.clear();
        }
        // A null or empty list shows the no-data message instead of building image views.
        if (picFileModel.getData() == null || picFileModel.getData().size() == 0) {
            showNoData();
        } else {
            // picList is filled in the same order as the image views below, so each view's index
            // points at its own entry.
            for (HousePrintContractPicFileModel resultBean : picFileModel.getData()) {
                HousePrintContractUploadPicModel pictureModel = new HousePrintContractUploadPicModel(
                        resultBean.getId(), contractCode, resultBean.getFile_path(), houseCode);
                picList.add(pictureModel);
            }
            // Old image views are removed first so a reload does not add duplicates.
            binding.llHousePic.removeAllViews();
            for (int i = 0; i < picFileModel.getData().size(); i++) {
                // The loop index is copied into a final local so each click listener keeps its own
                // position.
                final int index = i;
                ImageView imageView = new ImageView(this);
                final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                imageView.setLayoutParams(layoutParams);
                // The padding is 10 pixels on each side, not dp.
                imageView.setPadding(10, 10, 10, 10);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideManagers.with(this).load(picFileModel.getData().get(i).getFile_path()).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The viewer gets the whole picList and the tapped position, so it can
                        // open on that picture and page through the rest.
                        Intent intent = new Intent(ContractBookUpdataActivity.this, ShowContractPicActivity.class)
                                .putExtra("isFromHouseDetail", false)
                                .putExtra("fromPicMulti", true)
                                .putExtra("urlList", (Serializable) picList)
                                .putExtra("position", index);
                        startActivityForResult(intent, 10508);
                    }
                });
                binding.llHousePic.addView(imageView);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on restart makes the list show any change made while this screen was stopped,
        // for example in the picture viewer.
        presenter.loadContractPics(contractCode);
    }

    @Override
    public void onPicUploaded() {
        // After a successful upload, the list is fetched again so the new picture appears.
        presenter.loadContractPics(contractCode);
    }

    @Override
    public void hidePageLoading() {
        loadingHelper.showContent();
    }

    @Override
    public void showPageLoading() {
        loadingHelper.showLoading();
    }

    public void showNoData() {
        loadingHelper.showMessage(getString(R.string.no_data));
    }

    @Override
    public void showNoNetworkPage() {
        loadingHelper.showEmpty();
    }

    @Override
    public void showDetailError(String message) {
        loadingHelper.showMessage(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This acts only on a successful picker result with request code 233 and non-null data.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            final ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                // Each selected photo is compressed before upload. With the picker limited to one
                // photo, at most one upload starts, and a compression failure only shows a toast.
                ImageCompressor.compress(this, selectedPhotos, new CompressCallback() {
                    @Override
                    public void onSuccess(File output, String originalFile) {
                        uploadPresenter.uploadPic(contractCode, houseCode, output);
                    }

                    @Override
                    public void onError(String file) {
                        Toast.makeText(ContractBookUpdataActivity.this, "照片压缩失败，请更换照片", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    @Override
    public void onCancel() {

    }

    public void onUploadResult(HousePrintContractPicFileModel models) {

    }

}
