package com.welterex.work.ui.activity.bargain;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.welterex.mylibraries.widget.CallPanel;
import com.welterex.work.R;
import com.welterex.work.bargain2.BargainActionListener;
import com.welterex.work.bargain2.BargainDetailPresenter;
import com.welterex.work.bargain2.BargainDetailView;
import com.welterex.work.binding.BargainDetailBinding5;
import com.welterex.work.data.model.BargainDetailModel;
import com.welterex.work.ui.activity.base.BaseActivity;
import com.welterex.work.ui.activity.other.ShowPicturesActivity;
import com.welterex.work.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Detail screen for a new-house bargain, looked up by the "bargainCode" extra and the fixed
 * modelType; as the second-hand detail, with the developer in place of the seller.
 */
public class BargainNewHouseDetailActivity extends BaseActivity implements
        View.OnClickListener,
        CallPanel.ListStateClickListener,
        BargainDetailView {

    private String bargainCode;
    /**
     * Sent as "typeModel" with every detail load, including onRetry().
     */
    private String modelType = "new_house_bargain_model";

    private BargainActionListener presenter;
    private BargainDetailBinding5 binding;
    private CallPanel phoneButtons;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupClickListeners, which reaches into its child layouts.
        binding= DataBindingUtil.setContentView(this,R.layout.activity_new_house_bargain_layout);
        setupToolbarWithRes(R.string.title_bargain_detail, true);
        presenter = new BargainDetailPresenter(this);

        bargainCode = getIntent().getStringExtra("bargainCode");
        // Creates phoneButtons, so it must run before loadDetail and any view callback that uses
        // the panel.
        setupClickListeners();
        loadDetail();
    }

    private void setupClickListeners() {
        phoneButtons = new CallPanel(binding.scrollContent);
        phoneButtons.setOnClickListener(this);
        // Pictures are fetched only on tap. The list arrives through showImages, which opens the
        // viewer.
        binding.mboundView17.attachmentFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadImages(bargainCode);
            }
        });
        binding.phoneOneLayout.setOnClickListener(this);
        binding.phoneTwoLayout.setOnClickListener(this);
    }

    private void loadDetail() {
        Map<String, Object> rentMap = new HashMap<>();
        rentMap.put("code", bargainCode);
        rentMap.put("typeModel", modelType);
        presenter.submitBargain(rentMap);
    }

    /**
     * Loading, content, empty and message states are all shown through the CallPanel over
     * scrollContent.
     */
    @Override
    public void showPageLoading() {
        phoneButtons.showLoading();
    }

    @Override
    public void hidePageLoading() {
        phoneButtons.showContent();
    }

    @Override
    public void showNoNetworkPage() {
        phoneButtons.showEmpty();
    }

    @Override
    public void showDetailError(String message) {
        phoneButtons.showMessage(message);
    }

    @Override
    public void onRetry() {
        loadDetail();
    }

    @Override
    public void showDetail(BargainDetailModel model) {
        binding.setModel(model);
        binding.mboundView17.buyPriceView.setText(CommonUtils.concatOrNotAvailable(model.getBuy_price(),getString(R.string.million_yuan_unit)));//设置价格
    }

    @Override
    public void showImages(ArrayList<String> list) {
        startActivity(new Intent(this,ShowPicturesActivity.class).putExtra("urlList",list));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bargain_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_form_bargain_progress == item.getItemId()) {
            startActivity(new Intent(this, BargainProgressListActivity.class)
                    .putExtra("bargainCode", bargainCode));
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llPhoneOne:
                // Both phone rows ask by bargain code only. The number comes back through
                // showPhone.
                presenter.callStel(bargainCode);
                break;
            case R.id.llPhoneTwo:
                presenter.callBtel(bargainCode);
                break;
        }
    }

    @Override
    public void showPhone(final String phone) {
        // The dialog lists a single number, so which is always 0.
        final String[] phones = new String[]{phone};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.bargain_detail_call_tel)
                .setItems(phones, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CommonUtils.dialPhone(phones[which], BargainNewHouseDetailActivity.this);
                    }
                }).show();
    }

}
